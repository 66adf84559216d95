package cybetro.hadean.breathe.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.lib.client.particle.AbstractHorizontalParticle;

/**
 * The crack a smasher's slam leaves: the first large_crack frame lying on the ground, 3 wide, for
 * 100 ticks, fading out over the last 20 like the small crack.
 */
@OnlyIn(Dist.CLIENT)
public class SmasherCrackParticle extends AbstractHorizontalParticle {

    public SmasherCrackParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        // Raised by 0.01 like the other cracks, so it stays visible above the block face.
        super(level, x, y + 0.01D, z, xSpeed, ySpeed, zSpeed);
        this.f_107663_ = 3F;
        this.f_107225_ = 100;
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        m_108335_(sprites);
    }

    @Override
    public void m_5744_(@NotNull VertexConsumer buffer, @NotNull Camera renderInfo, float partialTicks) {
        if (this.f_107224_ >= 80) {
            // 1 at tick 80 down to 0 at tick 100.
            this.f_107230_ = Mth.m_14036_(1F - ((float) this.f_107224_ + partialTicks - 80F) / 20F, 0F, 1F);
        }
        super.m_5744_(buffer, renderInfo, partialTicks);
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new SmasherCrackParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
