package cybetro.hadean.breathe.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Smithing templates of the mod. The flamed upgrade is shaped like vanilla's netherite upgrade:
 * it takes a tool, weapon or armour piece as base and an ingot as addition, and its tooltip
 * lines use this mod's translation keys.
 */
public class SmithingTemplateItem extends net.minecraft.world.item.SmithingTemplateItem {
    /**
     * Tooltip headings are gray and the descriptions under them blue, as on vanilla templates.
     */
    private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;
    private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;

    private static final Component FLAMED_UPGRADE_APPLIES_TO = Component.m_237115_(
            "item.hadean_breathe.smithing_template.flamed_upgrade.applies_to").m_130940_(DESCRIPTION_FORMAT);
    private static final Component FLAMED_UPGRADE_INGREDIENTS = Component.m_237115_(
            "item.hadean_breathe.smithing_template.flamed_upgrade.ingredients").m_130940_(DESCRIPTION_FORMAT);
    private static final Component FLAMED_UPGRADE = Component.m_237115_(
            "upgrade.hadean_breathe.flamed_upgrade").m_130940_(TITLE_FORMAT);
    private static final Component FLAMED_UPGRADE_BASE_SLOT_DESCRIPTION = Component.m_237115_(
            "item.hadean_breathe.smithing_template.flamed_upgrade.base_slot_description");
    private static final Component FLAMED_UPGRADE_ADDITIONS_SLOT_DESCRIPTION = Component.m_237115_(
            "item.hadean_breathe.smithing_template.flamed_upgrade.additions_slot_description");

    /**
     * Vanilla's empty-slot sprites, shown in turn in the smithing table's empty slots.
     */
    private static final ResourceLocation EMPTY_SLOT_HELMET = ResourceLocation.withDefaultNamespace("item/empty_armor_slot_helmet");
    private static final ResourceLocation EMPTY_SLOT_CHESTPLATE = ResourceLocation.withDefaultNamespace("item/empty_armor_slot_chestplate");
    private static final ResourceLocation EMPTY_SLOT_LEGGINGS = ResourceLocation.withDefaultNamespace("item/empty_armor_slot_leggings");
    private static final ResourceLocation EMPTY_SLOT_BOOTS = ResourceLocation.withDefaultNamespace("item/empty_armor_slot_boots");
    private static final ResourceLocation EMPTY_SLOT_HOE = ResourceLocation.withDefaultNamespace("item/empty_slot_hoe");
    private static final ResourceLocation EMPTY_SLOT_AXE = ResourceLocation.withDefaultNamespace("item/empty_slot_axe");
    private static final ResourceLocation EMPTY_SLOT_SWORD = ResourceLocation.withDefaultNamespace("item/empty_slot_sword");
    private static final ResourceLocation EMPTY_SLOT_SHOVEL = ResourceLocation.withDefaultNamespace("item/empty_slot_shovel");
    private static final ResourceLocation EMPTY_SLOT_PICKAXE = ResourceLocation.withDefaultNamespace("item/empty_slot_pickaxe");
    private static final ResourceLocation EMPTY_SLOT_INGOT = ResourceLocation.withDefaultNamespace("item/empty_slot_ingot");

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription,
                                Component baseSlotDescription, Component additionsSlotDescription,
                                List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
        super(appliesTo, ingredients, upgradeDescription, baseSlotDescription, additionsSlotDescription,
                baseSlotEmptyIcons, additionalSlotEmptyIcons);
    }

    /**
     * ModItem registers the result of this factory under flamed_upgrade_smithing_template. A new
     * item is built on every call.
     */
    public static SmithingTemplateItem createFlamedUpgradeTemplate() {
        return new SmithingTemplateItem(FLAMED_UPGRADE_APPLIES_TO, FLAMED_UPGRADE_INGREDIENTS, FLAMED_UPGRADE,
                FLAMED_UPGRADE_BASE_SLOT_DESCRIPTION, FLAMED_UPGRADE_ADDITIONS_SLOT_DESCRIPTION,
                createFlamedUpgradeIconList(), createFlamedUpgradeMaterialList());
    }

    /**
     * The base slot cycles through every piece the flamed upgrade recipes take: armour, sword and
     * tools, in vanilla's netherite order.
     */
    private static List<ResourceLocation> createFlamedUpgradeIconList() {
        return List.of(EMPTY_SLOT_HELMET, EMPTY_SLOT_SWORD, EMPTY_SLOT_CHESTPLATE, EMPTY_SLOT_PICKAXE,
                EMPTY_SLOT_LEGGINGS, EMPTY_SLOT_AXE, EMPTY_SLOT_BOOTS, EMPTY_SLOT_HOE, EMPTY_SLOT_SHOVEL);
    }

    private static List<ResourceLocation> createFlamedUpgradeMaterialList() {
        return List.of(EMPTY_SLOT_INGOT);
    }
}
