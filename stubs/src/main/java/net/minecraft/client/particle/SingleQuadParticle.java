// Stand-in for Minecraft's SingleQuadParticle: a particle drawn as one square of side 2 x quadSize facing the camera.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public abstract class SingleQuadParticle extends Particle {
    /** quadSize */
    protected float f_107663_;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
        this.f_107663_ = 0.1F * (level.f_46441_.m_188501_() * 0.5F + 0.5F) * 2.0F;
    }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
        this.f_107663_ = 0.1F * (level.f_46441_.m_188501_() * 0.5F + 0.5F) * 2.0F;
    }

    /** getQuadSize */
    public float m_5902_(float partialTick) {
        return f_107663_;
    }

    /** The interpolated position relative to the camera. */
    protected Vec3 renderPosition(Camera camera, float partialTick) {
        return new Vec3(Mth.m_14139_(partialTick, f_107209_, f_107212_), Mth.m_14139_(partialTick, f_107210_, f_107213_),
                Mth.m_14139_(partialTick, f_107211_, f_107214_)).m_82546_(camera.m_90583_());
    }

    /** The square facing the camera: corners around the position, across the view direction. */
    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {
        Vec3 pos = renderPosition(camera, partialTick);
        Vec3 view = pos.m_82553_() < 1.0E-4D ? new Vec3(0, 0, 1) : pos.m_82541_();
        Vec3 right = Math.abs(view.f_82480_) > 0.999D ? new Vec3(1, 0, 0) : view.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        Vec3 up = right.m_82537_(view).m_82541_();
        float size = m_5902_(partialTick);
        quad(buffer, pos, right.m_82490_(size), up.m_82490_(size), partialTick);
    }

    /** Emits the four corners pos -a -b, pos -a +b, pos +a +b, pos +a -b with the sprite's u/v. */
    protected void quad(VertexConsumer buffer, Vec3 pos, Vec3 a, Vec3 b, float partialTick) {
        int light = m_6355_(partialTick);
        double[][] corners = {{-1, -1, 1, 1}, {-1, 1, 1, 0}, {1, 1, 0, 0}, {1, -1, 0, 1}};
        for (double[] c : corners) {
            Vec3 p = pos.m_82549_(a.m_82490_(c[0])).m_82549_(b.m_82490_(c[1]));
            buffer.m_5483_(p.f_82479_, p.f_82480_, p.f_82481_).m_7421_((float) c[2], (float) c[3])
                    .m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_85969_(light);
            buffer.m_5752_();
        }
    }
}
