// Stand-in for Minecraft's FeatureUtils: registers a configured feature from a feature and its configuration.
package net.minecraft.data.worldgen.features;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeatureUtils {
    /** register */
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> void m_254977_(BootstapContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC config) {
        context.m_255272_(key, new ConfiguredFeature<>(feature, config));
    }
}
