// Stand-in for Minecraft's JigsawStructure: a structure grown from a start template pool (its data: settings, pool, depth, start height, distance).
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.Map;
import java.util.Optional;

import com.google.gson.annotations.SerializedName;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public final class JigsawStructure extends Structure {
    private final String type = "minecraft:jigsaw";
    private final HolderSet<Biome> biomes;
    private final Map<MobCategory, ?> spawnOverrides;
    private final GenerationStep.Decoration step;
    @SerializedName("terrain_adaptation")
    private final TerrainAdjustment terrainAdaptation;
    private final Holder<StructureTemplatePool> startPool;
    private final ResourceLocation startJigsawName;
    @SerializedName("size")
    private final int maxDepth;
    private final HeightProvider startHeight;
    private final boolean useExpansionHack;
    private final Object projectStartToHeightmap;
    private final int maxDistanceFromCenter;

    public JigsawStructure(Structure.StructureSettings settings, Holder<StructureTemplatePool> startPool, Optional<ResourceLocation> startJigsawName, int maxDepth, HeightProvider startHeight, boolean useExpansionHack, Optional<?> projectStartToHeightmap, int maxDistanceFromCenter) {
        // The base constructor here discards the settings and leaves id null, whereas Minecraft's
        // Structure keeps the settings; the fields below hold them instead.
        super(settings);
        this.biomes = settings.biomes();
        this.spawnOverrides = settings.spawnOverrides();
        this.step = settings.step();
        this.terrainAdaptation = settings.terrainAdaptation();
        this.startPool = startPool;
        // Absent optionals become null fields here; Minecraft's keeps them as Optional.
        this.startJigsawName = startJigsawName.orElse(null);
        this.maxDepth = maxDepth;
        this.startHeight = startHeight;
        this.useExpansionHack = useExpansionHack;
        this.projectStartToHeightmap = projectStartToHeightmap.orElse(null);
        this.maxDistanceFromCenter = maxDistanceFromCenter;
    }
}
