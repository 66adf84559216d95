// Stand-in for Minecraft's ParticleTypes: the vanilla particle types the mod sends, registered under their vanilla ids.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public class ParticleTypes {
    /** FLAME */
    public static final SimpleParticleType f_123744_ = register("flame", new SimpleParticleType(false));
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = register("smoke", new SimpleParticleType(false));
    /** CAMPFIRE_SIGNAL_SMOKE */
    public static final SimpleParticleType f_123778_ = register("campfire_signal_smoke", new SimpleParticleType(true));
    /** EXPLOSION */
    public static final SimpleParticleType f_123813_ = register("explosion", new SimpleParticleType(true));
    /** BLOCK: block breaking bits showing a block state */
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<BlockParticleOption>(false, BlockParticleOption.DESERIALIZER) {
        private final Codec<BlockParticleOption> codec = BlockParticleOption.codec(this);

        @Override
        public Codec<BlockParticleOption> m_7652_() {
            return codec;
        }
    });

    private static <T extends ParticleType<?>> T register(String name, T type) {
        // Registers into Forge's active registry, unlike vanilla, which registers into its
        // built-in particle type registry.
        RegistryManager.ACTIVE.getRegistry(Registries.f_256890_).register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
