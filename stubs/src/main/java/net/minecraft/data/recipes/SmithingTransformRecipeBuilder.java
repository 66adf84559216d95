// Stand-in for Minecraft's SmithingTransformRecipeBuilder: template + base + addition on the smithing table give the result.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import standin.DataJson;
import standin.RecipeData;

public class SmithingTransformRecipeBuilder {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;
    private final RecipeCategory category;
    private final Item result;
    private final RecipeData data = new RecipeData();

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.category = category;
        this.result = result;
    }

    /** smithing */
    public static SmithingTransformRecipeBuilder m_266555_(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
    }

    /** unlocks */
    public SmithingTransformRecipeBuilder m_266439_(String name, CriterionTriggerInstance trigger) {
        data.criteria.put(name, trigger);
        return this;
    }

    /** save */
    public void m_266371_(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:smithing_transform");
        json.add("addition", addition.m_43942_());
        json.add("base", base.m_43942_());
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("item", DataJson.id(result));
        json.add("result", resultJson);
        json.add("template", template.m_43942_());
        data.save(writer, id, category, json);
    }
}
