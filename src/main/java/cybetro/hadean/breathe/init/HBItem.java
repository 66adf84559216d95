/*
 * Declares the mod's items as lazily built entries in one DeferredRegister, ITEMS. Each field
 * holds the RegistryObject that register returns, and its supplier runs only when the item
 * registry is filled. Block lookups, entity handles and the mod's item class constructors are
 * therefore only touched at that point. Other code reads the live Item through get() on these
 * handles, which works only after registration has run.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import cybetro.hadean.breathe.HBFoodProperties;
import cybetro.hadean.breathe.HadeanBreatheMod;
import cybetro.hadean.breathe.item.AshHammerItem;
import cybetro.hadean.breathe.item.EmberItem;
import cybetro.hadean.breathe.item.EnforcerArmorItem;
import cybetro.hadean.breathe.item.FlameCopperArmorItem;
import cybetro.hadean.breathe.item.FuryItem;
import cybetro.hadean.breathe.item.GuardianGreatswordItem;
import cybetro.hadean.breathe.item.HadeanEchoItem;
import cybetro.hadean.breathe.item.LavaChickenBlockItem;
import cybetro.hadean.breathe.item.SmithingTemplateItem;

public class HBItem {
    /**
     * Registry names below are joined to this namespace, so "flamed_bone" becomes
     * hadean_breathe:flamed_bone. ITEMS must itself be registered with the mod event bus before
     * any supplier here runs.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "hadean_breathe");

    /**
     * The plain materials in this block use the vanilla Item class with no behaviour of their own.
     */
    public static final RegistryObject<Item> FLAMED_BONE = ITEMS.register(
            "flamed_bone", () -> new Item(new Item.Properties().m_41486_()));

    public static final RegistryObject<Item> GUARDIAN_SHARD = ITEMS.register(
            "guardian_shard", () -> new Item(new Item.Properties().m_41486_()));

    public static final RegistryObject<Item> RAW_FLAME_COPPER = ITEMS.register(
            "raw_flame_copper", () -> new Item(new Item.Properties().m_41486_()));

    public static final RegistryObject<Item> FLAME_COPPER_INGOT = ITEMS.register(
            "flame_copper_ingot", () -> new Item(new Item.Properties().m_41486_()));

    /**
     * HadeanBreatheMod.FIRE goes into the same m_41497_ call that other entries give
     * Rarity.UNCOMMON, so it is a Rarity value.
     */
    public static final RegistryObject<Item> HADERITE_INGOT = ITEMS.register(
            "haderite_ingot", () -> new Item(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));

    public static final RegistryObject<Item> HADEAN_BULLET = ITEMS.register(
            "hadean_bullet", () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> HADEAN_ECHO = ITEMS.register(
            "hadean_echo", () -> new HadeanEchoItem(new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));

    /**
     * The method reference serves as the supplier, so createFlamedUpgradeTemplate must take no
     * arguments and return an Item.
     */
    public static final RegistryObject<Item> FLAMED_UPGRADE_SMITHING_TEMPLATE = ITEMS.register(
            "flamed_upgrade_smithing_template", SmithingTemplateItem::createFlamedUpgradeTemplate);

    /**
     * The greatsword gets vanilla Tiers.NETHERITE with 5 and -3.1f, while EMBER gets HBTier.EMBER
     * with 0 and -2.9F; each item class decides how it applies these numbers.
     */
    public static final RegistryObject<Item> GUARDIAN_GREATSWORD = ITEMS.register(
            "guardian_greatsword", () -> new GuardianGreatswordItem(Tiers.NETHERITE, 5, -3.1f, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> EMBER = ITEMS.register(
            "ember", () -> new EmberItem(HBTier.EMBER, 0, -2.9F, new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));

    public static final RegistryObject<Item> FURY = ITEMS.register(
            "fury", () -> new FuryItem(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));

    //TOOLS
    public static final RegistryObject<Item> ASH_HAMMER = ITEMS.register(
            "ash_hammer", () -> new AshHammerItem(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));

    /**
     * The vanilla ShieldItem is used directly, and m_41487_ is given 1, as it is for LAVA_CHICKEN.
     */
    public static final RegistryObject<Item> ASH_SHIELD = ITEMS.register(
            "ash_shield", () -> new ShieldItem(new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE).m_41487_(1)));

    /**
     * HBBlock.LAVA_CHICKEN.get() sits inside the supplier, not in the field initialiser, because
     * the block handle is empty until blocks are registered. Forge registers blocks before items,
     * so the call succeeds here.
     */
    public static final RegistryObject<Item> LAVA_CHICKEN = ITEMS.register(
            "lava_chicken", () -> new LavaChickenBlockItem(HBBlock.LAVA_CHICKEN.get(), new Item.Properties().m_41497_(HadeanBreatheMod.FIRE).m_41487_(1).m_41486_().m_41489_(HBFoodProperties.LAVA_CHICKEN)));

    //ARMOR
    public static final RegistryObject<Item> FLAME_COPPER_HELMET = ITEMS.register(
                "flame_copper_helmet", () -> new FlameCopperArmorItem(HBArmorMaterial.FLAME_COPPER, ArmorItem.Type.HELMET, new Item.Properties().m_41486_()));

    /**
     * Both flame copper pieces share HBArmorMaterial.FLAME_COPPER and differ only in
     * ArmorItem.Type, which picks the equipment slot.
     */
    public static final RegistryObject<Item> FLAME_COPPER_CHESTPLATE = ITEMS.register(
                "flame_copper_chestplate", () -> new FlameCopperArmorItem(HBArmorMaterial.FLAME_COPPER, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_()));


    /**
     * The four enforcer pieces share HBArmorMaterial.HADERITE and the FIRE rarity.
     */
    public static final RegistryObject<Item> ENFORCER_HOOD = ITEMS.register(
                "enforcer_hood", () -> new EnforcerArmorItem(HBArmorMaterial.HADERITE, ArmorItem.Type.HELMET, new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));

    public static final RegistryObject<Item> ENFORCER_CHESTPLATE = ITEMS.register(
                "enforcer_chestplate", () -> new EnforcerArmorItem(HBArmorMaterial.HADERITE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));

    public static final RegistryObject<Item> ENFORCER_LEGGINGS = ITEMS.register(
                "enforcer_leggings", () -> new EnforcerArmorItem(HBArmorMaterial.HADERITE, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));

    public static final RegistryObject<Item> ENFORCER_BOOTS = ITEMS.register(
                "enforcer_boots", () -> new EnforcerArmorItem(HBArmorMaterial.HADERITE, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().m_41497_(HadeanBreatheMod.FIRE)));



    //BLOCKS
    public static final RegistryObject<Item> NETHER_FLAME_COPPER_ORE  = ITEMS.register(
            "nether_flame_copper_ore", () -> new BlockItem(HBBlock.NETHER_FLAME_COPPER_ORE.get(), new Item.Properties()));

    /**
     * Each block item calls get() inside its supplier, for the same ordering reason as
     * LAVA_CHICKEN.
     */
    public static final RegistryObject<Item> ENFORCER_ALTAR  = ITEMS.register(
            "enforcer_altar", () -> new BlockItem(HBBlock.ENFORCER_ALTAR.get(), new Item.Properties().m_41486_()));

    public static final RegistryObject<Item> ENFORCER_TREASURE_CHEST  = ITEMS.register(
            "enforcer_treasure_chest", () -> new BlockItem(HBBlock.ENFORCER_TREASURE_CHEST.get(), new Item.Properties().m_41486_()));


    //Spawn Eggs
    public static final RegistryObject<Item> FLAMED_HUSK_SPAWN_EGG  = ITEMS.register(
            "flamed_husk_spawn_egg", () -> new ForgeSpawnEggItem(HBEntity.FLAMED_HUSK, -1, -1, new Item.Properties()));

    /**
     * Each egg passes the HBEntity handle itself rather than calling get(), since
     * ForgeSpawnEggItem takes a supplier and resolves the entity type later. Both colour arguments
     * get the same value, -1.
     */
    public static final RegistryObject<Item> FLAME_GUARDIAN_SPAWN_EGG  = ITEMS.register(
            "flame_guardian_spawn_egg", () -> new ForgeSpawnEggItem(HBEntity.FLAME_GUARDIAN, -1, -1, new Item.Properties()));

    public static final RegistryObject<Item> ARMORED_BEAST_SPAWN_EGG  = ITEMS.register(
            "armored_beast_spawn_egg", () -> new ForgeSpawnEggItem(HBEntity.ARMORED_BEAST, -1, -1, new Item.Properties()));

    /**
     * The three hadean mob eggs also take the FIRE rarity, unlike the three eggs above.
     */
    public static final RegistryObject<Item> HADEAN_ENFORCER_SPAWN_EGG  = ITEMS.register(
            "hadean_enforcer_spawn_egg", () -> new ForgeSpawnEggItem(HBEntity.HADEAN_ENFORCER, -1, -1, new Item.Properties().m_41497_(HadeanBreatheMod.FIRE)));

    public static final RegistryObject<Item> HADEAN_BLASTER_SPAWN_EGG  = ITEMS.register(
            "hadean_blaster_spawn_egg", () -> new ForgeSpawnEggItem(HBEntity.HADEAN_BLASTER, -1, -1, new Item.Properties().m_41497_(HadeanBreatheMod.FIRE)));

    public static final RegistryObject<Item> HADEAN_SMASHER_SPAWN_EGG  = ITEMS.register(
            "hadean_smasher_spawn_egg", () -> new ForgeSpawnEggItem(HBEntity.HADEAN_SMASHER, -1, -1, new Item.Properties().m_41497_(HadeanBreatheMod.FIRE)));

}
