/*
 * Restricts the library glow layer so it draws only while the mini ghast is charging; otherwise
 * all drawing is left to GlowLayer, which receives the texture through the constructor.
 */
package cybetro.hadean.breathe.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.MiniHadeanGhastEntityModel;
import cybetro.hadean.breathe.entity.mob.monster.MiniHadeanGhastEntity;
import cybetro.lib.client.renderer.layer.GlowLayer;

@OnlyIn(Dist.CLIENT)
public class MiniHadeanGhastEntityGlowLayer<T extends MiniHadeanGhastEntity> extends GlowLayer<T, MiniHadeanGhastEntityModel<T>> {

    public MiniHadeanGhastEntityGlowLayer(RenderLayerParent<T, MiniHadeanGhastEntityModel<T>> pRenderer, ResourceLocation texture) {
        super(pRenderer, texture);
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T entity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // When the ghast is not charging, the method returns before calling super, so no glow is
        // drawn this frame. Unlike the larger ghast's layer, it applies no alpha adjustment of its
        // own.
        if (!entity.isCharging()) return;
        // Every argument is passed through unchanged, so texture and alpha handling come entirely
        // from GlowLayer.
        super.m_6494_(poseStack, bufferSource, packedLight, entity, pLimbSwing, pLimbSwingAmount, pPartialTick, pAgeInTicks, pNetHeadYaw, pHeadPitch);
    }
}
