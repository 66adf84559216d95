// Stand-in for Minecraft's SmithingTemplateItem: a smithing template whose tooltip tells what it applies to and needs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class SmithingTemplateItem extends Item {
    private static final Component APPLIES_TO_TITLE = Component.m_237115_("item.minecraft.smithing_template.applies_to").m_130940_(ChatFormatting.GRAY);
    private static final Component INGREDIENTS_TITLE = Component.m_237115_("item.minecraft.smithing_template.ingredients").m_130940_(ChatFormatting.GRAY);

    private final Component appliesTo;
    private final Component ingredients;
    private final Component upgradeDescription;
    private final Component baseSlotDescription;
    private final Component additionsSlotDescription;
    private final List<ResourceLocation> baseSlotEmptyIcons;
    private final List<ResourceLocation> additionalSlotEmptyIcons;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription,
                                Component baseSlotDescription, Component additionsSlotDescription,
                                List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
        super(new Item.Properties());
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
        this.upgradeDescription = upgradeDescription;
        this.baseSlotDescription = baseSlotDescription;
        this.additionsSlotDescription = additionsSlotDescription;
        this.baseSlotEmptyIcons = baseSlotEmptyIcons;
        this.additionalSlotEmptyIcons = additionalSlotEmptyIcons;
    }

    /** appendHoverText: the upgrade, then what it applies to, then its ingredients */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(upgradeDescription);
        tooltip.add(Component.m_237113_(""));
        tooltip.add(APPLIES_TO_TITLE);
        // Added as given; vanilla prefixes appliesTo and ingredients with a space, so each sits
        // indented under its title.
        tooltip.add(appliesTo);
        tooltip.add(INGREDIENTS_TITLE);
        tooltip.add(ingredients);
    }
}
