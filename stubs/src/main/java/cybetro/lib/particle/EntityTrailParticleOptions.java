// Replacement for cybetro.lib's EntityTrailParticleOptions: the options of a coloured trail that follows an entity.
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

public record EntityTrailParticleOptions(int r, int g, int b, int life, float size, int entityId) implements ParticleOptions {
    public static final Codec<EntityTrailParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("r").forGetter(EntityTrailParticleOptions::r),
            Codec.INT.fieldOf("g").forGetter(EntityTrailParticleOptions::g),
            Codec.INT.fieldOf("b").forGetter(EntityTrailParticleOptions::b),
            Codec.INT.fieldOf("life").forGetter(EntityTrailParticleOptions::life),
            Codec.FLOAT.fieldOf("size").forGetter(EntityTrailParticleOptions::size),
            Codec.INT.fieldOf("entityId").forGetter(EntityTrailParticleOptions::entityId)
    ).apply(instance, EntityTrailParticleOptions::new));

    public static final ParticleOptions.Deserializer<EntityTrailParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public EntityTrailParticleOptions m_5739_(ParticleType<EntityTrailParticleOptions> type, StringReader reader) throws CommandSyntaxException {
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
            int entityId = reader.readInt();
            return new EntityTrailParticleOptions(r, g, b, life, size, entityId);
        }

        @Override
        public EntityTrailParticleOptions m_6507_(ParticleType<EntityTrailParticleOptions> type, FriendlyByteBuf buffer) {
            return new EntityTrailParticleOptions(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readFloat(), buffer.readInt());
        }
    };

    @Override
    public ParticleType<EntityTrailParticleOptions> m_6012_() {
        return VLParticle.ENTITY_TRAIL.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeInt(r);
        buffer.writeInt(g);
        buffer.writeInt(b);
        buffer.writeInt(life);
        buffer.writeFloat(size);
        buffer.writeInt(entityId);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %d %d %d %d %.2f %d", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), r, g, b, life, size, entityId);
    }
}
