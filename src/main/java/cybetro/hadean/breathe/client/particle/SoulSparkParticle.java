package cybetro.hadean.breathe.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * A spark thrown off a soul flash: flies by its speed, braking hard, and shrinks to nothing over its
 * 10 ticks, full bright. The single soul_spark sprite.
 */
@OnlyIn(Dist.CLIENT)
public class SoulSparkParticle extends TextureSheetParticle {

    protected SoulSparkParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.f_107663_ = 0.15F;
        this.f_107225_ = 10;
        this.f_172258_ = 0.8F;
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        m_108335_(sprites);
    }

    @Override
    public float m_5902_(float partialTicks) {
        // Linear shrink: full size at age 0, zero at the end of the lifetime.
        return this.f_107663_ * Math.max(0F, 1F - ((float) this.f_107224_ + partialTicks) / (float) this.f_107225_);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new SoulSparkParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
