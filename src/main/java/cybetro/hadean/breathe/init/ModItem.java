/*
 * Declares the items of the hadean_breathe mod as static RegistryObject handles, all queued on one
 * DeferredRegister. Each field passes a registry name and a supplier to ITEMS.register. The
 * supplier does not run when the class loads. It runs later, when Forge fires the item registry
 * event for a register that has been attached to the mod event bus, and only after that does a
 * handle's get() return its item. Suppliers read constants from ModTier, ModArmorMaterial,
 * HBFoodProperties and HadeanBreatheMod, and take blocks and entity types from ModBlock and
 * ModEntity.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import cybetro.hadean.breathe.HBFoodProperties;
import cybetro.hadean.breathe.HadeanBreatheMod;
import cybetro.hadean.breathe.item.FuryItem;
import cybetro.hadean.breathe.item.SmithingTemplateItem;
import cybetro.hadean.breathe.item.armor.EnforcerArmorItem;
import cybetro.hadean.breathe.item.armor.FlameCopperArmorItem;
import cybetro.hadean.breathe.item.armor.PlatinumArmorItem;
import cybetro.hadean.breathe.item.block.BrokenGiantSwordBlockItem;
import cybetro.hadean.breathe.item.block.EnforcerTreasureChestBlockItem;
import cybetro.hadean.breathe.item.combat.AshHammerItem;
import cybetro.hadean.breathe.item.combat.BeastHandcannonItem;
import cybetro.hadean.breathe.item.combat.EmberItem;
import cybetro.hadean.breathe.item.combat.GuardianGreatswordItem;
import cybetro.hadean.breathe.item.food.LavaChickenBlockItem;
import cybetro.hadean.breathe.item.misc.BrutalityEyeItem;
import cybetro.hadean.breathe.item.misc.HadeanEchoItem;

/**
 * Holds only static fields. Their initializers run in declaration order the first time the class
 * is touched, and each one adds a pending entry to ITEMS; no Item object exists until the registry
 * event runs the suppliers.
 */
