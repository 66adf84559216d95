/*
 * Registers eleven particle types in the hadean_breathe namespace. Nine are SimpleParticleType
 * with no extra data. SWEEP and EYE_TRAIL carry option data, so each is an anonymous ParticleType
 * subclass that takes a deserializer in its constructor and returns a codec from its override.
 * Every type passes false as its first constructor argument.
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
import cybetro.hadean.breathe.particle.SweepParticleOptions;

public class ModParticle {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "hadean_breathe");

    public static final Supplier<SimpleParticleType> PUNCH = PARTICLE_TYPES.register("punch",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> SPARKLE = PARTICLE_TYPES.register("sparkle",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> LARGE_CRACK = PARTICLE_TYPES.register("large_crack",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> SMALL_CRACK = PARTICLE_TYPES.register("small_crack",
            () -> new SimpleParticleType(false));

    /**
     * ParticleType is abstract, so a type with options needs a subclass. DESERIALIZER reads
     * SweepParticleOptions from command and network input, while the codec returned by the
     * override handles codec-based serialization.
     */
    public static final Supplier<ParticleType<SweepParticleOptions>> SWEEP = PARTICLE_TYPES.register("sweep",
            () -> new ParticleType<SweepParticleOptions>(false, SweepParticleOptions.DESERIALIZER) {
                @Override @NotNull public Codec<SweepParticleOptions> m_7652_() {
                    return SweepParticleOptions.CODEC;
                }
            });

    /**
     * Unlike SWEEP, this override gets its codec by calling ColorData.CODEC() on each invocation
     * rather than reading a field.
     */
    public static final Supplier<ParticleType<EyeTrailParticle.ColorData>> EYE_TRAIL = PARTICLE_TYPES.register("eye_trail",
            () -> new ParticleType<EyeTrailParticle.ColorData>(false, EyeTrailParticle.ColorData.DESERIALIZER) {
                @Override @NotNull public Codec<EyeTrailParticle.ColorData> m_7652_() {
                    return EyeTrailParticle.ColorData.CODEC();
                }
    });

    /**
     * Each simple type is looked up by its registered name, such as hadean_breathe:smasher_crack,
     * so renaming one changes the id that every spawn site and client-side registration must use.
     */
    public static final Supplier<SimpleParticleType> SMASHER_CRACK = PARTICLE_TYPES.register("smasher_crack",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> SOUL_SPARK = PARTICLE_TYPES.register("soul_spark",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> ORB_EXPLODE = PARTICLE_TYPES.register("orb_explode",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> SMALL_ORB_EXPLODE = PARTICLE_TYPES.register("small_orb_explode",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> FLAMESOUL = PARTICLE_TYPES.register("flamesoul",
            () -> new SimpleParticleType(false));
}
