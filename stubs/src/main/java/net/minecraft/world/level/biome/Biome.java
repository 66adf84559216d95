// Stand-in for Minecraft's Biome: only named through keys and tags by the mod's world generation data.
package net.minecraft.world.level.biome;

public final class Biome {
    private Biome() {
    }
}
