// Stand-in for Minecraft's RandomSpreadType: how a random spread picks offsets.
package net.minecraft.world.level.levelgen.structure.placement;

public enum RandomSpreadType {
    LINEAR
}
