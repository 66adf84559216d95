// Stand-in for Minecraft's GenerationStep: the decoration steps the mod's features and structures run in.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration {
        UNDERGROUND_ORES,
        SURFACE_STRUCTURES,
        TOP_LAYER_MODIFICATION
    }
}
