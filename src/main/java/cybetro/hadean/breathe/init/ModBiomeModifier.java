/*
 * Two biome modifier keys are declared under the hadean_breathe namespace. In bootstrap, each key
 * is bound to a Forge modifier that adds one placed ore feature to the biomes of a tag during the
 * underground-ores step. The placed-feature and biome lookups come from the context, and the
 * placed-feature keys come from ModPlacedFeature, so those entries must exist alongside these.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeModifier {

    public static final ResourceKey<BiomeModifier> NETHER_FLAME_COPPER_ORE = create("nether_flame_copper_ore");
    public static final ResourceKey<BiomeModifier> NETHER_PLATINUM_ORE = create("nether_platinum_ore");

    /**
     * Names must be unique within the biome modifier registry, since the namespace is shared.
     */
    private static ResourceKey<BiomeModifier> create(String name){
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("hadean_breathe", name));
    }

    public static void bootstrap(BootstapContext<BiomeModifier> context){
        HolderGetter<PlacedFeature> placedFeatures = context.m_255420_(Registries.f_256988_);
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);

        // Both modifiers use the same biome tag and step and differ only in the placed feature
        // added.
        context.m_255272_(NETHER_FLAME_COPPER_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeature.NETHER_FLAME_COPPER_ORE)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(NETHER_PLATINUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeature.NETHER_PLATINUM_ORE)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
    }

}
