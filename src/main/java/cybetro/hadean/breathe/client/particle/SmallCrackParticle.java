/*
 * Short-lived flat crack particle. On the tick where its counter f_107224_ equals 1, it throws
 * four block particles built from the block state at BlockPos.m_274446_(getPos()).m_7495_(). It
 * then fades out over its final ten ticks. The constructor fixes size 1 and life 30. The fade is
 * computed in m_5744_ before the inherited draw, so that draw uses the new value of f_107230_.
 */
package cybetro.hadean.breathe.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.lib.client.particle.AbstractHorizontalParticle;

@OnlyIn(Dist.CLIENT)
public class SmallCrackParticle extends AbstractHorizontalParticle {

    public SmallCrackParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        // Raised by 0.01 like the large crack, so the quad sits just above the given y.
        super(level, x, y + 0.01D, z, xSpeed, ySpeed, zSpeed);
        this.f_107663_ = 1F;
        this.f_107225_ = 30;
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        m_108335_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Runs after the inherited update and only when f_107224_ is exactly 1. Each of the four
        // particles spawns at the crack's current f_107212_, f_107213_, f_107214_ with zero speed.
        if (this.f_107224_ == 1) {
            for (int i = 0; i < 4; ++i) {
                this.f_107208_.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, this.f_107208_.m_8055_(BlockPos.m_274446_(getPos()).m_7495_())), this.f_107212_, this.f_107213_, this.f_107214_, 0, 0, 0);
            }
        }
    }

    @Override
    public void m_5744_(@NotNull VertexConsumer buffer, @NotNull Camera renderInfo, float partialTicks) {
        // From f_107224_ 20 onward, f_107230_ falls linearly over ten ticks and reaches 0 at 30,
        // the f_107225_ set in the constructor. For example, age 25 with partialTicks 0.5 gives 1
        // - 5.5/10 = 0.45. Before 20 the value is left as it was.
        if (this.f_107224_ >= 20) {
            this.f_107230_ = Mth.m_14036_(1F - ((float) this.f_107224_ + partialTicks - 20F) / 10F, 0F, 1F);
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
            return new SmallCrackParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
