/*
 * Draws the hadean blaster boss with its model, a 0.625 shadow radius and an item-in-hand layer,
 * choosing between two skins by the entity's name. Scaling runs the parent's scale and then
 * multiplies by 1.25. Each render packs the hurt and white-overlay state into the model's overlay
 * before the parent draws.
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

import cybetro.hadean.breathe.client.model.entity.HadeanBlasterEntityModel;
import cybetro.hadean.breathe.entity.mob.boss.HadeanBlasterEntity;

@OnlyIn(Dist.CLIENT)
public class HadeanBlasterEntityRenderer<T extends HadeanBlasterEntity> extends MobRenderer<T, HadeanBlasterEntityModel<T>> {
    public HadeanBlasterEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new HadeanBlasterEntityModel<>(context.m_174023_(HadeanBlasterEntityModel.LAYER_LOCATION)), 0.625f);
        this.m_115326_(new ItemInHandLayer(this, context.m_234598_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull HadeanBlasterEntity entity) {
        // An entity named "Golden" uses the golden skin
        if (entity.m_7755_().getString().equals("Golden")) {
            // The match is exact and case-sensitive, so "golden" or "Golden Blaster" keep the
            // normal skin.
            return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_blaster_golden.png");
        }
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_blaster.png");
    }

    @Override
    protected float m_6441_(@NotNull HadeanBlasterEntity entity) {
        // A zero angle here means this value adds no extra tilt to the model.
        return 0.0f;
    }

    @Override
    protected void m_7546_(@NotNull T entity, @NotNull PoseStack poseStack, float partialTicks) {
        super.m_7546_(entity, poseStack, partialTicks);
        // Applied after the parent's scale, so the 1.25 multiplies whatever the parent set.
        poseStack.m_85841_(1.25F, 1.25F, 1.25F);
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        // The hurt coordinate is on while f_20916_ is positive. This must be set before the parent
        // call that draws the model and its held item.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(this.m_6931_(entity, partialTicks)), OverlayTexture.m_118096_(entity.f_20916_ > 0));
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
