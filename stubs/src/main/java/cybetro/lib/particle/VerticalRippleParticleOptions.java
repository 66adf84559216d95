// Replacement for cybetro.lib's VerticalRippleParticleOptions: the options of an upright ripple turned by a rotation.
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

public class VerticalRippleParticleOptions extends RotParticleOptionsBase {
    public static final Codec<VerticalRippleParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("xRot").forGetter(RotParticleOptionsBase::getXRot),
            Codec.FLOAT.fieldOf("yRot").forGetter(RotParticleOptionsBase::getYRot),
            Codec.FLOAT.fieldOf("zRot").forGetter(RotParticleOptionsBase::getZRot),
            Codec.FLOAT.fieldOf("size").forGetter(VerticalRippleParticleOptions::getSize),
            Codec.INT.fieldOf("life").forGetter(VerticalRippleParticleOptions::getLife)
    ).apply(instance, VerticalRippleParticleOptions::new));

    public static final ParticleOptions.Deserializer<VerticalRippleParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public VerticalRippleParticleOptions m_5739_(ParticleType<VerticalRippleParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            float xRot = reader.readFloat();
            reader.expect(' ');
            float yRot = reader.readFloat();
            reader.expect(' ');
            float zRot = reader.readFloat();
            reader.expect(' ');
            float size = reader.readFloat();
            reader.expect(' ');
            int life = reader.readInt();
            return new VerticalRippleParticleOptions(xRot, yRot, zRot, size, life);
        }

        @Override
        public VerticalRippleParticleOptions m_6507_(ParticleType<VerticalRippleParticleOptions> type, FriendlyByteBuf buffer) {
            return new VerticalRippleParticleOptions(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readInt());
        }
    };

    private final float size;
    private final int life;

    public VerticalRippleParticleOptions(float xRot, float yRot, float zRot, float size, int life) {
        super(xRot, yRot, zRot);
        this.size = size;
        this.life = life;
    }

    public float getSize() {
        return size;
    }

    public int getLife() {
        return life;
    }

    @Override
    public ParticleType<VerticalRippleParticleOptions> m_6012_() {
        return VLParticle.VERTICAL_RIPPLE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        super.m_7711_(buffer);
        buffer.writeFloat(size);
        buffer.writeInt(life);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.2f %d", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), xRot, yRot, zRot, size, life);
    }
}
