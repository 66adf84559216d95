/*
 * Builds the mod's recipe data for data generation, as a RecipeProvider subclass whose overriding
 * method m_245200_ constructs each recipe with a builder and hands it to the
 * Consumer<FinishedRecipe> writer it receives. The recipes cover ore cooking, nugget, ingot and
 * block conversions that work both ways, a few crafted items, and smithing chains that lead from
 * items in Items to flame copper and then to platinum gear. They also cover the whole soul
 * blackstone block family. The helpers stair, pillar, stonecutting and stonecuttingSet wrap
 * repeated builder chains, keep no state and write only to the consumer passed in, so the same
 * writer is threaded through every call.
 */
package cybetro.hadean.breathe.datagen.provider;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;

/**
 * The class has no fields, and its whole output is what m_245200_ pushes into the writer. Adding a
 * recipe means adding another builder chain there, or another helper call, that ends by passing
 * writer.
 */
public class ModRecipeProvider extends RecipeProvider {

    /**
     * Takes the PackOutput supplied by the data generator and hands it straight to RecipeProvider;
     * nothing else is set up here.
     */
    public ModRecipeProvider(PackOutput output) {
        super(output);
    }

    /**
     * Each builder chain below ends in a call that receives writer, and that call is the only way
     * a recipe leaves this method. Chains finished with m_126140_ or m_266371_ carry an explicit
     * ResourceLocation in the hadean_breathe namespace, while those finished with m_176498_ pass
     * only writer. Several recipes produce the same item: the flame copper ingot comes from
     * smelting, blasting, nuggets and a block. Each of those therefore gets its own suffixed name,
     * such as _from_smelting or _from_block.
     */
    @Override
    protected void m_245200_(@NotNull Consumer<FinishedRecipe> writer) {

        //Smelting
        SimpleCookingRecipeBuilder.m_246179_(
                Ingredient.m_43929_(ModItem.RAW_FLAME_COPPER.get()),
                RecipeCategory.MISC,
                ModItem.FLAME_COPPER_INGOT.get(),
                2.0f,
                200
        ).m_126132_("has_raw_flame_copper", m_125977_(ModItem.RAW_FLAME_COPPER.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_ingot_from_smelting"));

        //Blasting
        SimpleCookingRecipeBuilder.m_245681_(
                Ingredient.m_43929_(ModItem.RAW_FLAME_COPPER.get()),
                RecipeCategory.MISC,
                ModItem.FLAME_COPPER_INGOT.get(),
                2.0f,
                100
        ).m_126132_("has_raw_flame_copper", m_125977_(ModItem.RAW_FLAME_COPPER.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_ingot_from_blasting"));

        // Platinum repeats the flame copper cooking pair with larger arguments. For the m_246179_
        // form it uses 3.0f instead of 2.0f and 300 instead of 200, with the same raw-to-ingot
        // shape.
        SimpleCookingRecipeBuilder.m_246179_(
                Ingredient.m_43929_(ModItem.RAW_PLATINUM.get()),
                RecipeCategory.MISC,
                ModItem.PLATINUM_INGOT.get(),
                3.0f,
                300
        ).m_126132_("has_raw_platinum", m_125977_(ModItem.RAW_PLATINUM.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_ingot_from_smelting"));

        // Has the same ingredient, category, result and float as the platinum recipe above. Only
        // the factory (m_245681_) and the int differ: 140 here against 300 there, while flame
        // copper's pair was 100 against 200. The name ends in _from_blasting, which keeps it apart
        // from the smelting recipe's name.
        SimpleCookingRecipeBuilder.m_245681_(
                Ingredient.m_43929_(ModItem.RAW_PLATINUM.get()),
                RecipeCategory.MISC,
                ModItem.PLATINUM_INGOT.get(),
                3.0f,
                140
        ).m_126132_("has_raw_platinum", m_125977_(ModItem.RAW_PLATINUM.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_ingot_from_blasting"));

        //Ingot -> Nugget
        ShapelessRecipeBuilder.m_246517_(
                        RecipeCategory.MISC,
                        ModItem.FLAME_COPPER_NUGGET.get(), 9)
                .m_126209_(ModItem.FLAME_COPPER_INGOT.get())
                .m_126132_("has_flame_copper_ingot", m_125977_(ModItem.FLAME_COPPER_INGOT.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_nugget"));

        // Splits one haderite ingot into 9 nuggets, the count given to m_246517_. Together with
        // the nugget-to-ingot recipe further down, 1 ingot → 9 nuggets → 1 ingot is a round trip
        // with nothing lost. No cooking recipe for haderite appears in this method.
        ShapelessRecipeBuilder.m_246517_(
                RecipeCategory.MISC,
                ModItem.HADERITE_NUGGET.get(), 9)
                .m_126209_(ModItem.HADERITE_INGOT.get())
                .m_126132_("has_haderite_ingot", m_125977_(ModItem.HADERITE_INGOT.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "haderite_nugget"));

        // Platinum follows the same 1-to-9 split as flame copper and haderite. The string passed
        // to m_126132_ names the ingot, and m_125977_ is given that same ingot.
        ShapelessRecipeBuilder.m_246517_(
                RecipeCategory.MISC,
                ModItem.PLATINUM_NUGGET.get(), 9)
                .m_126209_(ModItem.PLATINUM_INGOT.get())
                .m_126132_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_nugget"));

        //Nugget -> Ingot
        ShapelessRecipeBuilder.m_245498_(
                        RecipeCategory.MISC,
                        ModItem.FLAME_COPPER_INGOT.get())
                .m_126211_(ModItem.FLAME_COPPER_NUGGET.get(), 9)
                .m_126132_("has_flame_copper_nugget", m_125977_(ModItem.FLAME_COPPER_NUGGET.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_ingot_from_nugget"));

        // Reverses the split. m_126211_ adds the haderite nugget with a count of 9, so the
        // shapeless recipe needs nine nuggets to yield the single ingot that m_245498_ was given
        // without a count.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC,
                        ModItem.HADERITE_INGOT.get())
                .m_126211_(ModItem.HADERITE_NUGGET.get(), 9)
                .m_126132_("has_haderite_nugget", m_125977_(ModItem.HADERITE_NUGGET.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "haderite_ingot_from_nugget"));

        // Its explicit name, platinum_ingot_from_nugget, differs from
        // platinum_ingot_from_smelting, platinum_ingot_from_blasting and
        // platinum_ingot_from_block, the other recipes in this method that produce the same ingot.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC,
                        ModItem.PLATINUM_INGOT.get())
                .m_126211_(ModItem.PLATINUM_NUGGET.get(), 9)
                .m_126132_("has_platinum_nugget", m_125977_(ModItem.PLATINUM_NUGGET.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_ingot_from_nugget"));

        //Misc Items

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItem.BRUTALITY_EYE.get())
                .m_126130_("#%#")
                .m_126130_("@&@")
                .m_126130_("*^*")

                .m_126127_('#', ModItem.FLAME_COPPER_INGOT.get())
                .m_126127_('%', Items.f_42049_)
                .m_126127_('@', Items.f_42419_)
                .m_126127_('&', Items.f_42545_)
                .m_126127_('*', Items.f_42792_)
                .m_126127_('^', Items.f_42095_)

                .m_126132_("has_ender_eye", m_125977_(Items.f_42545_))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "brutality_eye"));

        // Shapeless, so placement in the grid is free. One brutality eye plus four guardian shards
        // and four flamed bones fill exactly nine slots (1 + 4 + 4 = 9) and give one hadean echo,
        // so adding another ingredient would exceed a 3×3 grid. The brutality eye comes from the
        // shaped recipe above, whose three rows use six distinct characters, each bound to its own
        // item.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItem.HADEAN_ECHO.get())
                .m_126209_(ModItem.BRUTALITY_EYE.get())
                .m_126211_(ModItem.GUARDIAN_SHARD.get(), 4) // Quantity x4
                .m_126211_(ModItem.FLAMED_BONE.get(), 4) // Quantity x4
                .m_126132_("has_brutality_eye", m_125977_(ModItem.BRUTALITY_EYE.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_echo"));

        //Smithing
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get(), 2)
                .m_126130_("#%#")
                .m_126130_("#&#")
                .m_126130_("###")
                .m_126127_('#', ModItem.FLAME_COPPER_INGOT.get())
                .m_126127_('%', ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get())
                .m_126127_('&', Items.f_42095_)
                .m_126132_("has_flamed_upgrade_smithing_template", m_125977_(ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flamed_upgrade_smithing_template"));

        //Tools
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_),
                        Ingredient.m_43929_(Items.f_42388_),
                        Ingredient.m_43929_(ModItem.FLAME_COPPER_INGOT.get()),
                        RecipeCategory.COMBAT,
                        ModItem.FLAME_COPPER_SWORD.get())
                .m_266439_("has_flame_copper_ingot", m_125977_(ModItem.FLAME_COPPER_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_sword"));

        // Like the sword recipe just before it, this upgrade takes Items.f_265918_ as the
        // template, a single item from Items as the base, and a flame copper ingot as the
        // addition. Across the five flame copper tools only the base item, the category (TOOLS
        // here, COMBAT for the sword) and the result change. The shaped recipe before the tools
        // surrounds one flamed upgrade template with seven flame copper ingots and one '&' item
        // and yields 2, so each craft leaves one more template than it used.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_),
                        Ingredient.m_43929_(Items.f_42390_),
                        Ingredient.m_43929_(ModItem.FLAME_COPPER_INGOT.get()),
                        RecipeCategory.TOOLS,
                        ModItem.FLAME_COPPER_PICKAXE.get())
                .m_266439_("has_flame_copper_ingot", m_125977_(ModItem.FLAME_COPPER_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_pickaxe"));

        // Axe variant of the same upgrade, with Items.f_42391_ as the base. Its result,
        // FLAME_COPPER_AXE, is also accepted as the base of the platinum axe recipe further down.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_),
                        Ingredient.m_43929_(Items.f_42391_),
                        Ingredient.m_43929_(ModItem.FLAME_COPPER_INGOT.get()),
                        RecipeCategory.TOOLS,
                        ModItem.FLAME_COPPER_AXE.get())
                .m_266439_("has_flame_copper_ingot", m_125977_(ModItem.FLAME_COPPER_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_axe"));

        // Shovel variant, with Items.f_42389_ as the base. Its result is likewise listed as an
        // alternative base in the platinum shovel recipe.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_),
                        Ingredient.m_43929_(Items.f_42389_),
                        Ingredient.m_43929_(ModItem.FLAME_COPPER_INGOT.get()),
                        RecipeCategory.TOOLS,
                        ModItem.FLAME_COPPER_SHOVEL.get())
                .m_266439_("has_flame_copper_ingot", m_125977_(ModItem.FLAME_COPPER_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_shovel"));

        // Hoe variant, the last flame copper tool, with Items.f_42392_ as the base.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_),
                        Ingredient.m_43929_(Items.f_42392_),
                        Ingredient.m_43929_(ModItem.FLAME_COPPER_INGOT.get()),
                        RecipeCategory.TOOLS,
                        ModItem.FLAME_COPPER_HOE.get())
                .m_266439_("has_flame_copper_ingot", m_125977_(ModItem.FLAME_COPPER_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_hoe"));

        // Each platinum upgrade builds its template and base Ingredients from two items. This
        // recipe matches either Items.f_265918_ or the flamed upgrade template, and either the
        // item in Items.f_42393_ or the flame copper sword, with a platinum ingot as the addition.
        // The flame copper sword is therefore one route to the platinum sword rather than a
        // required step.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_, ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.m_43929_(Items.f_42393_, ModItem.FLAME_COPPER_SWORD.get()),
                        Ingredient.m_43929_(ModItem.PLATINUM_INGOT.get()),
                        RecipeCategory.COMBAT,
                        ModItem.PLATINUM_SWORD.get())
                .m_266439_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_sword"));

        // Uses the same two-way template as the sword. The base matches Items.f_42395_ or the
        // flame copper pickaxe made near the top of the tool series.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_, ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.m_43929_(Items.f_42395_, ModItem.FLAME_COPPER_PICKAXE.get()),
                        Ingredient.m_43929_(ModItem.PLATINUM_INGOT.get()),
                        RecipeCategory.TOOLS,
                        ModItem.PLATINUM_PICKAXE.get())
                .m_266439_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_pickaxe"));

        // Two-way base again: Items.f_42396_ or the flame copper axe.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_, ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.m_43929_(Items.f_42396_, ModItem.FLAME_COPPER_AXE.get()),
                        Ingredient.m_43929_(ModItem.PLATINUM_INGOT.get()),
                        RecipeCategory.TOOLS,
                        ModItem.PLATINUM_AXE.get())
                .m_266439_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_axe"));

        // The base matches Items.f_42394_ or the flame copper shovel.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_, ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.m_43929_(Items.f_42394_, ModItem.FLAME_COPPER_SHOVEL.get()),
                        Ingredient.m_43929_(ModItem.PLATINUM_INGOT.get()),
                        RecipeCategory.TOOLS,
                        ModItem.PLATINUM_SHOVEL.get())
                .m_266439_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_shovel"));

        // The base matches Items.f_42397_ or the flame copper hoe, which completes the five
        // platinum tools.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_, ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.m_43929_(Items.f_42397_, ModItem.FLAME_COPPER_HOE.get()),
                        Ingredient.m_43929_(ModItem.PLATINUM_INGOT.get()),
                        RecipeCategory.TOOLS,
                        ModItem.PLATINUM_HOE.get())
                .m_266439_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_hoe"));

        //Guardian greatsword and Ember
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItem.GUARDIAN_GREATSWORD.get())
                .m_126127_('&', ModItem.FLAMED_BONE.get())
                .m_126130_("  #")
                .m_126130_("$##")
                .m_126130_("&$ ")
                .m_126127_('$', ModItem.GUARDIAN_SHARD.get())
                .m_126127_('#', ModItem.FLAME_COPPER_INGOT.get())
                .m_126132_("has_guardian_shard", m_125977_(ModItem.GUARDIAN_SHARD.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "guardian_greatsword"));

        // The greatsword taken here as the base comes from the shaped recipe above. In that
        // recipe, row "&$ " puts the flamed bone in the bottom-left corner, two guardian shards
        // sit on the diagonal and three flame copper ingots fill the top-right (1 + 2 + 3 = 6
        // items). Unlike the platinum upgrades, the template and base Ingredients here each hold a
        // single item. Only the flamed upgrade template, not Items.f_265918_, together with a
        // haderite ingot turns the greatsword into the ember.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.m_43929_(ModItem.GUARDIAN_GREATSWORD.get()),
                        Ingredient.m_43929_(ModItem.HADERITE_INGOT.get()),
                        RecipeCategory.COMBAT,
                        ModItem.EMBER.get())
                .m_266439_("has_haderite_ingot", m_125977_(ModItem.HADERITE_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "ember"));

        //Armor
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_),
                        Ingredient.m_43929_(Items.f_42472_),
                        Ingredient.m_43929_(ModItem.FLAME_COPPER_INGOT.get()),
                        RecipeCategory.COMBAT,
                        ModItem.FLAME_COPPER_HELMET.get())
                .m_266439_("has_flame_copper_ingot", m_125977_(ModItem.FLAME_COPPER_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_helmet"));

        // Second flame copper armor piece. Like the helmet before it, it pairs Items.f_265918_
        // with a single base item from Items and a flame copper ingot. Helmet and chestplate are
        // the only flame copper armor pieces made in this method.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_),
                        Ingredient.m_43929_(Items.f_42473_),
                        Ingredient.m_43929_(ModItem.FLAME_COPPER_INGOT.get()),
                        RecipeCategory.COMBAT,
                        ModItem.FLAME_COPPER_CHESTPLATE.get())
                .m_266439_("has_flame_copper_ingot", m_125977_(ModItem.FLAME_COPPER_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_chestplate"));

        // The base accepts Items.f_42480_ or the flame copper helmet from the recipe above,
        // mirroring the two-item Ingredients of the platinum tools.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_, ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.m_43929_(Items.f_42480_, ModItem.FLAME_COPPER_HELMET.get()),
                        Ingredient.m_43929_(ModItem.PLATINUM_INGOT.get()),
                        RecipeCategory.COMBAT,
                        ModItem.PLATINUM_HELMET.get())
                .m_266439_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_helmet"));

        // The base accepts Items.f_42481_ or the flame copper chestplate, and the template slot
        // again takes either template.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_, ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.m_43929_(Items.f_42481_, ModItem.FLAME_COPPER_CHESTPLATE.get()),
                        Ingredient.m_43929_(ModItem.PLATINUM_INGOT.get()),
                        RecipeCategory.COMBAT,
                        ModItem.PLATINUM_CHESTPLATE.get())
                .m_266439_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_chestplate"));

        // The base Ingredient holds one item, Items.f_42482_, because this method makes no flame
        // copper leggings to list beside it. The template slot still takes either of the two
        // templates.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_, ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.m_43929_(Items.f_42482_),
                        Ingredient.m_43929_(ModItem.PLATINUM_INGOT.get()),
                        RecipeCategory.COMBAT,
                        ModItem.PLATINUM_LEGGINGS.get())
                .m_266439_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_leggings"));

        // Same shape as the leggings recipe: a single-item base, Items.f_42483_, a two-item
        // template and a platinum ingot.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_, ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.m_43929_(Items.f_42483_),
                        Ingredient.m_43929_(ModItem.PLATINUM_INGOT.get()),
                        RecipeCategory.COMBAT,
                        ModItem.PLATINUM_BOOTS.get())
                .m_266439_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_266371_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_boots"));

        //Blocks
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModItem.FLAME_COPPER_BLOCK.get())
                .m_126130_("###")
                .m_126130_("###")
                .m_126130_("###")
                .m_126127_('#', ModItem.FLAME_COPPER_INGOT.get())
                .m_126132_("has_flame_copper_ingot", m_125977_(ModItem.FLAME_COPPER_INGOT.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_block"));

        // Reverses the 9-ingot block recipe above, so one flame copper block yields 9 ingots and
        // block and ingot convert both ways without loss (9 → 1 → 9). Its category is MISC, while
        // the block recipe uses BUILDING_BLOCKS.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItem.FLAME_COPPER_INGOT.get(), 9)
                .m_126209_(ModItem.FLAME_COPPER_BLOCK.get())
                .m_126132_("has_flame_copper_block", m_125977_(ModItem.FLAME_COPPER_BLOCK.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_ingot_from_block"));

        // Every cell of the three "###" rows is bound to '#', so nine haderite ingots make one
        // block.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModItem.HADERITE_BLOCK.get())
                .m_126130_("###")
                .m_126130_("###")
                .m_126130_("###")
                .m_126127_('#', ModItem.HADERITE_INGOT.get())
                .m_126132_("has_haderite_ingot", m_125977_(ModItem.HADERITE_INGOT.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "haderite_block"));

        // One haderite block gives back the 9 ingots the recipe above consumed.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItem.HADERITE_INGOT.get(), 9)
                .m_126209_(ModItem.HADERITE_BLOCK.get())
                .m_126132_("has_haderite_block", m_125977_(ModItem.HADERITE_BLOCK.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "haderite_ingot_from_block"));

        // Nine platinum ingots make one block, through the same full 3×3 pattern.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModItem.PLATINUM_BLOCK.get())
                .m_126130_("###")
                .m_126130_("###")
                .m_126130_("###")
                .m_126127_('#', ModItem.PLATINUM_INGOT.get())
                .m_126132_("has_platinum_ingot", m_125977_(ModItem.PLATINUM_INGOT.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_block"));

        // The _from_block suffix keeps this name apart from the other three platinum ingot recipe
        // names.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItem.PLATINUM_INGOT.get(), 9)
                .m_126209_(ModItem.PLATINUM_BLOCK.get())
                .m_126132_("has_platinum_block", m_125977_(ModItem.PLATINUM_BLOCK.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "platinum_ingot_from_block"));

        //Soul blackstone
        stair(writer, ModBlock.SOUL_BLACKSTONE_STAIRS.get(), ModBlock.SOUL_BLACKSTONE.get());
        // The slab and wall for the base block come from the inherited m_246658_ and m_246382_.
        // Each receives writer, a category, the output and the source block. The stairs go through
        // this class's own stair helper instead.
        m_246658_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_SLAB.get(), ModBlock.SOUL_BLACKSTONE.get());
        m_246382_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_WALL.get(), ModBlock.SOUL_BLACKSTONE.get());
        // Adds stonecutter routes for the same three shapes. Per soul blackstone block they give 2
        // slabs, 1 stair and 1 wall, the counts fixed inside stonecuttingSet.
        stonecuttingSet(writer, ModBlock.SOUL_BLACKSTONE_SLAB.get(), ModBlock.SOUL_BLACKSTONE_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_WALL.get(), ModBlock.SOUL_BLACKSTONE.get());

        // Polished soul blackstone is made from soul blackstone through the inherited m_245931_.
        // The polished block then serves as the source for its own stairs, slab and wall below,
        // and for several later blocks.
        m_245931_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.POLISHED_SOUL_BLACKSTONE.get(),
                ModBlock.SOUL_BLACKSTONE.get());
        // Six polished blocks in the stair helper's pattern give 4 polished stairs.
        stair(writer, ModBlock.POLISHED_SOUL_BLACKSTONE_STAIRS.get(), ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        m_246658_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.POLISHED_SOUL_BLACKSTONE_SLAB.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        m_246382_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.POLISHED_SOUL_BLACKSTONE_WALL.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        // Stonecutting also turns raw soul blackstone straight into the polished block at 1:1,
        // alongside the m_245931_ recipe above.
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.POLISHED_SOUL_BLACKSTONE.get(), ModBlock.SOUL_BLACKSTONE.get());
        // These two stonecuttingSet calls differ only in source: the first cuts from the polished
        // block and the second from raw soul blackstone, so the polishing step can be skipped.
        // Each call writes three recipes, six in all.
        stonecuttingSet(writer, ModBlock.POLISHED_SOUL_BLACKSTONE_SLAB.get(), ModBlock.POLISHED_SOUL_BLACKSTONE_STAIRS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_WALL.get(), ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        stonecuttingSet(writer, ModBlock.POLISHED_SOUL_BLACKSTONE_SLAB.get(), ModBlock.POLISHED_SOUL_BLACKSTONE_STAIRS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_WALL.get(), ModBlock.SOUL_BLACKSTONE.get());

        // Tiles are derived from the polished block by m_245931_, one step further along soul
        // blackstone → polished → tiles.
        m_245931_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_TILES.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        stair(writer, ModBlock.SOUL_BLACKSTONE_TILE_STAIRS.get(), ModBlock.SOUL_BLACKSTONE_TILES.get());
        m_246658_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_TILE_SLAB.get(),
                ModBlock.SOUL_BLACKSTONE_TILES.get());
        m_246382_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_TILE_WALL.get(),
                ModBlock.SOUL_BLACKSTONE_TILES.get());
        // Tiles can be stonecut 1:1 from three sources: raw soul blackstone here, then the
        // polished block and the bricks below.
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_TILES.get(), ModBlock.SOUL_BLACKSTONE.get());
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_TILES.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        // This recipe refers to the bricks block, whose own recipes appear further down.
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_TILES.get(),
                ModBlock.SOUL_BLACKSTONE_BRICKS.get());
        // These four stonecuttingSet calls give the tile stairs, slab and wall one stonecutter
        // recipe per source: tiles, raw, polished and bricks, 4 × 3 = 12 recipes. Each call names
        // a different source, so no result and material pair repeats.
        stonecuttingSet(writer, ModBlock.SOUL_BLACKSTONE_TILE_SLAB.get(), ModBlock.SOUL_BLACKSTONE_TILE_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_TILE_WALL.get(), ModBlock.SOUL_BLACKSTONE_TILES.get());
        stonecuttingSet(writer, ModBlock.SOUL_BLACKSTONE_TILE_SLAB.get(), ModBlock.SOUL_BLACKSTONE_TILE_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_TILE_WALL.get(), ModBlock.SOUL_BLACKSTONE.get());
        stonecuttingSet(writer, ModBlock.SOUL_BLACKSTONE_TILE_SLAB.get(), ModBlock.SOUL_BLACKSTONE_TILE_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_TILE_WALL.get(), ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        stonecuttingSet(writer, ModBlock.SOUL_BLACKSTONE_TILE_SLAB.get(), ModBlock.SOUL_BLACKSTONE_TILE_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_TILE_WALL.get(), ModBlock.SOUL_BLACKSTONE_BRICKS.get());

        // Bricks are derived from the polished block, like the tiles.
        m_245931_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_BRICKS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        stair(writer, ModBlock.SOUL_BLACKSTONE_BRICK_STAIRS.get(), ModBlock.SOUL_BLACKSTONE_BRICKS.get());
        m_246658_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_BRICK_SLAB.get(),
                ModBlock.SOUL_BLACKSTONE_BRICKS.get());
        m_246382_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_BRICK_WALL.get(),
                ModBlock.SOUL_BLACKSTONE_BRICKS.get());
        // Bricks can be stonecut 1:1 from raw or polished soul blackstone. Unlike the tiles, no
        // brick recipe takes tiles as a source.
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_BRICKS.get(), ModBlock.SOUL_BLACKSTONE.get());
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_BRICKS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        // Three stonecuttingSet calls (bricks, raw, polished) write 9 recipes for the brick
        // stairs, slab and wall.
        stonecuttingSet(writer, ModBlock.SOUL_BLACKSTONE_BRICK_SLAB.get(), ModBlock.SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_BRICK_WALL.get(), ModBlock.SOUL_BLACKSTONE_BRICKS.get());
        stonecuttingSet(writer, ModBlock.SOUL_BLACKSTONE_BRICK_SLAB.get(), ModBlock.SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_BRICK_WALL.get(), ModBlock.SOUL_BLACKSTONE.get());
        stonecuttingSet(writer, ModBlock.SOUL_BLACKSTONE_BRICK_SLAB.get(), ModBlock.SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_BRICK_WALL.get(), ModBlock.POLISHED_SOUL_BLACKSTONE.get());

        // Polished bricks also come from the polished block through m_245931_.
        m_245931_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        stair(writer, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get(), ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get());
        m_246658_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get());
        m_246382_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get());
        // Polished bricks can be stonecut from three sources: raw soul blackstone, the polished
        // block and plain bricks.
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get(),
                ModBlock.SOUL_BLACKSTONE.get());
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get(),
                ModBlock.SOUL_BLACKSTONE_BRICKS.get());
        // Four sources (polished bricks, raw, polished, bricks) times three shapes give 12
        // stonecutter recipes for the polished brick variants.
        stonecuttingSet(writer, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get(), ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get());
        stonecuttingSet(writer, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get(), ModBlock.SOUL_BLACKSTONE.get());
        stonecuttingSet(writer, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get(), ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        stonecuttingSet(writer, ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get(), ModBlock.SOUL_BLACKSTONE_BRICKS.get());

        // Chiseled soul blackstone is the only block here made from a slab, the polished slab,
        // through the inherited m_246222_. The two stonecutting calls below add 1:1 routes from
        // raw and polished blocks.
        m_246222_(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.CHISELED_SOUL_BLACKSTONE.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_SLAB.get());
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.CHISELED_SOUL_BLACKSTONE.get(),
                ModBlock.SOUL_BLACKSTONE.get());
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.CHISELED_SOUL_BLACKSTONE.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get());

        // Cracked bricks are cooked from the bricks with the same m_246179_ factory used under the
        // Smelting heading, with 0.1f and 200. The string for m_126132_ comes from
        // m_176602_(bricks) rather than a literal. m_176498_ takes only writer, so no explicit
        // name is given.
        SimpleCookingRecipeBuilder.m_246179_(
                Ingredient.m_43929_(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                RecipeCategory.BUILDING_BLOCKS,
                ModBlock.CRACKED_SOUL_BLACKSTONE_BRICKS.get(),
                0.1f,
                200
        ).m_126132_(m_176602_(ModBlock.SOUL_BLACKSTONE_BRICKS.get()), m_125977_(ModBlock.SOUL_BLACKSTONE_BRICKS.get()))
                .m_176498_(writer);

        // Same cooking recipe as for the bricks, applied to tiles, with identical float and int.
        SimpleCookingRecipeBuilder.m_246179_(
                Ingredient.m_43929_(ModBlock.SOUL_BLACKSTONE_TILES.get()),
                RecipeCategory.BUILDING_BLOCKS,
                ModBlock.CRACKED_SOUL_BLACKSTONE_TILES.get(),
                0.1f,
                200
        ).m_126132_(m_176602_(ModBlock.SOUL_BLACKSTONE_TILES.get()), m_125977_(ModBlock.SOUL_BLACKSTONE_TILES.get()))
                .m_176498_(writer);

        // The pillar helper turns two polished blocks stacked vertically into two pillars. The
        // pillar can also be stonecut 1:1 from raw or polished soul blackstone.
        pillar(writer, ModBlock.SOUL_BLACKSTONE_PILLAR.get(), ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_PILLAR.get(),
                ModBlock.SOUL_BLACKSTONE.get());
        stonecutting(writer, RecipeCategory.BUILDING_BLOCKS, ModBlock.SOUL_BLACKSTONE_PILLAR.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get());

    }

    /**
     * The rows "#  ", "## " and "###" hold 1 + 2 + 3 = 6 input blocks and yield 4 stairs. The
     * category is fixed to BUILDING_BLOCKS, the m_126132_ string is always "has_item", and
     * m_176498_ gets only writer, unlike the named ingot recipes in m_245200_.
     */
    protected final void stair(Consumer<FinishedRecipe> writer, Block output, Block input) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, output, 4)
                .m_126127_('#', input)
                .m_126130_("#  ")
                .m_126130_("## ")
                .m_126130_("###")
                .m_126132_("has_item", m_125977_(input))
                .m_176498_(writer);
    }

    /**
     * A single column of two '#' rows puts two input blocks one above the other and yields 2
     * outputs, a 1:1 ratio. It is finished the same way as stair.
     */
    protected final void pillar(Consumer<FinishedRecipe> writer, Block output, Block input) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, output, 2)
                .m_126127_('#', input)
                .m_126130_("#")
                .m_126130_("#")
                .m_126132_("has_item", m_125977_(input))
                .m_176498_(writer);
    }

    /**
     * The one-to-one overload forwards to the inherited m_247298_ with count 1, not to the
     * five-argument overload below. Every four-argument call, including the stairs and walls in
     * stonecuttingSet, is therefore named by m_247298_ rather than by the _stonecutting scheme
     * below.
     */
    protected static void stonecutting(Consumer<FinishedRecipe> finishedRecipeConsumer,
                                       RecipeCategory category, ItemLike result, ItemLike material) {
        m_247298_(finishedRecipeConsumer, category, result, material, 1);
    }

    /**
     * Builds a SingleItemRecipeBuilder from material with resultCount. Only the slab call in
     * stonecuttingSet reaches this overload, always with count 2.
     */
    protected static void stonecutting(Consumer<FinishedRecipe> finishedRecipeConsumer,
                                       RecipeCategory category, ItemLike result, ItemLike material, int resultCount) {
        // The name string is m_176517_(result, material) with "_stonecutting" appended, and it is
        // passed to m_176500_ together with the consumer.
        SingleItemRecipeBuilder.m_246944_(Ingredient.m_43929_(material), category, result, resultCount)
                .m_126132_(m_176602_(material), m_125977_(material))
                .m_176500_(finishedRecipeConsumer, m_176517_(result, material) + "_stonecutting");
    }

    /**
     * For one source block, writes three stonecutter recipes: 2 slabs, 1 stair and 1 wall. The
     * parameter order is slab, stairs, wall, source, and swapping the first two would give the
     * stairs the count of 2.
     */
    private void stonecuttingSet(Consumer<FinishedRecipe> finishedRecipeConsumer,
                                 ItemLike slab, ItemLike stairs, ItemLike wall, ItemLike source) {
        // The slab gets count 2 through the five-argument overload, so cutting 3 source blocks
        // yields 6 slabs.
        stonecutting(finishedRecipeConsumer, RecipeCategory.BUILDING_BLOCKS, slab, source, 2);
        // Stairs and wall go through the four-argument overload, so each yields 1 per source block
        // and is named by m_247298_.
        stonecutting(finishedRecipeConsumer, RecipeCategory.BUILDING_BLOCKS, stairs, source);
        stonecutting(finishedRecipeConsumer, RecipeCategory.BUILDING_BLOCKS, wall, source);
    }
}
