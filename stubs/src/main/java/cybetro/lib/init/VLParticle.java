// Replacement for cybetro.lib's particle types: one registered type per options class of the lib.
package cybetro.lib.init;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import cybetro.lib.client.particle.OrbLightningParticle;
import cybetro.lib.particle.DuckHorizontalRippleParticleOptions;
import cybetro.lib.particle.EntityTrailParticleOptions;
import cybetro.lib.particle.FlashParticleOptions;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.particle.SmokeParticleOptions;
import cybetro.lib.particle.SpinTrailParticleOptions;
import cybetro.lib.particle.TrailParticleOptions;
import cybetro.lib.particle.VerticalRippleParticleOptions;

public class VLParticle {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "cybetrolib");

    public static final RegistryObject<ParticleType<HorizontalRippleParticleOptions>> HORIZONTAL_RIPPLE = PARTICLE_TYPES.register("horizontal_ripple",
            () -> new ParticleType<HorizontalRippleParticleOptions>(false, HorizontalRippleParticleOptions.DESERIALIZER) {
                @Override
                public Codec<HorizontalRippleParticleOptions> m_7652_() {
                    return HorizontalRippleParticleOptions.CODEC;
                }
            });

    public static final RegistryObject<ParticleType<DuckHorizontalRippleParticleOptions>> DUCK_HORIZONTAL_RIPPLE = PARTICLE_TYPES.register("duck_horizontal_ripple",
            () -> new ParticleType<DuckHorizontalRippleParticleOptions>(false, DuckHorizontalRippleParticleOptions.DESERIALIZER) {
                @Override
                public Codec<DuckHorizontalRippleParticleOptions> m_7652_() {
                    return DuckHorizontalRippleParticleOptions.CODEC;
                }
            });

    public static final RegistryObject<ParticleType<VerticalRippleParticleOptions>> VERTICAL_RIPPLE = PARTICLE_TYPES.register("vertical_ripple",
            () -> new ParticleType<VerticalRippleParticleOptions>(false, VerticalRippleParticleOptions.DESERIALIZER) {
                @Override
                public Codec<VerticalRippleParticleOptions> m_7652_() {
                    return VerticalRippleParticleOptions.CODEC;
                }
            });

    public static final RegistryObject<ParticleType<FlashParticleOptions>> FLASH = PARTICLE_TYPES.register("flash",
            () -> new ParticleType<FlashParticleOptions>(false, FlashParticleOptions.DESERIALIZER) {
                @Override
                public Codec<FlashParticleOptions> m_7652_() {
                    return FlashParticleOptions.CODEC;
                }
            });

    public static final RegistryObject<ParticleType<SmokeParticleOptions>> SMOKE = PARTICLE_TYPES.register("smoke",
            () -> new ParticleType<SmokeParticleOptions>(false, SmokeParticleOptions.DESERIALIZER) {
                @Override
                public Codec<SmokeParticleOptions> m_7652_() {
                    return SmokeParticleOptions.CODEC;
                }
            });

    public static final RegistryObject<ParticleType<TrailParticleOptions>> TRAIL = PARTICLE_TYPES.register("trail",
            () -> new ParticleType<TrailParticleOptions>(false, TrailParticleOptions.DESERIALIZER) {
                @Override
                public Codec<TrailParticleOptions> m_7652_() {
                    return TrailParticleOptions.CODEC;
                }
            });

    public static final RegistryObject<ParticleType<SpinTrailParticleOptions>> SPIN_TRAIL = PARTICLE_TYPES.register("spin_trail",
            () -> new ParticleType<SpinTrailParticleOptions>(false, SpinTrailParticleOptions.DESERIALIZER) {
                @Override
                public Codec<SpinTrailParticleOptions> m_7652_() {
                    return SpinTrailParticleOptions.CODEC;
                }
            });

    public static final RegistryObject<ParticleType<EntityTrailParticleOptions>> ENTITY_TRAIL = PARTICLE_TYPES.register("entity_trail",
            () -> new ParticleType<EntityTrailParticleOptions>(false, EntityTrailParticleOptions.DESERIALIZER) {
                @Override
                public Codec<EntityTrailParticleOptions> m_7652_() {
                    return EntityTrailParticleOptions.CODEC;
                }
            });

    public static final RegistryObject<ParticleType<OrbLightningParticle.OrbData>> ORB_LIGHTNING = PARTICLE_TYPES.register("orb_lightning",
            () -> new ParticleType<OrbLightningParticle.OrbData>(false, OrbLightningParticle.OrbData.DESERIALIZER) {
                @Override
                public Codec<OrbLightningParticle.OrbData> m_7652_() {
                    return OrbLightningParticle.OrbData.CODEC;
                }
            });
}
