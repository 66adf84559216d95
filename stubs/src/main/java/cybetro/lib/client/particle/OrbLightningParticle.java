// Replacement for cybetro.lib's OrbLightningParticle: a 3-tick lightning spark of an orb, in the colour of its options OrbData (loadable on a server).
package cybetro.lib.client.particle;

import java.util.Locale;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

import cybetro.lib.init.VLParticle;

public class OrbLightningParticle extends TextureSheetParticle {
    public OrbLightningParticle(ClientLevel level, double x, double y, double z, OrbData data, SpriteSet sprites) {
        super(level, x, y, z);
        this.f_107227_ = data.r() / 255F;
        this.f_107228_ = data.g() / 255F;
        this.f_107229_ = data.b() / 255F;
        this.f_107225_ = 3;
        this.f_107663_ = 0.5F;
        m_108335_(sprites);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<OrbData> {
        @Override
        public OrbLightningParticle m_6966_(OrbData data, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new OrbLightningParticle(level, x, y, z, data, sprites);
        }
    }

    public static record OrbData(int r, int g, int b) implements ParticleOptions {
        public static final Codec<OrbData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.fieldOf("r").forGetter(OrbData::r),
                Codec.INT.fieldOf("g").forGetter(OrbData::g),
                Codec.INT.fieldOf("b").forGetter(OrbData::b)
        ).apply(instance, OrbData::new));

        public static final ParticleOptions.Deserializer<OrbData> DESERIALIZER = new ParticleOptions.Deserializer<>() {
            @Override
            public OrbData m_5739_(ParticleType<OrbData> type, StringReader reader) throws CommandSyntaxException {
                reader.expect(' ');
                int r = reader.readInt();
                reader.expect(' ');
                int g = reader.readInt();
                reader.expect(' ');
                int b = reader.readInt();
                return new OrbData(r, g, b);
            }

            @Override
            public OrbData m_6507_(ParticleType<OrbData> type, FriendlyByteBuf buffer) {
                return new OrbData(buffer.readInt(), buffer.readInt(), buffer.readInt());
            }
        };

        @Override
        public ParticleType<OrbData> m_6012_() {
            return VLParticle.ORB_LIGHTNING.get();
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
}
