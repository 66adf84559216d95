// Replacement for cybetro.lib's damage types: LASER_BEAM, the key of the beam damage (its data file is data/cybetrolib/damage_type/laser_beam.json).
package cybetro.lib.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class VLDamageType {
    public static final ResourceKey<DamageType> LASER_BEAM = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("cybetrolib", "laser_beam"));
}
