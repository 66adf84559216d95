/*
 * Builds the hadean_breathe chest loot tables and passes each one, keyed by its ResourceLocation,
 * to the BiConsumer given to m_245126_. Five tables are built in a fixed sequence. The four arena
 * chests each draw from a single pool of mixed entries, while the enforcer chest stacks five
 * separate pools. Nothing is kept between calls, so every table is rebuilt from scratch each time
 * the method runs. Mod items and blocks are fetched through get() while the tables are built, so
 * every ModItem and ModBlock entry used here must already resolve when m_245126_ runs.
 */
package cybetro.hadean.breathe.datagen.provider.loot;

import java.util.function.BiConsumer;

import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.EnchantWithLevelsFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;

/**
 * Implements LootTableSubProvider with a single method and no fields, so an instance carries
 * nothing except the table definitions below and can be called repeatedly with the same result.
 */
public class ModChestLootSubProvider implements LootTableSubProvider {
    /**
     * The consumer receives the tables in the order treasure, armor, food, sundries, enforcer.
     * Each path string becomes the table's id under the hadean_breathe namespace, so renaming one
     * changes the id the table is emitted under. Any chest that points to a table must use that
     * exact namespace and path.
     */
    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> pOutput) {

        // Arena treasure table: one pool given a UniformGenerator from 8 to 15, drawing from eight
        // plain item entries with no functions or conditions attached. The m_79707_ values fall
        // from 13 for vanilla f_42417_ and 12 for FLAME_COPPER_NUGGET, through 10 for f_42415_, to
        // 5 each for RAW_FLAME_COPPER, FLAME_COPPER_INGOT and PLATINUM_NUGGET. HADERITE_NUGGET and
        // PLATINUM_INGOT get no m_79707_ call, so whatever value they carry comes from the builder
        // itself rather than from this file.
        pOutput.accept(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "chests/arena_treasure_chest"), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(8f, 15f)).m_79076_(LootItem
                                .m_79579_(Items.f_42417_)
                                .m_79707_(13)

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.FLAME_COPPER_NUGGET.get())
                                .m_79707_(12)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42415_)
                                .m_79707_(10)

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.RAW_FLAME_COPPER.get())
                                .m_79707_(5)

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.FLAME_COPPER_INGOT.get())
                                .m_79707_(5)

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_NUGGET.get())
                                .m_79707_(5)

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.HADERITE_NUGGET.get())

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_INGOT.get())

                        )


                ));

        // Arena armor table: one pool with a UniformGenerator from 5 to 7 over eighteen entries.
        // Each gear entry applies an EnchantWithLevelsFunction at a ConstantValue level. The 0.25
        // LootItemRandomChanceCondition is chained onto that function's builder, not onto the
        // item, so a chosen piece is always given and only its enchanting is gated: roughly one
        // pick in four comes enchanted. The level rises by tier: 4 for the vanilla f_42383_ to
        // f_42387_ entries (m_79707_ 10 each), 5 for the seven FLAME_COPPER pieces (2 each), and 7
        // for the four PLATINUM armor pieces, which have no m_79707_ call.
        pOutput.accept(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "chests/arena_armor_chest"), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(5f, 7f)).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_NUGGET.get())
                                .m_79707_(12)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42383_)
                                .m_79707_(10).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(4)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42385_)
                                .m_79707_(10).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(4)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42386_)
                                .m_79707_(10).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(4)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42384_)
                                .m_79707_(10).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(4)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42387_)
                                .m_79707_(10).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(4)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.FLAME_COPPER_HELMET.get())
                                .m_79707_(2).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(5)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.FLAME_COPPER_CHESTPLATE.get())
                                .m_79707_(2).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(5)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.FLAME_COPPER_SWORD.get())
                                .m_79707_(2).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(5)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.FLAME_COPPER_PICKAXE.get())
                                .m_79707_(2).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(5)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.FLAME_COPPER_AXE.get())
                                .m_79707_(2).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(5)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.FLAME_COPPER_SHOVEL.get())
                                .m_79707_(2).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(5)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.FLAME_COPPER_HOE.get())
                                .m_79707_(2).m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(5)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_HELMET.get())
                                .m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(7)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_CHESTPLATE.get())
                                .m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(7)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_LEGGINGS.get())
                                .m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(7)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_BOOTS.get())
                                .m_79078_(
                                        EnchantWithLevelsFunction
                                                .m_165196_(ConstantValue.m_165692_(7)).m_80499_()
                                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                                )

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_265918_)

                        )



                ));

        // Arena food table: one pool with a UniformGenerator from 10 to 18 over six plain entries.
        // The four vanilla items f_42486_, f_42580_, f_42677_ and f_42436_ get m_79707_ values 15,
        // 14, 9 and 7, while LAVA_CHICKEN and f_42437_ get no m_79707_ call. f_42436_ and f_42437_
        // also appear in the enforcer table's last pool as separate entries, so editing them here
        // leaves that table unchanged.
        pOutput.accept(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "chests/arena_food_chest"), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(10f, 18f)).m_79076_(LootItem
                                .m_79579_(Items.f_42486_)
                                .m_79707_(15)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42580_)
                                .m_79707_(14)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42677_)
                                .m_79707_(9)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42436_)
                                .m_79707_(7)

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.LAVA_CHICKEN.get())

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42437_)

                        )


                ));

        // Arena sundries table: one pool with a UniformGenerator from 12 to 19 over six plain
        // entries. Blocks are passed straight to m_79579_ (ModBlock.SOUL_BLACKSTONE.get() and
        // Blocks.f_50655_) alongside items, and their m_79707_ values of 16 and 15 are the highest
        // here. They are followed by 12, 11 and 11 for the vanilla items. f_265918_, which is also
        // the last armor-chest entry, has no m_79707_ call.
        pOutput.accept(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "chests/arena_sundries_chest"), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(12f, 19f)).m_79076_(LootItem
                                .m_79579_(ModBlock.SOUL_BLACKSTONE.get())
                                .m_79707_(16)

                        ).m_79076_(LootItem
                                .m_79579_(Blocks.f_50655_)
                                .m_79707_(15)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42692_)
                                .m_79707_(12)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42398_)
                                .m_79707_(11)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42587_)
                                .m_79707_(11)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_265918_)

                        )


                ));

        // Enforcer treasure table: five pools chained with m_79161_, each resolved on its own. The
        // first three use ConstantValue 1 with a single unconditioned entry, so every use of this
        // table yields one HADERITE_INGOT, one FLAMED_UPGRADE_SMITHING_TEMPLATE and one
        // ENFORCER_KEY. The fourth uses ConstantValue 2 over four ENFORCER armor entries, and
        // since the two picks are independent the same piece can come twice. The last pool draws
        // 10 to 16 from fourteen entries. Only f_42436_ carries a SetItemCountFunction, so it
        // comes as a stack of 1 to 3 each time it is picked; for example, three picks add up to
        // between 3 and 9.
        pOutput.accept(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "chests/enforcer_treasure_chest"), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1f)).m_79076_(LootItem
                                .m_79579_(ModItem.HADERITE_INGOT.get())

                        )


                ).m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1f)).m_79076_(LootItem
                                .m_79579_(ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get())

                        )


                ).m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1f)).m_79076_(LootItem
                                .m_79579_(ModItem.ENFORCER_KEY.get())

                        )


                ).m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(2f)).m_79076_(LootItem
                                .m_79579_(ModItem.ENFORCER_HOOD.get())

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.ENFORCER_CHESTPLATE.get())

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.ENFORCER_LEGGINGS.get())

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.ENFORCER_BOOTS.get())

                        )


                ).m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(10f, 16f)).m_79076_(LootItem
                                .m_79579_(Items.f_42419_)
                                .m_79707_(12)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42436_)
                                .m_79707_(10)
                                .m_79078_(SetItemCountFunction
                                        .m_165412_(UniformGenerator.m_165780_(1f, 3f)))

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_INGOT.get())
                                .m_79707_(8)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42418_)
                                .m_79707_(8)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42437_)
                                .m_79707_(5)

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.GUARDIAN_GREATSWORD.get())

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_HELMET.get())

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_CHESTPLATE.get())

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_LEGGINGS.get())

                        ).m_79076_(LootItem
                                .m_79579_(ModItem.PLATINUM_BOOTS.get())

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42480_)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42481_)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42482_)

                        ).m_79076_(LootItem
                                .m_79579_(Items.f_42483_)

                        )


                ));


    }
}
