/*
 * Draws one flat textured square for each soul flash entity. The square is centred halfway up the
 * entity, pulses in size over time and spins by the entity's roll, blended between oRoll and roll
 * with partialTicks. The pose stack is moved, scaled and turned before the four vertices go out,
 * then restored before the base renderer runs.
 */
package cybetro.hadean.breathe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.entity.SoulFlashEntity;

public class SoulFlashEntityRenderer<T extends SoulFlashEntity> extends EntityRenderer<T> {
    public SoulFlashEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int light) {
        stack.m_85836_();

        // Raises the origin by half of entity.m_20206_(), so the square is centred vertically on
        // the entity rather than at its base.
        stack.m_252880_(0,entity.m_20206_() / 2,0);

        // Scale pulses between 0.25 and 0.625. |sin| runs from 0 to 1, so at its peak the scale is
        // 0.25 + 0.75 * 1 * 0.5 = 0.625. The counter is multiplied by 0.05, so the pulse repeats
        // about every 63 steps of entity.f_19797_.
        float scale = (float) (0.25 + 0.75 * Math.abs(Math.sin(entity.f_19797_ * 0.05)) * 0.5);
        stack.m_85841_(scale, scale, scale);
        stack.m_252781_(f_114476_.m_253208_());

        PoseStack.Pose pose = stack.m_85850_();
        VertexConsumer vertexconsumer = source.m_6299_(RenderType.m_234338_(m_5478_(entity)));

        // Four corners of a camera-facing quad, rotated by the interpolated roll
        vertexconsumer.m_252986_(pose.m_252922_(), 0.5F * Mth.f_13994_ * Mth.m_14031_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll)), 0.5F * Mth.f_13994_ * Mth.m_14089_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll)), 0.0F)
                .m_193479_(-1).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F).m_5752_();
        // Each corner sits a quarter turn past the previous one, at radius 0.5F * Mth.f_13994_,
        // with sin for x and cos for y. 1.5707964F, (float) Math.PI and 4.712389F are π/2, π and
        // 3π/2, so the four points stay a square as the roll turns it, and the 0/1 texture
        // coordinates follow the same order.
        vertexconsumer.m_252986_(pose.m_252922_(), 0.5F * Mth.f_13994_ * Mth.m_14031_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + 1.5707964F), 0.5F * Mth.f_13994_ * Mth.m_14089_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + 1.5707964F), 0.0F)
                .m_193479_(-1).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(pose.m_252922_(), 0.5F * Mth.f_13994_ * Mth.m_14031_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + (float) Math.PI), 0.5F * Mth.f_13994_ * Mth.m_14089_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + (float) Math.PI), 0.0F)
                .m_193479_(-1).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(pose.m_252922_(), 0.5F * Mth.f_13994_ * Mth.m_14031_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + 4.712389F), 0.5F * Mth.f_13994_ * Mth.m_14089_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + 4.712389F), 0.0F)
                .m_193479_(-1).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F).m_5752_();

        // Restores the pose saved at the top, so the translation, scale and rotation do not carry
        // into the base renderer's drawing.
        stack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, stack, source, light);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        // Returns the same texture for every entity; the argument is not read.
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/soul_flash.png");
    }
}
