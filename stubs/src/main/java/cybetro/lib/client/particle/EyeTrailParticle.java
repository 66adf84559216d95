// Replacement for cybetro.lib's EyeTrailParticle: a coloured glow that stays at one eye of an entity and leaves a trail of its recent positions.
package cybetro.lib.client.particle;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Each tick it moves to the entity's eye position, 0.25 ahead of the face and offset to the side
 * (positive one way, negative the other), and records where it was; it is removed once the entity
 * is gone. The colour is r, g, b out of 255.
 */
public class EyeTrailParticle extends Particle {
    private static final int TRAIL_LENGTH = 10;

    private final int entityId;
    private final double offset;
    private final Deque<Vec3> trail = new ArrayDeque<>();

    public EyeTrailParticle(ClientLevel level, double x, double y, double z, int r, int g, int b, int entityId, double offset) {
        super(level, x, y, z);
        this.entityId = entityId;
        this.offset = offset;
        this.f_107227_ = r / 255.0F;
        this.f_107228_ = g / 255.0F;
        this.f_107229_ = b / 255.0F;
        this.f_107225_ = Integer.MAX_VALUE;
    }

    public int getEntityId() {
        return entityId;
    }

    /** render: one vertical band (0.1 high) per step of the trail, in the particle's colour, relative to the camera */
    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {
        List<Vec3> points = getTrail();
        for (int i = 1; i < points.size(); i++) {
            Vec3 from = points.get(i - 1).m_82546_(camera.m_90583_());
            Vec3 to = points.get(i).m_82546_(camera.m_90583_());
            for (double[] corner : new double[][] {{0, -0.05}, {0, 0.05}, {1, 0.05}, {1, -0.05}}) {
                Vec3 p = corner[0] == 0 ? from : to;
                buffer.m_5483_(p.f_82479_, p.f_82480_ + corner[1], p.f_82481_).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_85969_(m_6355_(partialTick));
                buffer.m_5752_();
            }
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    /** The positions of the last ticks, oldest first. */
    public List<Vec3> getTrail() {
        return List.copyOf(trail);
    }

    /** tick */
    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        Entity entity = this.f_107208_.m_6815_(entityId);
        if (entity == null || !entity.m_6084_()) {
            this.m_107274_();
            return;
        }
        this.f_107224_++;
        float yaw = (float) Math.toRadians(entity.m_146908_());
        Vec3 forward = new Vec3(-Math.sin(yaw), 0.0, Math.cos(yaw));
        Vec3 side = new Vec3(forward.f_82481_, 0.0, -forward.f_82479_);
        Vec3 pos = entity.m_146892_().m_82549_(forward.m_82490_(0.25)).m_82549_(side.m_82490_(offset));
        this.m_107264_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        trail.addLast(pos);
        while (trail.size() > TRAIL_LENGTH) {
            trail.removeFirst();
        }
    }
}
