/*
 * Draws the flame guardian mob with its model, a 0.7 shadow radius, an item-in-hand layer for held
 * items and a glow layer using a second texture. Before each render it packs the model's overlay
 * from the white-overlay progress and the hurt counter. It then delegates to the parent, which
 * draws the model and layers with that overlay.
 */
package cybetro.hadean.breathe.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.FlameGuardianEntityModel;
import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.lib.client.renderer.layer.GlowLayer;

@OnlyIn(Dist.CLIENT)
public class FlameGuardianEntityRenderer<T extends FlameGuardianEntity> extends MobRenderer<T, FlameGuardianEntityModel<T>> {
    public FlameGuardianEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new FlameGuardianEntityModel<>(context.m_174023_(FlameGuardianEntityModel.LAYER_LOCATION)), 0.7f);
        // Layers are added in this order, so the held item is drawn before the glow.
        this.m_115326_(new ItemInHandLayer(this, context.m_234598_()));
        this.m_115326_(new GlowLayer(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/flame_guardian_glow.png")));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/flame_guardian.png");
    }

    @Override
    protected float m_6441_(@NotNull T entity) {
        // A zero angle here means this value adds no extra tilt to the model.
        return 0.0f;
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        // The hurt state stays on while f_20916_ is above zero. This must be set before the parent
        // call that draws the model.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(this.m_6931_(entity, partialTicks)), OverlayTexture.m_118096_(entity.f_20916_ > 0));
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
