// Stand-in for Minecraft's TerrainAdjustment: how terrain is fitted around a structure.
package net.minecraft.world.level.levelgen.structure;

public enum TerrainAdjustment {
    BURY,
    BEARD_THIN
}
