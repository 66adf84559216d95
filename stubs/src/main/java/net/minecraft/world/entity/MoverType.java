// Stand-in for Minecraft's MoverType: what moved an entity (passed to Entity.move).
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
