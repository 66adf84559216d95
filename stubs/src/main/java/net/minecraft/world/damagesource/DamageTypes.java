// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types the mod names.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    /** MAGIC */
    ResourceKey<DamageType> f_268515_ = key("magic");
    /** INDIRECT_MAGIC */
    ResourceKey<DamageType> f_268530_ = key("indirect_magic");
    /** WITHER */
    ResourceKey<DamageType> f_268493_ = key("wither");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.withDefaultNamespace(name));
    }
}
