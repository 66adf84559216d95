// Stand-in for Minecraft's Biomes: the keys of the vanilla biomes the mod names.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Biomes {
    /** SOUL_SAND_VALLEY */
    public static final ResourceKey<Biome> f_48199_ = create("soul_sand_valley");
    /** NETHER_WASTES */
    public static final ResourceKey<Biome> f_48209_ = create("nether_wastes");

    private Biomes() {
    }

    private static ResourceKey<Biome> create(String name) {
        return ResourceKey.m_135785_(Registries.f_256952_, ResourceLocation.withDefaultNamespace(name));
    }
}
