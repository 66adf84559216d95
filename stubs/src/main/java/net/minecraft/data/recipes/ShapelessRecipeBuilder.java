// Stand-in for Minecraft's ShapelessRecipeBuilder: a crafting recipe of ingredients in any place.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import standin.DataJson;
import standin.RecipeData;

/**
 * There is no group setter, so no "group" key is ever written. In vanilla's builders, group(...)
 * sets one.
 */
public class ShapelessRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final JsonArray ingredients = new JsonArray();
    private final RecipeData data = new RecipeData();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    /** shapeless */
    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) {
        return new ShapelessRecipeBuilder(category, result, 1);
    }

    /** shapeless(category, result, count) */
    public static ShapelessRecipeBuilder m_246517_(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    /** requires */
    public ShapelessRecipeBuilder m_126209_(ItemLike item) {
        return m_126211_(item, 1);
    }

    /** requires(item, quantity) */
    public ShapelessRecipeBuilder m_126211_(ItemLike item, int quantity) {
        for (int i = 0; i < quantity; i++) {
            ingredients.add(Ingredient.m_43929_(item).m_43942_());
        }
        return this;
    }

    @Override
    public ShapelessRecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger) {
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
        json.addProperty("type", "minecraft:crafting_shapeless");
        json.addProperty("category", RecipeData.craftingCategory(category));
        json.add("ingredients", ingredients.deepCopy());
        json.add("result", RecipeData.result(DataJson.id(result), count));
        data.save(writer, id, category, json);
    }
}
