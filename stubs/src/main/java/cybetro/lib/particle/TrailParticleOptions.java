// Replacement for cybetro.lib's TrailParticleOptions: the options of a coloured trail that flies along its motion.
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

public record TrailParticleOptions(int r, int g, int b, int life, float size) implements ParticleOptions {
    public static final Codec<TrailParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("r").forGetter(TrailParticleOptions::r),
            Codec.INT.fieldOf("g").forGetter(TrailParticleOptions::g),
            Codec.INT.fieldOf("b").forGetter(TrailParticleOptions::b),
            Codec.INT.fieldOf("life").forGetter(TrailParticleOptions::life),
            Codec.FLOAT.fieldOf("size").forGetter(TrailParticleOptions::size)
    ).apply(instance, TrailParticleOptions::new));

    public static final ParticleOptions.Deserializer<TrailParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public TrailParticleOptions m_5739_(ParticleType<TrailParticleOptions> type, StringReader reader) throws CommandSyntaxException {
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
            return new TrailParticleOptions(r, g, b, life, size);
        }

        @Override
        public TrailParticleOptions m_6507_(ParticleType<TrailParticleOptions> type, FriendlyByteBuf buffer) {
            return new TrailParticleOptions(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readFloat());
        }
    };

    @Override
    public ParticleType<TrailParticleOptions> m_6012_() {
        return VLParticle.TRAIL.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeInt(r);
        buffer.writeInt(g);
        buffer.writeInt(b);
        buffer.writeInt(life);
        buffer.writeFloat(size);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %d %d %d %d %.2f", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), r, g, b, life, size);
    }
}
