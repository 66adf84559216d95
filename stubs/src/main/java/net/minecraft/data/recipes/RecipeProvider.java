// Stand-in for Minecraft's RecipeProvider: collects the recipes a provider builds (ids unique) and writes each with its advancement; vanilla's shared recipe helpers.
package net.minecraft.data.recipes;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;
import standin.DataJson;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider f_244059_;
    protected final PackOutput.PathProvider f_243932_;

    public RecipeProvider(PackOutput output) {
        this.f_244059_ = output.m_245269_(PackOutput.Target.DATA_PACK, "recipes");
        this.f_243932_ = output.m_245269_(PackOutput.Target.DATA_PACK, "advancements");
    }

    /** buildRecipes */
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override
    public void run() {
        Set<net.minecraft.resources.ResourceLocation> ids = new HashSet<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.m_6445_())) {
                throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            }
            DataJson.write(f_244059_.m_245731_(recipe.m_6445_()), recipe.m_125966_());
            // The advancement is always written here. Vanilla skips it when serializeAdvancement
            // gives null, and it also writes a root recipe advancement that this stub does not.
            DataJson.write(f_243932_.m_245731_(recipe.m_6448_()), recipe.m_5860_());
        });
    }

    @Override
    public String m_6055_() {
        return "Recipes";
    }

    /** has: the player holds the item */
    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.m_43199_(item);
    }

    /** getItemName: the item's registry path */
    protected static String m_176632_(ItemLike item) {
        return ForgeRegistries.ITEMS.getKey(item.m_5456_()).m_135815_();
    }

    /** getHasName: "has_" + the item's name */
    protected static String m_176602_(ItemLike item) {
        return "has_" + m_176632_(item);
    }

    /** getConversionRecipeName: result + "_from_" + material */
    protected static String m_176517_(ItemLike result, ItemLike material) {
        return m_176632_(result) + "_from_" + m_176632_(material);
    }

    /** stonecutterResultFromBase: saved under getConversionRecipeName + "_stonecutting" */
    protected static void m_247298_(Consumer<FinishedRecipe> writer, RecipeCategory category, ItemLike result, ItemLike material, int count) {
        SingleItemRecipeBuilder.m_246944_(Ingredient.m_43929_(material), category, result, count)
                .m_126132_(m_176602_(material), m_125977_(material))
                .m_176500_(writer, m_176517_(result, material) + "_stonecutting");
    }

    /** slab: six slabs from a row of three */
    protected static void m_246658_(Consumer<FinishedRecipe> writer, RecipeCategory category, ItemLike slab, ItemLike material) {
        ShapedRecipeBuilder.m_246608_(category, slab, 6).m_126127_('#', material).m_126130_("###")
                .m_126132_(m_176602_(material), m_125977_(material)).m_176498_(writer);
    }

    /** wall: six walls from two rows of three */
    protected static void m_246382_(Consumer<FinishedRecipe> writer, RecipeCategory category, ItemLike wall, ItemLike material) {
        ShapedRecipeBuilder.m_246608_(category, wall, 6).m_126127_('#', material).m_126130_("###").m_126130_("###")
                .m_126132_(m_176602_(material), m_125977_(material)).m_176498_(writer);
    }

    /** polished: four from a square of four */
    protected static void m_245931_(Consumer<FinishedRecipe> writer, RecipeCategory category, ItemLike result, ItemLike material) {
        ShapedRecipeBuilder.m_246608_(category, result, 4).m_126127_('S', material).m_126130_("SS").m_126130_("SS")
                .m_126132_(m_176602_(material), m_125977_(material)).m_176498_(writer);
    }

    /** chiseled: one from a column of two */
    protected static void m_246222_(Consumer<FinishedRecipe> writer, RecipeCategory category, ItemLike result, ItemLike material) {
        ShapedRecipeBuilder.m_245327_(category, result).m_126127_('#', material).m_126130_("#").m_126130_("#")
                .m_126132_(m_176602_(material), m_125977_(material)).m_176498_(writer);
    }
}
