// Stand-in for Minecraft's Items: the vanilla items the mod and the stand-ins name, registered under minecraft ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /** AIR: the item of an empty stack */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** NETHERITE_INGOT: repairs netherite tools */
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));

    /** NETHERITE_UPGRADE_SMITHING_TEMPLATE (loot and recipe data name it) */
    public static final Item f_265918_ = register("netherite_upgrade_smithing_template", new Item(new Item.Properties()));
    /** IRON_SWORD (loot and recipe data name it) */
    public static final Item f_42383_ = register("iron_sword", new Item(new Item.Properties()));
    /** IRON_SHOVEL (loot and recipe data name it) */
    public static final Item f_42384_ = register("iron_shovel", new Item(new Item.Properties()));
    /** IRON_PICKAXE (loot and recipe data name it) */
    public static final Item f_42385_ = register("iron_pickaxe", new Item(new Item.Properties()));
    /** IRON_AXE (loot and recipe data name it) */
    public static final Item f_42386_ = register("iron_axe", new Item(new Item.Properties()));
    /** IRON_HOE (loot and recipe data name it) */
    public static final Item f_42387_ = register("iron_hoe", new Item(new Item.Properties()));
    /** STICK (loot and recipe data name it) */
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    /** DIAMOND (loot and recipe data name it) */
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    /** GOLD_INGOT (loot and recipe data name it) */
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    /** NETHERITE_SCRAP (loot and recipe data name it) */
    public static final Item f_42419_ = register("netherite_scrap", new Item(new Item.Properties()));
    /** GOLDEN_APPLE (loot and recipe data name it) */
    public static final Item f_42436_ = register("golden_apple", new Item(new Item.Properties()));
    /** ENCHANTED_GOLDEN_APPLE (loot and recipe data name it) */
    public static final Item f_42437_ = register("enchanted_golden_apple", new Item(new Item.Properties()));
    /** NETHERITE_HELMET (loot and recipe data name it) */
    public static final Item f_42480_ = register("netherite_helmet", new Item(new Item.Properties()));
    /** NETHERITE_CHESTPLATE (loot and recipe data name it) */
    public static final Item f_42481_ = register("netherite_chestplate", new Item(new Item.Properties()));
    /** NETHERITE_LEGGINGS (loot and recipe data name it) */
    public static final Item f_42482_ = register("netherite_leggings", new Item(new Item.Properties()));
    /** NETHERITE_BOOTS (loot and recipe data name it) */
    public static final Item f_42483_ = register("netherite_boots", new Item(new Item.Properties()));
    /** COOKED_PORKCHOP (loot and recipe data name it) */
    public static final Item f_42486_ = register("cooked_porkchop", new Item(new Item.Properties()));
    /** COOKED_BEEF (loot and recipe data name it) */
    public static final Item f_42580_ = register("cooked_beef", new Item(new Item.Properties()));
    /** GOLD_NUGGET (loot and recipe data name it) */
    public static final Item f_42587_ = register("gold_nugget", new Item(new Item.Properties()));
    /** GOLDEN_CARROT (loot and recipe data name it) */
    public static final Item f_42677_ = register("golden_carrot", new Item(new Item.Properties()));
    /** QUARTZ (loot and recipe data name it) */
    public static final Item f_42692_ = register("quartz", new Item(new Item.Properties()));

    /** SOUL_SAND (loot and recipe data name it) */
    public static final Item f_42049_ = register("soul_sand", new Item(new Item.Properties()));
    /** NETHER_BRICKS (loot and recipe data name it) */
    public static final Item f_42095_ = register("nether_bricks", new Item(new Item.Properties()));
    /** ENDER_EYE (loot and recipe data name it) */
    public static final Item f_42545_ = register("ender_eye", new Item(new Item.Properties()));
    /** ANCIENT_DEBRIS (loot and recipe data name it) */
    public static final Item f_42792_ = register("ancient_debris", new Item(new Item.Properties()));
    /** DIAMOND_SWORD (loot and recipe data name it) */
    public static final Item f_42388_ = register("diamond_sword", new Item(new Item.Properties()));
    /** DIAMOND_SHOVEL (loot and recipe data name it) */
    public static final Item f_42389_ = register("diamond_shovel", new Item(new Item.Properties()));
    /** DIAMOND_PICKAXE (loot and recipe data name it) */
    public static final Item f_42390_ = register("diamond_pickaxe", new Item(new Item.Properties()));
    /** DIAMOND_AXE (loot and recipe data name it) */
    public static final Item f_42391_ = register("diamond_axe", new Item(new Item.Properties()));
    /** DIAMOND_HOE (loot and recipe data name it) */
    public static final Item f_42392_ = register("diamond_hoe", new Item(new Item.Properties()));
    /** NETHERITE_SWORD (loot and recipe data name it) */
    public static final Item f_42393_ = register("netherite_sword", new Item(new Item.Properties()));
    /** NETHERITE_SHOVEL (loot and recipe data name it) */
    public static final Item f_42394_ = register("netherite_shovel", new Item(new Item.Properties()));
    /** NETHERITE_PICKAXE (loot and recipe data name it) */
    public static final Item f_42395_ = register("netherite_pickaxe", new Item(new Item.Properties()));
    /** NETHERITE_AXE (loot and recipe data name it) */
    public static final Item f_42396_ = register("netherite_axe", new Item(new Item.Properties()));
    /** NETHERITE_HOE (loot and recipe data name it) */
    public static final Item f_42397_ = register("netherite_hoe", new Item(new Item.Properties()));
    /** DIAMOND_HELMET (loot and recipe data name it) */
    public static final Item f_42472_ = register("diamond_helmet", new Item(new Item.Properties()));
    /** DIAMOND_CHESTPLATE (loot and recipe data name it) */
    public static final Item f_42473_ = register("diamond_chestplate", new Item(new Item.Properties()));

    static {
        // BLACKSTONE, the block item of Blocks.f_50730_ (the root advancement's icon): no field, nothing names it.
        register("blackstone", new BlockItem(Blocks.f_50730_, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
