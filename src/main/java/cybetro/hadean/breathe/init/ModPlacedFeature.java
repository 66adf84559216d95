/*
 * Builds placed features that decide where the two ore configurations from ModConfiguredFeature
 * appear in the world. bootstrap gets the configured-feature lookup from the data-generation
 * context and resolves each ore by its shared key. It then registers the ore with a list of
 * placement modifiers under a same-named key in the placed feature registry.
 */
package cybetro.hadean.breathe.init;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModPlacedFeature {
    public static final ResourceKey<PlacedFeature> NETHER_FLAME_COPPER_ORE = create("nether_flame_copper_ore");
    public static final ResourceKey<PlacedFeature> NETHER_PLATINUM_ORE = create("nether_platinum_ore");

    private static ResourceKey<PlacedFeature> create(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, ResourceLocation.fromNamespaceAndPath("hadean_breathe", name));
    }

    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // Each holder is fetched by key, so the placed and configured features stay linked only
        // while both classes use the same ResourceKey constants.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.m_255420_(Registries.f_256911_);

        // Modifiers apply in list order, each working on the positions produced by the one before.
        // The count therefore comes first, and the biome filter comes last and drops positions
        // whose biome does not carry this placed feature.
        PlacementUtils.m_254943_(context, NETHER_FLAME_COPPER_ORE, configuredFeatures.m_255043_(ModConfiguredFeature.NETHER_FLAME_COPPER_ORE),
                List.of(
                        CountPlacement.m_191628_(14),  // How many per chunk
                        InSquarePlacement.m_191715_(),
                        HeightRangePlacement.m_191680_(
                                VerticalAnchor.m_158922_(10),  // Min Y
                                VerticalAnchor.m_158922_(118)) // Max Y
                ,
                        BiomeFilter.m_191561_()));

        // Platinum is sparser and lies lower than copper: 6 attempts per chunk against 14, and a
        // top Y of 85 against 118, with the same bottom Y of 10.
        PlacementUtils.m_254943_(context, NETHER_PLATINUM_ORE, configuredFeatures.m_255043_(ModConfiguredFeature.NETHER_PLATINUM_ORE),
                List.of(
                        CountPlacement.m_191628_(6),  // How many per chunk
                        InSquarePlacement.m_191715_(),
                        HeightRangePlacement.m_191680_(
                                VerticalAnchor.m_158922_(10),  // Min Y
                                VerticalAnchor.m_158922_(85)) // Max Y
                            ,
                        BiomeFilter.m_191561_()));
    }
}
