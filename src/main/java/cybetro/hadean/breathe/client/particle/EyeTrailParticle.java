/*
 * Client-side eye-trail particle that keeps the inherited trail behaviour but ends early when its
 * linked player's chest-slot item has a "demonTime" of 0. It comes with the ColorData options
 * record, which carries colour, linked entity id and offset. Factory turns a ColorData into a
 * particle. ColorData can be parsed from command text, read from and written to a network buffer,
 * and encoded through CODEC. The buffer read and write both use the field order r, g, b, entityId,
 * offset, and both sides must keep it.
 */
package cybetro.hadean.breathe.client.particle;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModParticle;

@OnlyIn(Dist.CLIENT)
public class EyeTrailParticle extends cybetro.lib.client.particle.EyeTrailParticle {

    public EyeTrailParticle(ClientLevel world, double x, double y, double z, int r, int g, int b, int entityId, double offset) {
        super(world, x, y, z, r, g, b, entityId, offset);
    }

    @Override
    public void m_5989_(){
        // Looks the linked entity up by id in f_107208_; if nothing is found, or it is not a
        // player, the check is skipped and the trail keeps running.
        Entity linkedEntity = this.f_107208_.m_6815_(getEntityId());
        if (linkedEntity != null && linkedEntity instanceof Player player){
            // A "demonTime" of 0 on the chest-slot item calls m_107274_; the inherited update on
            // the next line still runs afterwards in either case.
            if (player.m_6844_(EquipmentSlot.CHEST).m_41784_().m_128451_("demonTime") == 0) this.m_107274_();
        }
        super.m_5989_();
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements ParticleProvider<EyeTrailParticle.ColorData> {
        @Override
        public Particle m_6966_(ColorData data, @NotNull ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // The three speed arguments are ignored; position comes from the call and every other
            // value from data.
            return new EyeTrailParticle(worldIn, x, y, z, data.r(), data.g(), data.b(), data.entityId(), data.offset());
        }
    }

    public record ColorData(int r, int g, int b, int entityId, double offset) implements ParticleOptions {
        /**
         * Text form puts a space before each of five values, e.g. " 255 80 0 42 1.5" gives r 255,
         * g 80, b 0, entityId 42 and offset 1.5; a missing space or a malformed number throws
         * CommandSyntaxException.
         */
        public static final Deserializer<ColorData> DESERIALIZER = new Deserializer<>() {
            @Override
            @NotNull
            public ColorData m_5739_(@NotNull ParticleType<ColorData> particleTypeIn, StringReader reader) throws CommandSyntaxException {
                reader.expect(' ');
                int r = reader.readInt();
                reader.expect(' ');
                int g = reader.readInt();
                reader.expect(' ');
                int b = reader.readInt();
                reader.expect(' ');
                int entityId = reader.readInt();
                reader.expect(' ');
                double offset = reader.readDouble();
                return new ColorData(r, g, b, entityId, offset);
            }

            @Override
            @NotNull
            public ColorData m_6507_(@NotNull ParticleType<ColorData> particleTypeIn, FriendlyByteBuf buffer) {
                // Java evaluates these arguments left to right, so the order matches m_7711_: four
                // ints, then one double. Reordering either side shifts every later field.
                return new ColorData(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readDouble());
            }
        };

        /**
         * Builds a new codec on each call rather than reusing one; the keys in encoded data are r,
         * g, b, entityId and offset.
         */
        public static Codec<ColorData> CODEC(){
            return RecordCodecBuilder.create(codecBuilder -> codecBuilder.group(
                    Codec.INT.fieldOf("r").forGetter(ColorData::r),
                    Codec.INT.fieldOf("g").forGetter(ColorData::g),
                    Codec.INT.fieldOf("b").forGetter(ColorData::b),
                    Codec.INT.fieldOf("entityId").forGetter(ColorData::entityId),
                    Codec.DOUBLE.fieldOf("offset").forGetter(ColorData::offset)
            ).apply(codecBuilder, ColorData::new));
        }

        @Override
        public void m_7711_(FriendlyByteBuf buffer) {
            buffer.writeInt(r);
            buffer.writeInt(g);
            buffer.writeInt(b);
            buffer.writeInt(entityId);
            buffer.writeDouble(offset);
        }

        @Override
        @NotNull
        public String m_5942_() {
            // Locale.ROOT keeps a dot as the decimal mark, which is what readDouble in
            // DESERIALIZER accepts. The offset is cut to two decimals, so 1.256 prints as 1.26 and
            // loses precision when read back.
            return String.format(Locale.ROOT,"%s %d %d %d %d %.2f", BuiltInRegistries.f_257034_.m_7981_(this.m_6012_()), r, g, b, entityId, offset);
        }

        @Override
        @NotNull
        public ParticleType<ColorData> m_6012_() {
            return ModParticle.EYE_TRAIL.get();
        }

        @OnlyIn(Dist.CLIENT)
        public int r() {
            return this.r;
        }

        @OnlyIn(Dist.CLIENT)
        public int g() {
            return this.g;
        }

        @OnlyIn(Dist.CLIENT)
        public int b() {
            return this.b;
        }

        @OnlyIn(Dist.CLIENT)
        public int entityId() {
            return this.entityId;
        }

        @OnlyIn(Dist.CLIENT)
        public double offset() {
            return this.offset;
        }
    }
}
