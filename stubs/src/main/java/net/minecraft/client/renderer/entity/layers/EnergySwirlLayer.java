// Stand-in for Minecraft's EnergySwirlLayer: while the entity is powered, draws a model in a scrolling energy-swirl texture.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PowerableMob;

public abstract class EnergySwirlLayer<T extends Entity & PowerableMob, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public EnergySwirlLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_7090_()) {
            float time = entity.f_19797_ + partialTick;
            EntityModel<T> model = this.m_7193_();
            model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.m_117386_().m_102624_(model);
            model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // This stub's RenderType.energySwirl ignores both scroll offsets, so nothing shifts
            // the texture over time, unlike Minecraft, where these offsets make the swirl texture
            // scroll.
            RenderType swirl = RenderType.m_110436_(this.m_7029_(), this.m_7631_(time) % 1.0F, time * 0.01F % 1.0F);
            model.m_7695_(poseStack, buffer.m_6299_(swirl), packedLight, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
        }
    }

    /** xOffset: how far the texture has scrolled at the time */
    protected abstract float m_7631_(float time);

    /** getTextureLocation */
    protected abstract ResourceLocation m_7029_();

    /** model */
    protected abstract EntityModel<T> m_7193_();
}
