/*
 * Client-side flat crack particle with a long life. Its sprite index climbs, holds at the top,
 * then falls back over the final ten ticks. The constructor fixes size and life and copies the
 * speeds. m_5989_ picks the sprite each tick from the counter f_107224_ against the life
 * f_107225_, and Provider builds one particle per spawn request with the shared sprite set.
 */
package cybetro.hadean.breathe.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.lib.client.particle.AbstractHorizontalParticle;

@OnlyIn(Dist.CLIENT)
public class LargeCrackParticle extends AbstractHorizontalParticle {

    private final SpriteSet sprites;

    public LargeCrackParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        // Spawn height is raised by 0.01 so the flat quad sits just above the given y.
        super(level, x, y + 0.01D, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;
        // f_107663_ is 4 here against 1 in SmallCrackParticle, and the f_107225_ of 320 below is
        // the scale that the tick formula assumes.
        this.f_107663_ = 4F;
        this.f_107225_ = 320;
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (!this.f_107220_) {
            // Before f_107225_ - 10, which is 310, i is min(f_107224_, 80) * 4: 40 gives 160, and
            // 80 or later gives 320. Over the last ten ticks i falls by 32 a step: 315 gives 160
            // and 320 gives 0. The 32 equals 320 / 10, so it must change if f_107225_ does.
            int i = this.f_107224_ < this.f_107225_ - 10 ? Math.min(this.f_107224_, 80) * this.f_107225_ / 80 : (10 - (this.f_107224_ - (this.f_107225_ - 10))) * 32;
            this.m_108337_(sprites.m_5819_(i, this.f_107225_));
        }
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new LargeCrackParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
