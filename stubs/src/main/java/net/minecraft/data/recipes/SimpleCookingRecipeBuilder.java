// Stand-in for Minecraft's SimpleCookingRecipeBuilder: smelting and blasting recipes with experience and cooking time.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import standin.DataJson;
import standin.RecipeData;

/**
 * Only smelting and blasting factories exist here, unlike vanilla, which also offers smoking and
 * campfire cooking.
 */
public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    private final String type;
    private final RecipeCategory category;
    private final String bookCategory;
    private final Item result;
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;
    private final RecipeData data = new RecipeData();

    private SimpleCookingRecipeBuilder(String type, RecipeCategory category, String bookCategory, ItemLike result, Ingredient ingredient, float experience, int cookingTime) {
        this.type = type;
        this.category = category;
        this.bookCategory = bookCategory;
        this.result = result.m_5456_();
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    /** smelting: the book tab is food for food, blocks for blocks, else misc */
    public static SimpleCookingRecipeBuilder m_246179_(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        Item item = result.m_5456_();
        String book = item.m_41472_() ? "food" : item instanceof BlockItem ? "blocks" : "misc";
        return new SimpleCookingRecipeBuilder("minecraft:smelting", category, book, result, ingredient, experience, cookingTime);
    }

    /** blasting: the book tab is blocks for blocks, else misc */
    public static SimpleCookingRecipeBuilder m_245681_(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        String book = result.m_5456_() instanceof BlockItem ? "blocks" : "misc";
        return new SimpleCookingRecipeBuilder("minecraft:blasting", category, book, result, ingredient, experience, cookingTime);
    }

    @Override
    public SimpleCookingRecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger) {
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
        json.addProperty("type", type);
        json.addProperty("category", bookCategory);
        json.addProperty("cookingtime", cookingTime);
        json.addProperty("experience", experience);
        json.add("ingredient", ingredient.m_43942_());
        json.addProperty("result", DataJson.id(result));
        data.save(writer, id, category, json);
    }
}
