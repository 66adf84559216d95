// Stand-in for Minecraft's CombatRules: how much of a hit armour lets through.
package net.minecraft.world.damagesource;

public class CombatRules {
    /** getDamageAfterAbsorb: armour takes 4% a point of what toughness leaves it, at least a fifth of it and at most 80% */
    public static float m_19272_(float damage, float armor, float toughness) {
        float f = 2.0F + toughness / 4.0F;
        float f1 = Math.max(armor * 0.2F, Math.min(armor - damage / f, 20.0F));
        return damage * (1.0F - f1 / 25.0F);
    }
}
