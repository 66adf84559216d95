/*
 * Draws the armored beast mob with its model, a 1.2 shadow radius, a base texture and an extra
 * glow layer built from a second texture. Scaling runs the parent's scale first and then enlarges
 * the model by 1.5 on every axis, so the 1.5 multiplies whatever the parent set. Each render call
 * first rebuilds the model's overlay value from the white-overlay progress and the hurt counter.
 * It then hands off to the parent render, so the packed overlay is in place before the model is
 * drawn.
 */
package cybetro.hadean.breathe.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.ArmoredBeastEntityModel;
import cybetro.hadean.breathe.client.renderer.layer.ArmoredBeastEntityGlowLayer;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;

@OnlyIn(Dist.CLIENT)
public class ArmoredBeastEntityRenderer<T extends ArmoredBeastEntity> extends MobRenderer<T, ArmoredBeastEntityModel<T>> {
    public ArmoredBeastEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new ArmoredBeastEntityModel<>(context.m_174023_(ArmoredBeastEntityModel.LAYER_LOCATION)), 1.2f);
        this.m_115326_(new ArmoredBeastEntityGlowLayer<>(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/armored_beast_glow.png")));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/armored_beast.png");
    }

    @Override
    protected void m_7546_(@NotNull T entity, @NotNull PoseStack poseStack, float partialTicks) {
        super.m_7546_(entity, poseStack, partialTicks);
        poseStack.m_85841_(1.5F, 1.5F, 1.5F);
    }

    @Override
    protected float m_6441_(@NotNull T entity) {
        // A zero angle here means this value adds no extra tilt to the model.
        return 0.0f;
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        // Packs two coordinates. The first comes from this frame's white-overlay progress, and the
        // second from a flag that is true while the hurt counter f_20916_ is positive, so the hurt
        // state holds until the counter reaches zero.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(this.m_6931_(entity, partialTicks)), OverlayTexture.m_118096_(entity.f_20916_ > 0));
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
