// Replacement for cybetro.lib's coloured particles (flash, smoke, trail, spin trail, entity trail): a tinted sprite with a life; a trail shrinks over it, a spin trail circles its start, an entity trail stays on its entity, smoke rises.
package cybetro.lib.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.entity.Entity;

import cybetro.lib.particle.EntityTrailParticleOptions;
import cybetro.lib.particle.FlashParticleOptions;
import cybetro.lib.particle.SmokeParticleOptions;
import cybetro.lib.particle.SpinTrailParticleOptions;
import cybetro.lib.particle.TrailParticleOptions;

public class ColorParticle extends TextureSheetParticle {
    private final boolean shrinks;
    private final double originX;
    private final double originZ;
    private double spin;
    private double spinRadius;
    private int entityId = -1;
    private double angle;

    public ColorParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, int r, int g, int b, int life, float size, boolean shrinks, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_107227_ = r / 255F;
        this.f_107228_ = g / 255F;
        this.f_107229_ = b / 255F;
        this.f_107225_ = life;
        this.f_107663_ = size;
        this.shrinks = shrinks;
        this.originX = x;
        this.originZ = z;
        m_108335_(sprites);
    }

    @Override
    public float m_5902_(float partialTick) {
        return shrinks ? f_107663_ * Math.max(0F, 1F - (f_107224_ + partialTick) / f_107225_) : f_107663_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (entityId >= 0) {
            Entity entity = f_107208_.m_6815_(entityId);
            if (entity == null) {
                m_107274_();
            } else {
                m_107264_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2, entity.m_20189_());
            }
        } else if (spinRadius > 0) {
            angle += spin;
            m_107264_(originX + Math.cos(angle) * spinRadius, f_107213_, originZ + Math.sin(angle) * spinRadius);
        }
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /** A 4-tick flash of the size. */
    public record FlashProvider(SpriteSet sprites) implements ParticleProvider<FlashParticleOptions> {
        @Override
        public ColorParticle m_6966_(FlashParticleOptions o, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new ColorParticle(level, x, y, z, 0, 0, 0, o.r(), o.g(), o.b(), 4, o.size(), false, sprites);
        }
    }

    /** A 20-tick puff moving by its speed. */
    public record SmokeProvider(SpriteSet sprites) implements ParticleProvider<SmokeParticleOptions> {
        @Override
        public ColorParticle m_6966_(SmokeParticleOptions o, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new ColorParticle(level, x, y, z, xd, yd, zd, o.r(), o.g(), o.b(), 20, 0.5F, false, sprites);
        }
    }

    public record TrailProvider(SpriteSet sprites) implements ParticleProvider<TrailParticleOptions> {
        @Override
        public ColorParticle m_6966_(TrailParticleOptions o, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new ColorParticle(level, x, y, z, xd, yd, zd, o.r(), o.g(), o.b(), o.life(), o.size(), true, sprites);
        }
    }

    public record SpinTrailProvider(SpriteSet sprites) implements ParticleProvider<SpinTrailParticleOptions> {
        @Override
        public ColorParticle m_6966_(SpinTrailParticleOptions o, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            ColorParticle particle = new ColorParticle(level, x, y, z, 0, yd, 0, o.r(), o.g(), o.b(), o.life(), o.size(), true, sprites);
            particle.spin = o.spin();
            particle.spinRadius = o.spinRadius();
            return particle;
        }
    }

    public record EntityTrailProvider(SpriteSet sprites) implements ParticleProvider<EntityTrailParticleOptions> {
        @Override
        public ColorParticle m_6966_(EntityTrailParticleOptions o, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            ColorParticle particle = new ColorParticle(level, x, y, z, 0, 0, 0, o.r(), o.g(), o.b(), o.life(), o.size(), true, sprites);
            particle.entityId = o.entityId();
            return particle;
        }
    }
}
