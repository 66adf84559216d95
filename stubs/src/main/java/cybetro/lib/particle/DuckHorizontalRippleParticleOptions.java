// Replacement for cybetro.lib's DuckHorizontalRippleParticleOptions: the options of the duck-shaped flat ripple.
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

public record DuckHorizontalRippleParticleOptions(float size, int life) implements ParticleOptions {
    public static final Codec<DuckHorizontalRippleParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("size").forGetter(DuckHorizontalRippleParticleOptions::size),
            Codec.INT.fieldOf("life").forGetter(DuckHorizontalRippleParticleOptions::life)
    ).apply(instance, DuckHorizontalRippleParticleOptions::new));

    public static final ParticleOptions.Deserializer<DuckHorizontalRippleParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public DuckHorizontalRippleParticleOptions m_5739_(ParticleType<DuckHorizontalRippleParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            float size = reader.readFloat();
            reader.expect(' ');
            int life = reader.readInt();
            return new DuckHorizontalRippleParticleOptions(size, life);
        }

        @Override
        public DuckHorizontalRippleParticleOptions m_6507_(ParticleType<DuckHorizontalRippleParticleOptions> type, FriendlyByteBuf buffer) {
            return new DuckHorizontalRippleParticleOptions(buffer.readFloat(), buffer.readInt());
        }
    };

    @Override
    public ParticleType<DuckHorizontalRippleParticleOptions> m_6012_() {
        return VLParticle.DUCK_HORIZONTAL_RIPPLE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(size);
        buffer.writeInt(life);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %.2f %d", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), size, life);
    }
}
