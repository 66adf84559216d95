// Replacement for cybetro.lib's FlashParticleOptions: the options of a coloured flash.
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

public record FlashParticleOptions(int r, int g, int b, float size) implements ParticleOptions {
    public static final Codec<FlashParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("r").forGetter(FlashParticleOptions::r),
            Codec.INT.fieldOf("g").forGetter(FlashParticleOptions::g),
            Codec.INT.fieldOf("b").forGetter(FlashParticleOptions::b),
            Codec.FLOAT.fieldOf("size").forGetter(FlashParticleOptions::size)
    ).apply(instance, FlashParticleOptions::new));

    public static final ParticleOptions.Deserializer<FlashParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public FlashParticleOptions m_5739_(ParticleType<FlashParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            int r = reader.readInt();
            reader.expect(' ');
            int g = reader.readInt();
            reader.expect(' ');
            int b = reader.readInt();
            reader.expect(' ');
            float size = reader.readFloat();
            return new FlashParticleOptions(r, g, b, size);
        }

        @Override
        public FlashParticleOptions m_6507_(ParticleType<FlashParticleOptions> type, FriendlyByteBuf buffer) {
            return new FlashParticleOptions(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readFloat());
        }
    };

    @Override
    public ParticleType<FlashParticleOptions> m_6012_() {
        return VLParticle.FLASH.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeInt(r);
        buffer.writeInt(g);
        buffer.writeInt(b);
        buffer.writeFloat(size);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %d %d %d %.2f", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), r, g, b, size);
    }
}
