/*
 * Adds a glow pass over the ghast model while it is charging, using the texture passed in by the
 * renderer and drawn through the library's eyes render type. Until the ghast is spawned the glow
 * pulses, and f_20916_ dims it further.
 */
package cybetro.hadean.breathe.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.HadeanGhastEntityModel;
import cybetro.hadean.breathe.entity.mob.monster.HadeanGhastEntity;
import cybetro.lib.client.renderer.CybetroRenderType;
import cybetro.lib.client.renderer.layer.GlowLayer;

@OnlyIn(Dist.CLIENT)
public class HadeanGhastEntityGlowLayer<T extends HadeanGhastEntity> extends GlowLayer<T, HadeanGhastEntityModel<T>> {

    public HadeanGhastEntityGlowLayer(RenderLayerParent<T, HadeanGhastEntityModel<T>> pRenderer, ResourceLocation texture) {
        super(pRenderer, texture);
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T entity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Nothing is drawn when the ghast is not charging, or when isDuck is true.
        if (!entity.isCharging() || entity.isDuck()) return;
        float alpha = 1.0F;
        // Before spawning, alpha repeats a ramp from 0 to 1 over every 100 units of f_19797_ plus
        // the partial tick; a sum of 150 gives 0.5.
        if (!entity.isSpawned()) alpha = (entity.f_19797_ + pPartialTick) / 100 % 1.0F;
        // Alpha is scaled by 1 minus f_20916_ / 10: a value of 0 leaves it unchanged, 5 halves it,
        // and 10 makes it 0.
        alpha *= 1 - (float) entity.f_20916_ / 10;
        VertexConsumer vertexConsumer = bufferSource.m_6299_(CybetroRenderType.eyes(this.texture));
        // The parent model is drawn with a white tint, so only alpha changes the glow's strength.
        this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, alpha);
    }

}
