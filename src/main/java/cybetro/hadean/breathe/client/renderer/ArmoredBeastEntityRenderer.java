/*
 * Renders ArmoredBeastEntity mobs with a model baked from ArmoredBeastEntityModel.LAYER_LOCATION,
 * one fixed base texture and an ArmoredBeastEntityGlowLayer that carries a separate glow texture.
 * The m_7546_ override adds a uniform 1.5 scale after the superclass transform, and m_6441_
 * returns zero for every entity. Each draw first rebuilds the model's overlay value, then hands
 * the actual rendering to MobRenderer.
 */
package cybetro.hadean.breathe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.layer.ArmoredBeastEntityGlowLayer;
import cybetro.hadean.breathe.client.model.ArmoredBeastEntityModel;
import cybetro.hadean.breathe.entity.ArmoredBeastEntity;

@OnlyIn(Dist.CLIENT)
public class ArmoredBeastEntityRenderer<T extends ArmoredBeastEntity> extends MobRenderer<T, ArmoredBeastEntityModel<T>> {
    public ArmoredBeastEntityRenderer (EntityRendererProvider.Context context){
        // 1.2F goes to the superclass constructor alongside the freshly baked model.
        super(context, new ArmoredBeastEntityModel<>(context.m_174023_(ArmoredBeastEntityModel.LAYER_LOCATION)), 1.2F);
        this.m_115326_(new ArmoredBeastEntityGlowLayer<>(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/entity/armored_beast_glow.png")));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/entity/armored_beast.png");
    }

    @Override
    protected void m_7546_(@NotNull T entity, @NotNull PoseStack stack, float partialTicks) {
        super.m_7546_(entity, stack, partialTicks);
        // Scaling after super keeps the inherited transform and enlarges it on all three axes, so
        // one model unit becomes 1.5.
        stack.m_85841_(1.5F, 1.5F, 1.5F);
    }

    @Override
    protected float m_6441_(@NotNull T entity) {
        return 0.0F;
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, @NotNull PoseStack stack, @NotNull MultiBufferSource source, int light) {
        // The overlay is written onto the model before super draws it. The boolean input is true
        // only while f_20916_ is above zero, and the float comes from m_6931_ for the same
        // partialTicks.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(m_6931_(entity, partialTicks)), OverlayTexture.m_118096_(entity.f_20916_ > 0));
        super.m_7392_(entity, entityYaw, partialTicks, stack, source, light);
    }
}
