// Replacement for cybetro.lib's horizontal ripple particles (plain and duck): a ring on the ground that widens to its size and fades over its life.
package cybetro.lib.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;

import cybetro.lib.particle.DuckHorizontalRippleParticleOptions;
import cybetro.lib.particle.HorizontalRippleParticleOptions;

public class RippleParticle extends AbstractHorizontalParticle {
    private final float size;

    public RippleParticle(ClientLevel level, double x, double y, double z, float size, int life, SpriteSet sprites) {
        super(level, x, y + 0.01D, z, 0, 0, 0);
        this.size = size;
        this.f_107225_ = life;
        this.f_107215_ = 0;
        this.f_107216_ = 0;
        this.f_107217_ = 0;
        m_108335_(sprites);
    }

    /** Grows linearly from 0 to the size over the life. */
    @Override
    public float m_5902_(float partialTick) {
        return size * Math.min(1F, (f_107224_ + partialTick) / f_107225_);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        m_107271_(1F - (float) f_107224_ / f_107225_);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<HorizontalRippleParticleOptions> {
        @Override
        public RippleParticle m_6966_(HorizontalRippleParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new RippleParticle(level, x, y, z, options.size(), options.life(), sprites);
        }
    }

    public record DuckProvider(SpriteSet sprites) implements ParticleProvider<DuckHorizontalRippleParticleOptions> {
        @Override
        public RippleParticle m_6966_(DuckHorizontalRippleParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new RippleParticle(level, x, y, z, options.size(), options.life(), sprites);
        }
    }
}
