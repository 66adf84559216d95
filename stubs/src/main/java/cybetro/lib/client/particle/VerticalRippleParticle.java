// Replacement for cybetro.lib's vertical ripple particle: a ring turned by the options' rotations that widens to its size and fades over its life.
package cybetro.lib.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;

import cybetro.lib.particle.VerticalRippleParticleOptions;

public class VerticalRippleParticle extends AbstractRotParticle {
    private final float size;

    public VerticalRippleParticle(ClientLevel level, double x, double y, double z, VerticalRippleParticleOptions options, SpriteSet sprites) {
        super(level, x, y, z, 0, 0, 0, options.getXRot(), options.getYRot(), options.getZRot());
        this.size = options.getSize();
        this.f_107225_ = options.getLife();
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

    public record Provider(SpriteSet sprites) implements ParticleProvider<VerticalRippleParticleOptions> {
        @Override
        public VerticalRippleParticle m_6966_(VerticalRippleParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new VerticalRippleParticle(level, x, y, z, options, sprites);
        }
    }
}
