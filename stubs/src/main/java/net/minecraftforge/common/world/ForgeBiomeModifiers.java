// Stand-in for Forge's ForgeBiomeModifiers: the add_features biome modifier.
package net.minecraftforge.common.world;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class ForgeBiomeModifiers {
    private ForgeBiomeModifiers() {
    }

    /** Adds the features to the biomes at the step; written as {"type": "forge:add_features", ...}. */
    public static final class AddFeaturesBiomeModifier implements BiomeModifier {
        private final String type = "forge:add_features";
        private final HolderSet<Biome> biomes;
        private final HolderSet<PlacedFeature> features;
        private final GenerationStep.Decoration step;

        public AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step) {
            this.biomes = biomes;
            this.features = features;
            this.step = step;
        }
    }
}
