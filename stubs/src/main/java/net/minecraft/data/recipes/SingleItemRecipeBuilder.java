// Stand-in for Minecraft's SingleItemRecipeBuilder: stonecutting recipes, one ingredient to a count of the result.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import standin.DataJson;
import standin.RecipeData;

public class SingleItemRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final Ingredient ingredient;
    private final int count;
    private final RecipeData data = new RecipeData();

    private SingleItemRecipeBuilder(RecipeCategory category, Ingredient ingredient, ItemLike result, int count) {
        this.category = category;
        this.ingredient = ingredient;
        this.result = result.m_5456_();
        this.count = count;
    }

    /** stonecutting */
    public static SingleItemRecipeBuilder m_246944_(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
        return new SingleItemRecipeBuilder(category, ingredient, result, count);
    }

    @Override
    public SingleItemRecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger) {
        data.criteria.put(name, trigger);
        return this;
    }

    @Override
    public Item m_142372_() {
        return result;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:stonecutting");
        // This stub writes "count" second, but Minecraft writes it after "result"; Gson keeps
        // insertion order, so the JSON built here lists its keys differently.
        json.addProperty("count", count);
        json.add("ingredient", ingredient.m_43942_());
        json.addProperty("result", DataJson.id(result));
        data.save(writer, id, category, json);
    }
}
