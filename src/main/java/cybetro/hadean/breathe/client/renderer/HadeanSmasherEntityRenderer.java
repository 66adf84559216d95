/*
 * Draws the smasher with a held-item layer and a model scaled to 1.25, picking a golden texture
 * when its name is exactly "Golden", and drives its spawn animation and overlay from the render
 * call.
 */
package cybetro.hadean.breathe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.HadeanSmasherEntityModel;
import cybetro.hadean.breathe.entity.HadeanSmasherEntity;

public class HadeanSmasherEntityRenderer<T extends HadeanSmasherEntity> extends MobRenderer<T, HadeanSmasherEntityModel<T>> {
    public HadeanSmasherEntityRenderer(EntityRendererProvider.Context context) {
        // 0.625 is the ground shadow radius passed to MobRenderer.
        super(
                context,
                new HadeanSmasherEntityModel<>(context.m_174023_(HadeanSmasherEntityModel.LAYER_LOCATION)),
                0.625f
        );
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        // Exact, case-sensitive match on the name string; any other name gets the regular texture.
        if(entity.m_7755_().getString().equals("Golden")) return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_smasher_golden.png");
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_smasher.png");
    }

    @Override
    protected float m_6441_(@NotNull T entity) {
        return 0.0f;
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        // Checked every frame until isSpawned becomes true.
        if(!entity.isSpawned() && entity.hasSpawnProcess()) entity.playAnimationIfStopped(entity, entity.SPAWN);

        // Set before the super call so the model draws with it; the second coordinate is true
        // while f_20916_ is positive.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(m_6931_(entity, partialTicks)), OverlayTexture.m_118096_(entity.f_20916_ > 0));

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    protected void m_7546_(@NotNull T entity, @NotNull PoseStack poseStack, float partialTickTime) {
        super.m_7546_(entity, poseStack, partialTickTime);
        // Applied after the inherited transforms, enlarging the model and its layers by a quarter.
        poseStack.m_85841_(1.25F, 1.25F, 1.25F);
    }
}
