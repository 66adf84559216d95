// Replacement for cybetro.lib's SpinTrailParticleOptions: the options of a coloured trail that spins around its path.
package cybetro.lib.particle;

import java.util.Locale;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

import cybetro.lib.init.VLParticle;

public record SpinTrailParticleOptions(int r, int g, int b, int life, float size, double spin, float spinRadius) implements ParticleOptions {
    public static final Codec<SpinTrailParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("r").forGetter(SpinTrailParticleOptions::r),
            Codec.INT.fieldOf("g").forGetter(SpinTrailParticleOptions::g),
            Codec.INT.fieldOf("b").forGetter(SpinTrailParticleOptions::b),
            Codec.INT.fieldOf("life").forGetter(SpinTrailParticleOptions::life),
            Codec.FLOAT.fieldOf("size").forGetter(SpinTrailParticleOptions::size),
            Codec.DOUBLE.fieldOf("spin").forGetter(SpinTrailParticleOptions::spin),
            Codec.FLOAT.fieldOf("spinRadius").forGetter(SpinTrailParticleOptions::spinRadius)
    ).apply(instance, SpinTrailParticleOptions::new));

    public static final ParticleOptions.Deserializer<SpinTrailParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public SpinTrailParticleOptions m_5739_(ParticleType<SpinTrailParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            int r = reader.readInt();
            reader.expect(' ');
            int g = reader.readInt();
            reader.expect(' ');
            int b = reader.readInt();
            reader.expect(' ');
            int life = reader.readInt();
            reader.expect(' ');
            float size = reader.readFloat();
            reader.expect(' ');
            double spin = reader.readDouble();
            reader.expect(' ');
            float spinRadius = reader.readFloat();
            return new SpinTrailParticleOptions(r, g, b, life, size, spin, spinRadius);
        }

        @Override
        public SpinTrailParticleOptions m_6507_(ParticleType<SpinTrailParticleOptions> type, FriendlyByteBuf buffer) {
            return new SpinTrailParticleOptions(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readFloat(), buffer.readDouble(), buffer.readFloat());
        }
    };

    @Override
    public ParticleType<SpinTrailParticleOptions> m_6012_() {
        return VLParticle.SPIN_TRAIL.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeInt(r);
        buffer.writeInt(g);
        buffer.writeInt(b);
        buffer.writeInt(life);
        buffer.writeFloat(size);
        buffer.writeDouble(spin);
        buffer.writeFloat(spinRadius);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %d %d %d %d %.2f %f %.2f", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), r, g, b, life, size, spin, spinRadius);
    }
}
