// Stand-in for Minecraft's HeightRangePlacement: picks each try's height from a height provider.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;

/**
 * This stub stores the provider only; Minecraft's sets each position to a sampled height.
 */
public class HeightRangePlacement extends PlacementModifier {
    private final HeightProvider height;

    private HeightRangePlacement(HeightProvider height) {
        super("minecraft:height_range");
        this.height = height;
    }

    /** uniform */
    public static HeightRangePlacement m_191680_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new HeightRangePlacement(UniformHeight.m_162034_(minInclusive, maxInclusive));
    }
}
