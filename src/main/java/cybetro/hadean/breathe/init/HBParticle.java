/*
 * Registers eight particle types in the PARTICLE_TYPES DeferredRegister. Six carry no options,
 * while SWEEP and EYE_TRAIL carry data records that are read through a deserializer and a codec.
 * Fields are typed as plain Suppliers, so callers can only get() the type, which works once the
 * register has been filled.
 */
package cybetro.hadean.breathe.init;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.particle.EyeTrailParticle;
import cybetro.hadean.breathe.client.particle.SweepParticle;

public class HBParticle {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "hadean_breathe");

    /**
     * false is the override-limiter flag, so these particles stay subject to the client's particle
     * setting.
     */
    public static final Supplier<SimpleParticleType> SPARKLE = PARTICLE_TYPES.register("sparkle",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> PUNCH = PARTICLE_TYPES.register("punch",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> CRACK = PARTICLE_TYPES.register("crack",
            () -> new SimpleParticleType(false));

    /**
     * ParticleType is abstract, so an anonymous subclass supplies the codec through m_7652_. The
     * deserializer and the codec both come from RotData and must describe the same data.
     */
    public static final Supplier<ParticleType<SweepParticle.RotData>> SWEEP = PARTICLE_TYPES.register("sweep",
            () -> new ParticleType<>(false, SweepParticle.RotData.DESERIALIZER) {
                @Override
                public @NotNull Codec<SweepParticle.RotData> m_7652_() {
                    // CODEC() is invoked again on every call rather than being kept in a field.
                    return SweepParticle.RotData.CODEC();
                }
            });

    /**
     * EYE_TRAIL follows the same pattern as SWEEP, with ColorData in place of RotData.
     */
    public static final Supplier<ParticleType<EyeTrailParticle.ColorData>> EYE_TRAIL = PARTICLE_TYPES.register("eye_trail",
            () -> new ParticleType<>(false, EyeTrailParticle.ColorData.DESERIALIZER) {
                @Override
                public @NotNull Codec<EyeTrailParticle.ColorData> m_7652_() {
                    return EyeTrailParticle.ColorData.CODEC();
                }
            });

    public static final Supplier<SimpleParticleType> SMASHER_CRACK = PARTICLE_TYPES.register("smasher_crack",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> SONIC_FLASH = PARTICLE_TYPES.register("sonic_flash",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> SOUL_SPARK = PARTICLE_TYPES.register("soul_spark",
            () -> new SimpleParticleType(false));
}
