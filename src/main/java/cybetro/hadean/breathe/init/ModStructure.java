/*
 * Defines the keys and data-generation definitions for three jigsaw structures. create turns a
 * name into a key in the structure registry, and bootstrap, run with a data generator's bootstrap
 * context, looks up biome and template pool holders and registers one JigsawStructure per key.
 * Each structure starts from the same-named pool in ModTemplatePool, and ModStructureSet refers to
 * these keys to place them.
 */
package cybetro.hadean.breathe.init;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

public class ModStructure {
    public static final ResourceKey<Structure> ABANDONED_CAMPSITE = create("abandoned_campsite");
    public static final ResourceKey<Structure> BLACKSTONE_TEMPLE = create("blackstone_temple");
    public static final ResourceKey<Structure> ENFORCER_ARENA = create("enforcer_arena");

    /**
     * For example, create("enforcer_arena") gives hadean_breathe:enforcer_arena; ModStructureSet
     * looks structures up by these same keys.
     */
    public static ResourceKey<Structure> create(String name) {
        return ResourceKey.m_135785_(Registries.f_256944_, ResourceLocation.fromNamespaceAndPath("hadean_breathe", name));
    }
    public static void bootstrap(BootstapContext<Structure> structureBootstapContext) {
        // Both lookups come from the context, so every pool key used below has to be registered by
        // ModTemplatePool.bootstrap in the same data run for the references to resolve.
        HolderGetter<Biome> biomeGetter = structureBootstapContext.m_255420_(Registries.f_256952_);
        HolderGetter<StructureTemplatePool> templatePoolGetter = structureBootstapContext.m_255420_(Registries.f_256948_);
        // Campsite: one biome tag, surface-structure step, thin beard under its base. No heightmap
        // projection is given, so the start height is an absolute Y picked uniformly from 32 to
        // 64. Jigsaw depth is 1, and pieces stay within 32 blocks of the start.
        structureBootstapContext.m_255272_(
                ABANDONED_CAMPSITE,
                new JigsawStructure(
                        new Structure.StructureSettings(biomeGetter.m_254956_(BiomeTags.f_207612_), Map.of(), GenerationStep.Decoration.SURFACE_STRUCTURES, TerrainAdjustment.BEARD_THIN),
                        templatePoolGetter.m_255043_(ModTemplatePool.ABANDONED_CAMPSITE),
                        Optional.empty(),
                        1,
                        UniformHeight.m_162034_(VerticalAnchor.m_158922_(32), VerticalAnchor.m_158922_(64)),
                        false,
                        Optional.empty(),
                        32
                )
        );
        // Temple: same biome tag and terrain handling as the campsite, but its start sits higher,
        // between Y 48 and 96, and pieces may reach 48 blocks from the start.
        structureBootstapContext.m_255272_(
                BLACKSTONE_TEMPLE,
                new JigsawStructure(
                        new Structure.StructureSettings(biomeGetter.m_254956_(BiomeTags.f_207612_), Map.of(), GenerationStep.Decoration.SURFACE_STRUCTURES, TerrainAdjustment.BEARD_THIN),
                        templatePoolGetter.m_255043_(ModTemplatePool.BLACKSTONE_TEMPLE),
                        Optional.empty(),
                        1,
                        UniformHeight.m_162034_(VerticalAnchor.m_158922_(48), VerticalAnchor.m_158922_(96)),
                        false,
                        Optional.empty(),
                        48
                )
        );
        // Arena: limited to two listed biomes instead of a tag, generated in the
        // top-layer-modification step and buried into terrain. Its start lies between Y 32 and 48
        // and it has the widest reach, 116 blocks, under the jigsaw limit of 128.
        structureBootstapContext.m_255272_(
                ENFORCER_ARENA,
                new JigsawStructure(
                        new Structure.StructureSettings(HolderSet.m_205809_(biomeGetter.m_255043_(Biomes.f_48209_), biomeGetter.m_255043_(Biomes.f_48199_)), Map.of(), GenerationStep.Decoration.TOP_LAYER_MODIFICATION, TerrainAdjustment.BURY),
                        templatePoolGetter.m_255043_(ModTemplatePool.ENFORCER_ARENA),
                        Optional.empty(),
                        1,
                        UniformHeight.m_162034_(VerticalAnchor.m_158922_(32), VerticalAnchor.m_158922_(48)),
                        false,
                        Optional.empty(),
                        116
                )
        );
    }
}
