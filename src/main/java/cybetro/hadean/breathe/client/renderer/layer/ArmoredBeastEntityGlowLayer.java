/*
 * Adds a glow pass over the armored beast, drawing the parent model again with this layer's
 * texture through the library's eyes render type. Only the alpha changes: it fades in while the
 * beast wakes from dormancy and fades out as it dies.
 */
package cybetro.hadean.breathe.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.ArmoredBeastEntityModel;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.lib.client.renderer.CybetroRenderType;
import cybetro.lib.client.renderer.layer.GlowLayer;

public class ArmoredBeastEntityGlowLayer<T extends ArmoredBeastEntity> extends GlowLayer<T, ArmoredBeastEntityModel<T>> {

    public ArmoredBeastEntityGlowLayer(RenderLayerParent<T, ArmoredBeastEntityModel<T>> renderer, ResourceLocation resourceLocation) {
        super(renderer, resourceLocation);
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // If the beast is neither dormant nor dying, alpha stays at 1 and the glow shows fully.
        float alpha = 1f;
        if (entity.isDormancy()) {
            // Fades in over 20 ticks: an awakeningTick of 10 gives 0.5, and 20 or more stays at 1.
            alpha = Math.min(entity.awakeningTick / 20F, 1F);
        }

        if (entity.f_20919_ > 0) {
            // This check runs second, so the death fade overrides the awakening value. An f_20919_
            // of 14 gives 1 − 0.4 = 0.6, and from 35 on the glow is invisible.
            alpha = 1f - Math.min(entity.f_20919_ / 35F, 1F);
        }
        VertexConsumer vertexConsumer = bufferSource.m_6299_(CybetroRenderType.eyes(this.texture));
        // Colour is white, so only the alpha computed above changes how the texture looks.
        this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
    }
}
