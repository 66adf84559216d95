// Stand-in for Minecraft's DiggerItem: a tiered tool (pickaxe, axe, shovel, hoe) with attack damage and speed.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class DiggerItem extends TieredItem {
    private final float attackDamage;
    /** Added to the base attack speed of 4 (attribute modifiers are not modelled here). */
    private final float attackSpeedModifier;

    /** Vanilla's also takes the tag of blocks the tool mines; block mining is not modelled here. */
    public DiggerItem(float attackDamageModifier, float attackSpeedModifier, Tier tier, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamageModifier + tier.m_6631_();
        this.attackSpeedModifier = attackSpeedModifier;
    }

    /** getAttackDamage */
    public float m_41008_() {
        return attackDamage;
    }

    /** hurtEnemy: each hit costs two durability */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, entity -> { });
        return true;
    }
}
