/*
 * Short client-side sweep particle, eight ticks long, that stays pinned to an entity. Each tick it
 * moves to the entity's coordinates plus the fixed offsets taken from its SweepParticleOptions.
 * The rotation angles go to the AbstractRotParticle parent. Speeds are zeroed, so only the pinning
 * moves it, and the sprite is chosen again from the sprite set every tick.
 */
package cybetro.hadean.breathe.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.particle.SweepParticleOptions;
import cybetro.lib.client.particle.AbstractRotParticle;

@OnlyIn(Dist.CLIENT)
public class SweepParticle extends AbstractRotParticle {

    private final double xOffset;
    private final double yOffset;
    private final double zOffset;
    private final int entityId;
    private final SpriteSet sprites;

    protected SweepParticle(ClientLevel level, double x, double y, double z, float xRot, float yRot, float zRot, double xOffset, double yOffset, double zOffset, int entityId, SpriteSet sprites) {
        // Zero speeds go to the parent and are set to zero again below, so no velocity from
        // spawning carries over.
        super(level, x, y, z, 0D, 0D, 0D, xRot, yRot, zRot);
        this.f_107663_ =2.5F;
        this.f_107225_ = 8;
        this.sprites = sprites;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.zOffset = zOffset;
        this.entityId = entityId;
        this.f_107215_ = 0D;
        this.f_107216_ = 0D;
        this.f_107217_ = 0D;
        m_108339_(sprites);
    }

    /**
     * Returns 15728880 whatever partialTick is, so the result never depends on this particle's
     * surroundings.
     */
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Repeated after the inherited update on every tick, not only in the constructor, so the
        // sprite choice is refreshed as the particle ages.
        m_108339_(sprites);
        Entity e = f_107208_.m_6815_(entityId);
        // If no entity has that id, the position is left unchanged and the particle stays where it
        // last was.
        if (e != null) {
            m_107264_(e.m_20185_() + xOffset, e.m_20186_() + yOffset, e.m_20189_() + zOffset);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet sprites) implements ParticleProvider<SweepParticleOptions> {
        public Particle m_6966_(SweepParticleOptions type, @NotNull ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // xSpeed, ySpeed and zSpeed are ignored; position comes from x, y and z, and the
            // angles, offsets and entity id all come from the options.
            return new SweepParticle(world, x, y, z, type.getXRot(), type.getYRot(), type.getZRot(), type.getXOffset(), type.getYOffset(), type.getZOffset(), type.getEntityId(), sprites);
        }
    }
}
