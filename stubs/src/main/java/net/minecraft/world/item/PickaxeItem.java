// Stand-in for Minecraft's PickaxeItem: a pickaxe, a DiggerItem of its tier.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super((float) attackDamageModifier, attackSpeedModifier, tier, properties);
    }
}
