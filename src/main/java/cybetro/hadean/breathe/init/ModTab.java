/*
 * Registers the mod's single creative tab through a deferred register. The tab has a translated
 * title coloured dark purple and a haderite ingot as its icon. Its contents come from a lambda
 * that passes ModItem entries to the output one at a time, and the order of those calls is the
 * order shown in the tab. Every item lookup sits inside a supplier or that lambda, so ModItem
 * entries are read only when the tab is built, after item registration.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTab {
    /**
     * Like the other deferred registers, TABS has to be attached to the mod event bus, or
     * HADEAN_BREATHE never resolves.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "hadean_breathe");

    /**
     * The title key itemGroup.hadean_breathe.hadean_breathe needs a matching language entry to
     * show readable text. The icon supplier reads HADERITE_INGOT only when it is called.
     */
    public static final RegistryObject<CreativeModeTab> HADEAN_BREATHE = TABS.register("hadean_breathe",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.hadean_breathe.hadean_breathe")
                            .m_130940_(ChatFormatting.DARK_PURPLE))
                    .m_257737_(() -> new ItemStack(ModItem.HADERITE_INGOT.get())).m_257501_((parameters, output) -> {

                        // Progression items come first: the flamed bone, the guardian shard and
                        // the two keys.
                        output.m_246326_(ModItem.FLAMED_BONE.get());
                        output.m_246326_(ModItem.GUARDIAN_SHARD.get());
                        output.m_246326_(ModItem.GUARDIAN_KEY.get());
                        output.m_246326_(ModItem.ENFORCER_KEY.get());

                        // Materials run raw, nugget, ingot, each in flame copper, haderite,
                        // platinum order. Only flame copper and platinum are listed in raw form.
                        output.m_246326_(ModItem.RAW_FLAME_COPPER.get());
                        output.m_246326_(ModItem.RAW_PLATINUM.get());
                        output.m_246326_(ModItem.FLAME_COPPER_NUGGET.get());
                        output.m_246326_(ModItem.HADERITE_NUGGET.get());
                        output.m_246326_(ModItem.PLATINUM_NUGGET.get());
                        output.m_246326_(ModItem.FLAME_COPPER_INGOT.get());
                        output.m_246326_(ModItem.HADERITE_INGOT.get());
                        output.m_246326_(ModItem.PLATINUM_INGOT.get());

                        // Three loose items, kept apart from the material run.
                        output.m_246326_(ModItem.HADEAN_BULLET.get());
                        output.m_246326_(ModItem.BRUTALITY_EYE.get());
                        output.m_246326_(ModItem.HADEAN_ECHO.get());

                        // The smithing template stands alone between the loose items and the gear.
                        output.m_246326_(ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get());

                        // Both tool sets follow one order, sword, shovel, pickaxe, axe, hoe, so
                        // flame copper and platinum tools appear in the same sequence.
                        output.m_246326_(ModItem.FLAME_COPPER_SWORD.get());
                        output.m_246326_(ModItem.FLAME_COPPER_SHOVEL.get());
                        output.m_246326_(ModItem.FLAME_COPPER_PICKAXE.get());
                        output.m_246326_(ModItem.FLAME_COPPER_AXE.get());
                        output.m_246326_(ModItem.FLAME_COPPER_HOE.get());

                        output.m_246326_(ModItem.PLATINUM_SWORD.get());
                        output.m_246326_(ModItem.PLATINUM_SHOVEL.get());
                        output.m_246326_(ModItem.PLATINUM_PICKAXE.get());
                        output.m_246326_(ModItem.PLATINUM_AXE.get());
                        output.m_246326_(ModItem.PLATINUM_HOE.get());

                        // Named weapons, the shield and LAVA_CHICKEN are grouped after the tier
                        // tools.
                        output.m_246326_(ModItem.GUARDIAN_GREATSWORD.get());
                        output.m_246326_(ModItem.EMBER.get());
                        output.m_246326_(ModItem.FURY.get());
                        output.m_246326_(ModItem.ASH_HAMMER.get());
                        output.m_246326_(ModItem.ASH_SHIELD.get());
                        output.m_246326_(ModItem.LAVA_CHICKEN.get());

                        // Armour uses helmet, chestplate, leggings, boots order. The flame copper
                        // group lists two pieces, and the platinum and enforcer groups list four
                        // each.
                        output.m_246326_(ModItem.FLAME_COPPER_HELMET.get());
                        output.m_246326_(ModItem.FLAME_COPPER_CHESTPLATE.get());

                        output.m_246326_(ModItem.PLATINUM_HELMET.get());
                        output.m_246326_(ModItem.PLATINUM_CHESTPLATE.get());
                        output.m_246326_(ModItem.PLATINUM_LEGGINGS.get());
                        output.m_246326_(ModItem.PLATINUM_BOOTS.get());

                        output.m_246326_(ModItem.ENFORCER_HOOD.get());
                        output.m_246326_(ModItem.ENFORCER_CHESTPLATE.get());
                        output.m_246326_(ModItem.ENFORCER_LEGGINGS.get());
                        output.m_246326_(ModItem.ENFORCER_BOOTS.get());

                        // Block entries start here: ores first, then storage blocks in the same
                        // flame copper, haderite, platinum order as the metals.
                        output.m_246326_(ModItem.NETHER_FLAME_COPPER_ORE.get());
                        output.m_246326_(ModItem.NETHER_PLATINUM_ORE.get());
                        output.m_246326_(ModItem.FLAME_COPPER_BLOCK.get());
                        output.m_246326_(ModItem.HADERITE_BLOCK.get());
                        output.m_246326_(ModItem.PLATINUM_BLOCK.get());

                        // Three standalone blocks come before the building set.
                        output.m_246326_(ModItem.BROKEN_GIANT_SWORD.get());
                        output.m_246326_(ModItem.ENFORCER_ALTAR.get());
                        output.m_246326_(ModItem.ENFORCER_TREASURE_CHEST.get());

                        // The soul blackstone building set lists each variant as base block,
                        // stairs, wall, slab, then the single chiseled, cracked and pillar blocks.
                        output.m_246326_(ModItem.SOUL_BLACKSTONE.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_STAIRS.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_WALL.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_SLAB.get());
                        output.m_246326_(ModItem.POLISHED_SOUL_BLACKSTONE.get());
                        output.m_246326_(ModItem.POLISHED_SOUL_BLACKSTONE_STAIRS.get());
                        output.m_246326_(ModItem.POLISHED_SOUL_BLACKSTONE_WALL.get());
                        output.m_246326_(ModItem.POLISHED_SOUL_BLACKSTONE_SLAB.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_TILES.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_TILE_STAIRS.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_TILE_WALL.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_TILE_SLAB.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_BRICKS.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_BRICK_STAIRS.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_BRICK_WALL.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_BRICK_SLAB.get());
                        output.m_246326_(ModItem.POLISHED_SOUL_BLACKSTONE_BRICKS.get());
                        output.m_246326_(ModItem.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get());
                        output.m_246326_(ModItem.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get());
                        output.m_246326_(ModItem.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get());
                        output.m_246326_(ModItem.CHISELED_SOUL_BLACKSTONE.get());
                        output.m_246326_(ModItem.CRACKED_SOUL_BLACKSTONE_BRICKS.get());
                        output.m_246326_(ModItem.CRACKED_SOUL_BLACKSTONE_TILES.get());
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_PILLAR.get());

                        // The three trap blocks are grouped right after the building set.
                        output.m_246326_(ModItem.SHOOTING_FLAME_TRAP.get());
                        output.m_246326_(ModItem.FLAME_EXPLODE_TRAP.get());
                        output.m_246326_(ModItem.HADEAN_FIREBALL_TRAP.get());

                        // The door and the solid bricks come after the traps, apart from the main
                        // soul blackstone run.
                        output.m_246326_(ModItem.SOUL_BLACKSTONE_DOOR.get());
                        output.m_246326_(ModItem.SOLID_SOUL_BLACKSTONE_BRICKS.get());

                        // Spawn eggs close the tab. A new mob's egg must also exist in ModItem
                        // before it is added here, since get() fails for an unregistered entry.
                        output.m_246326_(ModItem.FLAMED_HUSK_SPAWN_EGG.get());
                        output.m_246326_(ModItem.FLAME_GUARDIAN_SPAWN_EGG.get());
                        output.m_246326_(ModItem.MINI_HADEAN_GHAST_SPAWN_EGG.get());
                        output.m_246326_(ModItem.ARMORED_BEAST_SPAWN_EGG.get());
                        output.m_246326_(ModItem.HADEAN_ENFORCER_SPAWN_EGG.get());
                        output.m_246326_(ModItem.HADEAN_BLASTER_SPAWN_EGG.get());
                        output.m_246326_(ModItem.HADEAN_SMASHER_SPAWN_EGG.get());
                    }).m_257652_());
}
