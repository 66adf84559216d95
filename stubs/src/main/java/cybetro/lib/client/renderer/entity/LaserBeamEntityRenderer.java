// Replacement for cybetro.lib's LaserBeamEntityRenderer: draws a beam (two crossed full-bright quads as wide as its radius) from the entity along its direction for its length.
package cybetro.lib.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import cybetro.lib.client.renderer.CybetroRenderType;
import cybetro.lib.entity.misc.LaserBeamEntity;

public abstract class LaserBeamEntityRenderer<T extends LaserBeamEntity> extends EntityRenderer<T> {
    private static final int FULL_BRIGHT = 15728880;

    public LaserBeamEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        Vec3 direction = entity.getDirection();
        Vector3f along = new Vector3f((float) direction.f_82479_, (float) direction.f_82480_, (float) direction.f_82481_);
        Vector3f side = new Vector3f(along).cross(0.0F, 1.0F, 0.0F);
        if (side.lengthSquared() < 1.0E-6F) {
            side.set(1.0F, 0.0F, 0.0F);
        }
        side.normalize(entity.getRadius());
        Vector3f up = new Vector3f(side).cross(along).normalize(entity.getRadius());
        Vector3f end = new Vector3f(along).mul(entity.getLength());
        VertexConsumer consumer = buffer.m_6299_(CybetroRenderType.eyes(this.m_5478_(entity)));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        quad(consumer, pose, side, end, entity.getLength());
        quad(consumer, pose, up, end, entity.getLength());
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    private static void quad(VertexConsumer consumer, Matrix4f pose, Vector3f half, Vector3f end, float length) {
        vertex(consumer, pose, half.x(), half.y(), half.z(), 0.0F, 0.0F);
        vertex(consumer, pose, end.x() + half.x(), end.y() + half.y(), end.z() + half.z(), 0.0F, length);
        vertex(consumer, pose, end.x() - half.x(), end.y() - half.y(), end.z() - half.z(), 1.0F, length);
        vertex(consumer, pose, -half.x(), -half.y(), -half.z(), 1.0F, 0.0F);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, float x, float y, float z, float u, float v) {
        consumer.m_252986_(pose, x, y, z);
        consumer.m_85950_(1.0F, 1.0F, 1.0F, 1.0F);
        consumer.m_7421_(u, v);
        consumer.m_86008_(OverlayTexture.f_118083_);
        consumer.m_85969_(FULL_BRIGHT);
        consumer.m_5601_(0.0F, 1.0F, 0.0F);
        consumer.m_5752_();
    }
}
