// Replacement for cybetro.lib's SmokeParticleOptions: the options of coloured smoke.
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

public record SmokeParticleOptions(int r, int g, int b) implements ParticleOptions {
    public static final Codec<SmokeParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("r").forGetter(SmokeParticleOptions::r),
            Codec.INT.fieldOf("g").forGetter(SmokeParticleOptions::g),
            Codec.INT.fieldOf("b").forGetter(SmokeParticleOptions::b)
    ).apply(instance, SmokeParticleOptions::new));

    public static final ParticleOptions.Deserializer<SmokeParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public SmokeParticleOptions m_5739_(ParticleType<SmokeParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            int r = reader.readInt();
            reader.expect(' ');
            int g = reader.readInt();
            reader.expect(' ');
            int b = reader.readInt();
            return new SmokeParticleOptions(r, g, b);
        }

        @Override
        public SmokeParticleOptions m_6507_(ParticleType<SmokeParticleOptions> type, FriendlyByteBuf buffer) {
            return new SmokeParticleOptions(buffer.readInt(), buffer.readInt(), buffer.readInt());
        }
    };

    @Override
    public ParticleType<SmokeParticleOptions> m_6012_() {
        return VLParticle.SMOKE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeInt(r);
        buffer.writeInt(g);
        buffer.writeInt(b);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %d %d %d", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), r, g, b);
    }
}
