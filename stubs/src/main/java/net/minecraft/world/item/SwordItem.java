// Stand-in for Minecraft's SwordItem: a tiered weapon whose damage is its modifier plus the tier's bonus.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class SwordItem extends TieredItem {
    private final float attackDamage;
    /** Added to the base attack speed of 4 (attribute modifiers are not modelled here). */
    private final float attackSpeedModifier;

    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamageModifier + tier.m_6631_();
        this.attackSpeedModifier = attackSpeedModifier;
    }

    /** getDamage: the attack damage the sword adds */
    public float m_43299_() {
        return attackDamage;
    }

    /** hurtEnemy: each hit costs one durability */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, entity -> { });
        return true;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }
}
