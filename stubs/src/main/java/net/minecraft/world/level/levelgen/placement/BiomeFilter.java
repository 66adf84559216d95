// Stand-in for Minecraft's BiomeFilter: keeps only positions whose biome has the feature.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementModifier {
    private BiomeFilter() {
        super("minecraft:biome");
    }

    /** biome */
    public static BiomeFilter m_191561_() {
        return new BiomeFilter();
    }
}
