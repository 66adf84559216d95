// Stand-in for Minecraft's Enemy: marks a hostile creature.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
