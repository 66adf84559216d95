package cybetro.hadean.breathe.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.lib.client.renderer.CybetroRenderType;

/**
 * Added to every living renderer by LivingEntityRendererMixin. While the entity has the Demonize
 * effect, the parent's posed model is drawn again over itself, full-bright and tinted red, pulsing
 * with the entity's age. The look is a plain placeholder (the art is not in this tree).
 */
public class DemonLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public DemonLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.m_21023_(ModMobEffect.DEMONIZE.get())) {
            return;
        }
        float alpha = 0.25F + 0.25F * Mth.m_14154_(Mth.m_14031_(ageInTicks * 0.1F));
        this.m_117386_().m_7695_(poseStack, bufferSource.m_6299_(CybetroRenderType.eyes(this.m_117347_(entity))), 15728880, OverlayTexture.f_118083_, 1.0F, 0.2F, 0.2F, alpha);
    }
}
