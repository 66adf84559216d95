// Stand-in for Minecraft's HoeItem: a hoe, a DiggerItem of its tier.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super((float) attackDamageModifier, attackSpeedModifier, tier, properties);
    }
}
