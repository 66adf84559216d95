/*
 * Draws the smasher boss with its own model and a held-item layer, with a 0.625 shadow radius. On
 * each frame the render method may start the spawn animation and then sets the model's overlay
 * before the parent draws. The texture is chosen from the entity's displayed name, and the pose is
 * scaled 1.25 times on top of whatever the parent scaling applies.
 */
package cybetro.hadean.breathe.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.HadeanSmasherEntityModel;
import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;

public class HadeanSmasherEntityRenderer<T extends HadeanSmasherEntity> extends MobRenderer<T, HadeanSmasherEntityModel<T>> {
    public HadeanSmasherEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new HadeanSmasherEntityModel<>(context.m_174023_(HadeanSmasherEntityModel.LAYER_LOCATION)), 0.625F);
        // The held-item layer gets its renderer from the same context that built the model, so
        // held items are drawn over this model's pose.
        this.m_115326_(new ItemInHandLayer(this, context.m_234598_()));
    }

    @NotNull
    @Override
    public ResourceLocation m_5478_(@NotNull T entity) {
        // The match is exact and case-sensitive on the name's plain string, so a mob named
        // "golden" or "Golden Boss" gets the default texture.
        if (entity.m_7755_().getString().equals("Golden")) {
            return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_smasher_golden.png");
        } else {
            return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_smasher.png");
        }
    }

    @Override
    protected float m_6441_(@NotNull T livingEntity) {
        return 0.0F;
    }

    @Override
    public void m_7392_(@NotNull T livingEntity, float entityYaw, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        // This runs on every render frame while the entity is unspawned and has a spawn process,
        // so the spawn animation is requested before any frame is drawn, not only once.
        if (!livingEntity.isSpawned() && livingEntity.hasSpawnProcess()) {
            livingEntity.playAnimationIfStopped(livingEntity, livingEntity.spawn);
        }
        // The overlay is packed from a value m_6931_ gives for this partial tick and from a flag
        // that is true while f_20916_ is positive. It must be set before super draws, because the
        // model reads this field while rendering.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(this.m_6931_(livingEntity, partialTick)), OverlayTexture.m_118096_(livingEntity.f_20916_ > 0));
        super.m_7392_(livingEntity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    protected void m_7546_(@NotNull T livingEntity, @NotNull PoseStack poseStack, float partialTickTime) {
        super.m_7546_(livingEntity, poseStack, partialTickTime);
        // Applied after super, so this 1.25 factor multiplies any scale the parent hook already
        // put on the pose.
        poseStack.m_85841_(1.25F, 1.25F, 1.25F);
    }
}
