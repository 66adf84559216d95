// Replacement for cybetro.lib's GlowLayer: draws the parent's posed model again, full-bright, with a glow texture.
package cybetro.lib.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import cybetro.lib.client.renderer.CybetroRenderType;

public class GlowLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final int FULL_BRIGHT = 15728880;
    public final ResourceLocation texture;

    public GlowLayer(RenderLayerParent<T, M> renderer, ResourceLocation texture) {
        super(renderer);
        this.texture = texture;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_117386_().m_7695_(poseStack, buffer.m_6299_(CybetroRenderType.eyes(texture)), FULL_BRIGHT, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
