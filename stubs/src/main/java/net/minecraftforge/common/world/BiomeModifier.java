// Stand-in for Forge's BiomeModifier: a datapack entry that changes biomes.
package net.minecraftforge.common.world;

public interface BiomeModifier {
}
