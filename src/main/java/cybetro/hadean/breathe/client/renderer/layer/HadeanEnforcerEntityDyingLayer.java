/*
 * Draws a pulsing glow over the Hadean Enforcer while it is dying, reusing the parent model with a
 * dying texture through the library's eyes render type. Nothing is drawn at any other time.
 */
package cybetro.hadean.breathe.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.HadeanEnforcerEntityModel;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.lib.client.renderer.CybetroRenderType;

public class HadeanEnforcerEntityDyingLayer<T extends HadeanEnforcerEntity> extends RenderLayer<T, HadeanEnforcerEntityModel<T>> {
    public HadeanEnforcerEntityDyingLayer(RenderLayerParent<T, HadeanEnforcerEntityModel<T>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (livingEntity.isDying()) {
            // |sin(ageInTicks·0.05)| makes the alpha rise from 0 to 1 near tick 31 and fall back
            // to 0 near tick 63, pulsing for as long as the dying state lasts.
            float brightness = Mth.m_14154_(Mth.m_14031_(ageInTicks * 0.05F));
            VertexConsumer vertexConsumer = bufferSource.m_6299_(CybetroRenderType.eyes(this.m_117347_(livingEntity)));
            // The parent model is used directly, so the glow follows the enforcer's current pose
            // with no separate animation setup.
            this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, brightness);
        }
    }

    @Override
    protected @NotNull ResourceLocation m_117347_(@NotNull T entity) {
        // This override is what the render method above reads, so changing the dying texture needs
        // only this path.
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer_dying.png");
    }

}
