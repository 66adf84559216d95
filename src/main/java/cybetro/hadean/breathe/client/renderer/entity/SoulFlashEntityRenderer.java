/*
 * Draws the soul flash projectile as one textured quad that pulses in size, spins by its
 * interpolated roll and is turned by the dispatcher's orientation. All transforms are pushed and
 * popped around the quad, so the parent render call that follows sees the pose stack unchanged.
 */
package cybetro.hadean.breathe.client.renderer.entity;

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

import cybetro.hadean.breathe.entity.projectile.SoulFlashEntity;

public class SoulFlashEntityRenderer<T extends SoulFlashEntity> extends EntityRenderer<T> {
    public SoulFlashEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // Lifts the quad's centre to half the entity's height, so it sits in the middle of the
        // hitbox and not at its feet.
        poseStack.m_252880_(0.0F, entity.m_20206_() / 2F, 0.0F);
        // Each axis gets 0.25 + 0.375·|sin(0.05·f_19797_)|, which ranges from 0.25 to 0.625. At
        // tick 0 it is 0.25, near tick 31 it peaks at 0.625, and the pulse repeats about every 63
        // ticks.
        poseStack.m_85841_((float) (0.25F + 0.75F * Math.abs(Math.sin(0.05 * entity.f_19797_)) * 0.5F), (float) (0.25F + 0.75F * Math.abs(Math.sin(0.05 * entity.f_19797_)) * 0.5F), (float) (0.25F + 0.75F * Math.abs(Math.sin(0.05 * entity.f_19797_)) * 0.5F));
        // The quad is built in the local XY plane with z = 0, so this rotation alone sets which
        // way it faces.
        poseStack.m_252781_(this.f_114476_.m_253208_());
        PoseStack.Pose pose = poseStack.m_85850_();
        VertexConsumer vBuilder = bufferSource.m_6299_(RenderType.m_234338_(this.m_5478_(entity)));
        // An int of -1 has every bit set, which puts each packed colour channel at its maximum, so
        // the texture is drawn untinted and opaque.
        int color = -1;
        // four corners of a camera-facing quad, rotated by the interpolated roll
        vBuilder.m_252986_(pose.m_252922_(), 0.5F * Mth.f_13994_ * Mth.m_14031_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + 0), 0.5F * Mth.f_13994_ * Mth.m_14089_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + 0), 0.0F).m_193479_(color).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F).m_5752_();
        // Each corner sits a further π/2 around a circle of radius 0.5·f_13994_. With roll 0 the
        // corners fall at (0,r), (r,0), (0,-r) and (-r,0), paired with UVs (0,1), (1,1), (1,0) and
        // (0,0). Every corner uses the constant 15728880 instead of packedLight, so the light
        // where the entity stands has no effect on it.
        vBuilder.m_252986_(pose.m_252922_(), 0.5F * Mth.f_13994_ * Mth.m_14031_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + (((float) Math.PI / 2F))), 0.5F * Mth.f_13994_ * Mth.m_14089_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + (((float) Math.PI / 2F))), 0.0F).m_193479_(color).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F).m_5752_();
        vBuilder.m_252986_(pose.m_252922_(), 0.5F * Mth.f_13994_ * Mth.m_14031_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + ((float) Math.PI)), 0.5F * Mth.f_13994_ * Mth.m_14089_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + ((float) Math.PI)), 0.0F).m_193479_(color).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F).m_5752_();
        vBuilder.m_252986_(pose.m_252922_(), 0.5F * Mth.f_13994_ * Mth.m_14031_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + (((float) Math.PI * (3F / 2F)))), 0.5F * Mth.f_13994_ * Mth.m_14089_(Mth.m_14179_(partialTicks, entity.oRoll, entity.roll) + ((float) Math.PI * (3F / 2F))), 0.0F).m_193479_(color).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F).m_5752_();
        // The pop must come before super so the translation, scale and rotation do not carry into
        // the parent's rendering.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @NotNull
    @Override
    public ResourceLocation m_5478_(@NotNull T entity) {
        // The texture is the same for every soul flash, whatever its state.
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/soul_flash.png");
    }
}