public class ModItem {
    /**
     * Every name registered below becomes hadean_breathe:<name>, so names must be valid lowercase
     * resource paths. A name repeated within this register makes register throw. Renaming an entry
     * changes the id stored in saved worlds, so stacks saved under the old id stop resolving.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "hadean_breathe");

    /**
     * Plain material items are bare Item instances configured only through their Properties. Each
     * Properties builder call returns the same builder, which is why the calls chain. Every entry
     * in this group calls m_41486_.
     */
    public static final RegistryObject<Item> FLAMED_BONE = ITEMS.register("flamed_bone",
            () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> GUARDIAN_SHARD = ITEMS.register("guardian_shard",
            () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> GUARDIAN_KEY = ITEMS.register("guardian_key",
            () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> ENFORCER_KEY = ITEMS.register("enforcer_key",
            () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> RAW_FLAME_COPPER = ITEMS.register("raw_flame_copper",
            () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> RAW_PLATINUM = ITEMS.register("raw_platinum",
            () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> FLAME_COPPER_NUGGET = ITEMS.register("flame_copper_nugget",
            () -> new Item(new Item.Properties().m_41486_()));
    /**
     * Haderite and platinum nuggets and ingots add m_41497_ with HadeanBreatheMod.FIRE. Other
     * entries pass Rarity.UNCOMMON to the same builder method. The flame copper nugget and ingot
     * stay without that call.
     */
    public static final RegistryObject<Item> HADERITE_NUGGET = ITEMS.register("haderite_nugget",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<Item> PLATINUM_NUGGET = ITEMS.register("platinum_nugget",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<Item> FLAME_COPPER_INGOT = ITEMS.register("flame_copper_ingot",
            () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> HADERITE_INGOT = ITEMS.register("haderite_ingot",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<Item> PLATINUM_INGOT = ITEMS.register("platinum_ingot",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));

    /**
     * These three pass Rarity.UNCOMMON to m_41497_. BRUTALITY_EYE and HADEAN_ECHO are built from
     * their own Item subclasses, which receive the prepared Properties through their constructors.
     */
    public static final RegistryObject<Item> HADEAN_BULLET = ITEMS.register("hadean_bullet",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> BRUTALITY_EYE = ITEMS.register("brutality_eye",
            () -> new BrutalityEyeItem(new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> HADEAN_ECHO = ITEMS.register("hadean_echo",
            () -> new HadeanEchoItem(new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));

    /**
     * A method reference serves as the supplier here, so createFlamedUpgradeTemplate must be
     * static, take no arguments and return an Item. It is called only when registration runs, like
     * the lambdas around it.
     */
    public static final RegistryObject<Item> FLAMED_UPGRADE_SMITHING_TEMPLATE = ITEMS.register("flamed_upgrade_smithing_template",
            SmithingTemplateItem::createFlamedUpgradeTemplate);

    /**
     * The vanilla tool constructors take tier, attack damage modifier, attack speed modifier and
     * Properties. Attack speed is added to the player's base of 4.0, so -2.4F gives 1.6 swings per
     * second. The int is added to the tier's attack damage bonus: with a tier bonus b, the sword
     * adds 3 + b on top of the player's base damage of 1.
     */
    public static final RegistryObject<Item> FLAME_COPPER_SWORD = ITEMS.register("flame_copper_sword",
            () -> new SwordItem(ModTier.FLAME_COPPER, 3, -2.4F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    /**
     * The shovel takes a 1.5F damage modifier plus the tier bonus. Its speed of 4.0 - 3.0 = 1.0
     * makes it slower than the sword.
     */
    public static final RegistryObject<Item> FLAME_COPPER_SHOVEL = ITEMS.register("flame_copper_shovel",
            () -> new ShovelItem(ModTier.FLAME_COPPER, 1.5F, -3.0F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    /**
     * The pickaxe takes a damage modifier of 1 and a speed of 4.0 - 2.8 = 1.2.
     */
    public static final RegistryObject<Item> FLAME_COPPER_PICKAXE = ITEMS.register("flame_copper_pickaxe",
            () -> new PickaxeItem(ModTier.FLAME_COPPER, 1, -2.8F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    /**
     * The axe has the largest damage argument in this tool set (5.0F) and the slowest speed, 4.0 -
     * 3.0 = 1.0.
     */
    public static final RegistryObject<Item> FLAME_COPPER_AXE = ITEMS.register("flame_copper_axe",
            () -> new AxeItem(ModTier.FLAME_COPPER, 5.0F, -3.0F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    /**
     * For the hoe, -4 is added to the tier bonus, so a tier bonus below 4 leaves a negative
     * modifier. Speed 0.0F keeps the player's full 4.0.
     */
    public static final RegistryObject<Item> FLAME_COPPER_HOE = ITEMS.register("flame_copper_hoe",
            () -> new HoeItem(ModTier.FLAME_COPPER, -4, 0.0F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    /**
     * The platinum tools repeat the flame copper arguments value for value, so the two sets differ
     * only through ModTier.PLATINUM versus ModTier.FLAME_COPPER. Editing a number in one set does
     * not change the other.
     */
    public static final RegistryObject<Item> PLATINUM_SWORD = ITEMS.register("platinum_sword",
            () -> new SwordItem(ModTier.PLATINUM, 3, -2.4F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> PLATINUM_SHOVEL = ITEMS.register("platinum_shovel",
            () -> new ShovelItem(ModTier.PLATINUM, 1.5F, -3.0F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> PLATINUM_PICKAXE = ITEMS.register("platinum_pickaxe",
            () -> new PickaxeItem(ModTier.PLATINUM, 1, -2.8F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> PLATINUM_AXE = ITEMS.register("platinum_axe",
            () -> new AxeItem(ModTier.PLATINUM, 5.0F, -3.0F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> PLATINUM_HOE = ITEMS.register("platinum_hoe",
            () -> new HoeItem(ModTier.PLATINUM, -4, 0.0F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    /**
     * This entry takes the vanilla Tiers.NETHERITE rather than a ModTier, with a larger damage
     * argument (5) and a slower speed argument (-3.1F) than the swords above.
     */
    public static final RegistryObject<Item> GUARDIAN_GREATSWORD = ITEMS.register("guardian_greatsword",
            () -> new GuardianGreatswordItem(Tiers.NETHERITE, 5, -3.1F, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));

    /**
     * EMBER is the only entry built on ModTier.EMBER, with a damage argument of 0 and speed -2.9F.
     * It, FURY and ASH_HAMMER pass HadeanBreatheMod.FIRE to m_41497_ instead of Rarity.UNCOMMON.
     */
    public static final RegistryObject<Item> EMBER = ITEMS.register("ember",
            () -> new EmberItem(ModTier.EMBER, 0, -2.9F, new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<Item> FURY = ITEMS.register("fury",
            () -> new FuryItem(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<Item> ASH_HAMMER = ITEMS.register("ash_hammer",
            () -> new AshHammerItem(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));

    /**
     * m_41487_(1) appears only on this handcannon, ASH_SHIELD and LAVA_CHICKEN. It is the last
     * builder call here, after the FIRE value.
     */
    public static final RegistryObject<Item> BEAST_HANDCANNON = ITEMS.register("beast_handcannon",
            () -> new BeastHandcannonItem(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE).m_41487_(1)));

    /**
     * This is a stock ShieldItem rather than a subclass, so everything specific to it comes from
     * the Properties chain passed in.
     */
    public static final RegistryObject<Item> ASH_SHIELD = ITEMS.register("ash_shield",
            () -> new ShieldItem(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE).m_41487_(1)));

    /**
     * ModBlock.LAVA_CHICKEN.get() must stay inside the supplier. The block handle only resolves
     * after block registration, which Forge runs before items, and calling get() in the field
     * initializer would throw. This entry is a block item and also passes
     * HBFoodProperties.LAVA_CHICKEN to m_41489_, the only food-related call in this file.
     */
    public static final RegistryObject<Item> LAVA_CHICKEN = ITEMS.register("lava_chicken",
            () -> new LavaChickenBlockItem(ModBlock.LAVA_CHICKEN.get(), new Item.Properties()
                    .m_41497_(HadeanBreatheMod.FIRE).m_41487_(1).m_41486_().m_41489_(HBFoodProperties.LAVA_CHICKEN)));

    /**
     * Flame copper registers only a helmet and a chestplate, while platinum and the enforcer set
     * cover all four ArmorItem.Type slots. Each piece is a separate instance sharing one material
     * constant, and none of the armor sets set a rarity through m_41497_ except the enforcer
     * pieces.
     */
    public static final RegistryObject<Item> FLAME_COPPER_HELMET = ITEMS.register("flame_copper_helmet",
            () -> new FlameCopperArmorItem(ModArmorMaterial.FLAME_COPPER, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> FLAME_COPPER_CHESTPLATE = ITEMS.register("flame_copper_chestplate",
            () -> new FlameCopperArmorItem(ModArmorMaterial.FLAME_COPPER, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41486_()));
    /**
     * The platinum armor pairs PlatinumArmorItem with ModArmorMaterial.PLATINUM. The class and the
     * material are chosen independently, so changing one does not change the other.
     */
    public static final RegistryObject<Item> PLATINUM_HELMET = ITEMS.register("platinum_helmet",
            () -> new PlatinumArmorItem(ModArmorMaterial.PLATINUM, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> PLATINUM_CHESTPLATE = ITEMS.register("platinum_chestplate",
            () -> new PlatinumArmorItem(ModArmorMaterial.PLATINUM, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> PLATINUM_LEGGINGS = ITEMS.register("platinum_leggings",
            () -> new PlatinumArmorItem(ModArmorMaterial.PLATINUM, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> PLATINUM_BOOTS = ITEMS.register("platinum_boots",
            () -> new PlatinumArmorItem(ModArmorMaterial.PLATINUM, ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41486_()));
    /**
     * The enforcer pieces use ModArmorMaterial.HADERITE with EnforcerArmorItem. The hood is
     * registered with ArmorItem.Type.HELMET, so it occupies the helmet slot despite its name.
     */
    public static final RegistryObject<Item> ENFORCER_HOOD = ITEMS.register("enforcer_hood",
            () -> new EnforcerArmorItem(ModArmorMaterial.HADERITE, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<Item> ENFORCER_CHESTPLATE = ITEMS.register("enforcer_chestplate",
            () -> new EnforcerArmorItem(ModArmorMaterial.HADERITE, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<Item> ENFORCER_LEGGINGS = ITEMS.register("enforcer_leggings",
            () -> new EnforcerArmorItem(ModArmorMaterial.HADERITE, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<Item> ENFORCER_BOOTS = ITEMS.register("enforcer_boots",
            () -> new EnforcerArmorItem(ModArmorMaterial.HADERITE, ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));


    /**
     * Each block item wraps the ModBlock field of the same name, and its get() sits in the
     * supplier for the same ordering reason as LAVA_CHICKEN. The two ores take default Properties,
     * while the metal blocks just below call m_41486_.
     */
    public static final RegistryObject<Item> NETHER_FLAME_COPPER_ORE = ITEMS.register("nether_flame_copper_ore",
            () -> new BlockItem(ModBlock.NETHER_FLAME_COPPER_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> NETHER_PLATINUM_ORE = ITEMS.register("nether_platinum_ore",
            () -> new BlockItem(ModBlock.NETHER_PLATINUM_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> FLAME_COPPER_BLOCK = ITEMS.register("flame_copper_block",
            () -> new BlockItem(ModBlock.FLAME_COPPER_BLOCK.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> HADERITE_BLOCK = ITEMS.register("haderite_block",
            () -> new BlockItem(ModBlock.HADERITE_BLOCK.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> PLATINUM_BLOCK = ITEMS.register("platinum_block",
            () -> new BlockItem(ModBlock.PLATINUM_BLOCK.get(), new Item.Properties().m_41486_()));
    /**
     * BROKEN_GIANT_SWORD and ENFORCER_TREASURE_CHEST use their own BlockItem subclasses.
     * ENFORCER_ALTAR, between them, is a plain BlockItem, and all three call m_41486_.
     */
    public static final RegistryObject<Item> BROKEN_GIANT_SWORD = ITEMS.register("broken_giant_sword",
            () -> new BrokenGiantSwordBlockItem(ModBlock.BROKEN_GIANT_SWORD.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> ENFORCER_ALTAR = ITEMS.register("enforcer_altar",
            () -> new BlockItem(ModBlock.ENFORCER_ALTAR.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> ENFORCER_TREASURE_CHEST = ITEMS.register("enforcer_treasure_chest",
            () -> new EnforcerTreasureChestBlockItem(ModBlock.ENFORCER_TREASURE_CHEST.get(), new Item.Properties().m_41486_()));
    /**
     * From here to the end of the block items, the soul blackstone family, the three traps, the
     * door and the solid bricks all use plain BlockItem with default Properties and no builder
     * calls.
     */
    public static final RegistryObject<Item> SOUL_BLACKSTONE = ITEMS.register("soul_blackstone",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_STAIRS = ITEMS.register("soul_blackstone_stairs",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_WALL = ITEMS.register("soul_blackstone_wall",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_WALL.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_SLAB = ITEMS.register("soul_blackstone_slab",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> POLISHED_SOUL_BLACKSTONE = ITEMS.register("polished_soul_blackstone",
            () -> new BlockItem(ModBlock.POLISHED_SOUL_BLACKSTONE.get(), new Item.Properties()));
    public static final RegistryObject<Item> POLISHED_SOUL_BLACKSTONE_STAIRS = ITEMS.register("polished_soul_blackstone_stairs",
            () -> new BlockItem(ModBlock.POLISHED_SOUL_BLACKSTONE_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> POLISHED_SOUL_BLACKSTONE_WALL = ITEMS.register("polished_soul_blackstone_wall",
            () -> new BlockItem(ModBlock.POLISHED_SOUL_BLACKSTONE_WALL.get(), new Item.Properties()));
    public static final RegistryObject<Item> POLISHED_SOUL_BLACKSTONE_SLAB = ITEMS.register("polished_soul_blackstone_slab",
            () -> new BlockItem(ModBlock.POLISHED_SOUL_BLACKSTONE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_TILES = ITEMS.register("soul_blackstone_tiles",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_TILES.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_TILE_STAIRS = ITEMS.register("soul_blackstone_tile_stairs",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_TILE_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_TILE_WALL = ITEMS.register("soul_blackstone_tile_wall",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_TILE_WALL.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_TILE_SLAB = ITEMS.register("soul_blackstone_tile_slab",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_TILE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_BRICKS = ITEMS.register("soul_blackstone_bricks",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_BRICK_STAIRS = ITEMS.register("soul_blackstone_brick_stairs",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_BRICK_WALL = ITEMS.register("soul_blackstone_brick_wall",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_BRICK_WALL.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_BRICK_SLAB = ITEMS.register("soul_blackstone_brick_slab",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> POLISHED_SOUL_BLACKSTONE_BRICKS = ITEMS.register("polished_soul_blackstone_bricks",
            () -> new BlockItem(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS = ITEMS.register("polished_soul_blackstone_brick_stairs",
            () -> new BlockItem(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> POLISHED_SOUL_BLACKSTONE_BRICK_WALL = ITEMS.register("polished_soul_blackstone_brick_wall",
            () -> new BlockItem(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get(), new Item.Properties()));
    public static final RegistryObject<Item> POLISHED_SOUL_BLACKSTONE_BRICK_SLAB = ITEMS.register("polished_soul_blackstone_brick_slab",
            () -> new BlockItem(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get(), new Item.Properties()));
    /**
     * Chiseled, cracked and pillar variants have no stairs, wall or slab entries here, unlike the
     * base, polished, tile and brick variants above.
     */
    public static final RegistryObject<Item> CHISELED_SOUL_BLACKSTONE = ITEMS.register("chiseled_soul_blackstone",
            () -> new BlockItem(ModBlock.CHISELED_SOUL_BLACKSTONE.get(), new Item.Properties()));
    public static final RegistryObject<Item> CRACKED_SOUL_BLACKSTONE_BRICKS = ITEMS.register("cracked_soul_blackstone_bricks",
            () -> new BlockItem(ModBlock.CRACKED_SOUL_BLACKSTONE_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> CRACKED_SOUL_BLACKSTONE_TILES = ITEMS.register("cracked_soul_blackstone_tiles",
            () -> new BlockItem(ModBlock.CRACKED_SOUL_BLACKSTONE_TILES.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_PILLAR = ITEMS.register("soul_blackstone_pillar",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_PILLAR.get(), new Item.Properties()));
    /**
     * The traps are plain BlockItems, so using one from the hand only places the ModBlock it
     * wraps.
     */
    public static final RegistryObject<Item> SHOOTING_FLAME_TRAP = ITEMS.register("shooting_flame_trap",
            () -> new BlockItem(ModBlock.SHOOTING_FLAME_TRAP.get(), new Item.Properties()));
    public static final RegistryObject<Item> FLAME_EXPLODE_TRAP = ITEMS.register("flame_explode_trap",
            () -> new BlockItem(ModBlock.FLAME_EXPLODE_TRAP.get(), new Item.Properties()));
    public static final RegistryObject<Item> HADEAN_FIREBALL_TRAP = ITEMS.register("hadean_fireball_trap",
            () -> new BlockItem(ModBlock.HADEAN_FIREBALL_TRAP.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BLACKSTONE_DOOR = ITEMS.register("soul_blackstone_door",
            () -> new BlockItem(ModBlock.SOUL_BLACKSTONE_DOOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOLID_SOUL_BLACKSTONE_BRICKS = ITEMS.register("solid_soul_blackstone_bricks",
            () -> new BlockItem(ModBlock.SOLID_SOUL_BLACKSTONE_BRICKS.get(), new Item.Properties()));

    /**
     * ForgeSpawnEggItem receives the ModEntity RegistryObject itself, not its get() value, so the
     * entity type is looked up lazily and need not exist when this supplier runs. The two -1
     * arguments are the background and highlight tint colours; as ints, each has every bit set.
     */
    public static final RegistryObject<Item> FLAMED_HUSK_SPAWN_EGG = ITEMS.register("flamed_husk_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntity.FLAMED_HUSK, -1, -1, new Item.Properties()));
    public static final RegistryObject<Item> FLAME_GUARDIAN_SPAWN_EGG = ITEMS.register("flame_guardian_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntity.FLAME_GUARDIAN, -1, -1, new Item.Properties()));
    public static final RegistryObject<Item> MINI_HADEAN_GHAST_SPAWN_EGG = ITEMS.register("mini_hadean_ghast_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntity.MINI_HADEAN_GHAST, -1, -1, new Item.Properties()));
    public static final RegistryObject<Item> ARMORED_BEAST_SPAWN_EGG = ITEMS.register("armored_beast_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntity.ARMORED_BEAST, -1, -1, new Item.Properties()));
    /**
     * The three hadean spawn eggs add m_41497_ with FIRE. The four eggs above keep default
     * Properties, and none of the eggs call m_41486_.
     */
    public static final RegistryObject<Item> HADEAN_ENFORCER_SPAWN_EGG = ITEMS.register("hadean_enforcer_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntity.HADEAN_ENFORCER, -1, -1, new Item.Properties().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<Item> HADEAN_BLASTER_SPAWN_EGG = ITEMS.register("hadean_blaster_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntity.HADEAN_BLASTER, -1, -1, new Item.Properties().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<Item> HADEAN_SMASHER_SPAWN_EGG = ITEMS.register("hadean_smasher_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntity.HADEAN_SMASHER, -1, -1, new Item.Properties().m_41497_(HadeanBreatheMod.FIRE)));


}
