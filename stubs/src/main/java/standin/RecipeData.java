// The stand-in host's shared part of its recipe builders (Minecraft keeps this inside each builder): unlock criteria, and the finished recipe with its unlock advancement.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.resources.ResourceLocation;

public final class RecipeData {
    public final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    /** Hands the recipe (and the advancement that unlocks it when any criterion is met) to the writer. */
    public void save(Consumer<FinishedRecipe> writer, ResourceLocation id, RecipeCategory category, JsonObject recipe) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
        ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + category.m_247710_() + "/" + id.m_135815_());
        JsonObject advancement = new JsonObject();
        advancement.addProperty("parent", "minecraft:recipes/root");
        JsonObject criteriaJson = new JsonObject();
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("trigger", "minecraft:recipe_unlocked");
        JsonObject conditions = new JsonObject();
        conditions.addProperty("recipe", id.toString());
        unlocked.add("conditions", conditions);
        criteriaJson.add("has_the_recipe", unlocked);
        JsonArray group = new JsonArray();
        group.add("has_the_recipe");
        criteria.forEach((name, trigger) -> {
            JsonObject criterion = new JsonObject();
            criterion.addProperty("trigger", trigger.m_7294_().toString());
            JsonObject c = trigger.m_7683_();
            if (c.size() != 0) {
                criterion.add("conditions", c);
            }
            criteriaJson.add(name, criterion);
            group.add(name);
        });
        advancement.add("criteria", criteriaJson);
        JsonArray requirements = new JsonArray();
        requirements.add(group);
        advancement.add("requirements", requirements);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        advancement.add("rewards", rewards);
        advancement.addProperty("sends_telemetry_event", false);
        writer.accept(new FinishedRecipe() {
            @Override
            public ResourceLocation m_6445_() {
                return id;
            }

            @Override
            public JsonObject m_125966_() {
                return recipe.deepCopy();
            }

            @Override
            public JsonObject m_5860_() {
                return advancement.deepCopy();
            }

            @Override
            public ResourceLocation m_6448_() {
                return advancementId;
            }
        });
    }

    /** The crafting book category of a recipe category. */
    public static String craftingCategory(RecipeCategory category) {
        return switch (category) {
            case BUILDING_BLOCKS -> "building";
            case TOOLS, COMBAT -> "equipment";
            case REDSTONE -> "redstone";
            default -> "misc";
        };
    }

    public static JsonObject result(String id, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("item", id);
        if (count > 1) {
            json.addProperty("count", count);
        }
        return json;
    }
}
