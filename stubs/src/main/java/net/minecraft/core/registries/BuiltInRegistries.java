// Stand-in for Minecraft's BuiltInRegistries: the particle type registry, seen through Forge's live registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public class BuiltInRegistries {
    /** PARTICLE_TYPE */
    public static final Registry<ParticleType<?>> f_257034_ = new Registry<>() {
        @Override
        public ResourceLocation m_7981_(ParticleType<?> value) {
            return RegistryManager.ACTIVE.getRegistry(Registries.f_256890_).getKey(value);
        }
    };
}
