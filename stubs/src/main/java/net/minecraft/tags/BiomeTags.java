// Stand-in for Minecraft's BiomeTags: the vanilla biome tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    /** IS_NETHER */
    public static final TagKey<Biome> f_207612_ = TagKey.m_203882_(Registries.f_256952_, ResourceLocation.withDefaultNamespace("is_nether"));

    private BiomeTags() {
    }
}
