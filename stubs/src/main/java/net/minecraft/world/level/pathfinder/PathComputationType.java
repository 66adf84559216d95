// Stand-in for Minecraft's PathComputationType: which kind of mover asks whether a block can be crossed.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND,
    WATER,
    AIR
}
