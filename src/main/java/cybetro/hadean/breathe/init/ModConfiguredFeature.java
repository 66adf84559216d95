/*
 * Defines the keys and data for two Nether ore configured features. create turns a path into a key
 * in the hadean_breathe namespace. bootstrap receives a data-generation context and registers an
 * ore configuration under each key; ModPlacedFeature later looks up these same keys.
 */
package cybetro.hadean.breathe.init;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeature {
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_FLAME_COPPER_ORE = create("nether_flame_copper_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_PLATINUM_ORE = create("nether_platinum_ore");

    /**
     * Namespaces every key, so "nether_platinum_ore" becomes hadean_breathe:nether_platinum_ore in
     * the configured feature registry.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> create(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, ResourceLocation.fromNamespaceAndPath("hadean_breathe", name));
    }

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // Both ores use the same tag match test, so each replaces only blocks in that tag. Copper
        // veins are sized 4 and platinum veins 3, and neither discards any blocks.
        FeatureUtils.m_254977_(context, NETHER_FLAME_COPPER_ORE, Feature.f_159727_,
                new OreConfiguration(List.of(
                            OreConfiguration.m_161021_(new TagMatchTest(BlockTags.f_13062_),
                                    ModBlock.NETHER_FLAME_COPPER_ORE.get().m_49966_())), 4, 0.0F)); // Veinsize, Discardchance

        FeatureUtils.m_254977_(context, NETHER_PLATINUM_ORE, Feature.f_159727_,
                new OreConfiguration(List.of(
                        OreConfiguration.m_161021_(new TagMatchTest(BlockTags.f_13062_),
                                ModBlock.NETHER_PLATINUM_ORE.get().m_49966_())), 3, 0.0F)); // Veinsize, Discardchance
    }
}
