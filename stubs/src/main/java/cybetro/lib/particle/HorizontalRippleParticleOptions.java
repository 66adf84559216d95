// Replacement for cybetro.lib's HorizontalRippleParticleOptions: the options of a ripple lying flat on the ground.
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

public record HorizontalRippleParticleOptions(float size, int life) implements ParticleOptions {
    public static final Codec<HorizontalRippleParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("size").forGetter(HorizontalRippleParticleOptions::size),
            Codec.INT.fieldOf("life").forGetter(HorizontalRippleParticleOptions::life)
    ).apply(instance, HorizontalRippleParticleOptions::new));

    public static final ParticleOptions.Deserializer<HorizontalRippleParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public HorizontalRippleParticleOptions m_5739_(ParticleType<HorizontalRippleParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            float size = reader.readFloat();
            reader.expect(' ');
            int life = reader.readInt();
            return new HorizontalRippleParticleOptions(size, life);
        }

        @Override
        public HorizontalRippleParticleOptions m_6507_(ParticleType<HorizontalRippleParticleOptions> type, FriendlyByteBuf buffer) {
            return new HorizontalRippleParticleOptions(buffer.readFloat(), buffer.readInt());
        }
    };

    @Override
    public ParticleType<HorizontalRippleParticleOptions> m_6012_() {
        return VLParticle.HORIZONTAL_RIPPLE.get();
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
