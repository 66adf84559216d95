/*
 * Draws the small ghast with its model, a glow layer and a 0.25 shadow radius. Its base texture
 * switches to a shooting variant whenever the entity reports charging. The model is scaled 1.5
 * times after the parent's scale hook runs.
 */
package cybetro.hadean.breathe.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.MiniHadeanGhastEntityModel;
import cybetro.hadean.breathe.client.renderer.layer.MiniHadeanGhastEntityGlowLayer;
import cybetro.hadean.breathe.entity.mob.monster.MiniHadeanGhastEntity;

public class MiniHadeanGhastEntityRenderer<T extends MiniHadeanGhastEntity> extends MobRenderer<T, MiniHadeanGhastEntityModel<T>> {
    public MiniHadeanGhastEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new MiniHadeanGhastEntityModel<>(context.m_174023_(MiniHadeanGhastEntityModel.LAYER_LOCATION)), 0.25F);
        // The glow layer is given its own shooting-glow texture, which stays separate from the
        // base texture picked by m_5478_.
        this.m_115326_(new MiniHadeanGhastEntityGlowLayer<>(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/mini_hadean_ghast_shooting_glow.png")));
    }

    @NotNull
    @Override
    public ResourceLocation m_5478_(@NotNull T entity) {
        // The state is read again on each call, so the texture flips on the first frame after
        // charging starts or stops.
        return entity.isCharging() ? ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/mini_hadean_ghast_shooting.png") : ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/mini_hadean_ghast.png");
    }

    @Override
    protected void m_7546_(@NotNull T livingEntity, @NotNull PoseStack poseStack, float partialTickTime) {
        super.m_7546_(livingEntity, poseStack, partialTickTime);
        // Comes after super, so the 1.5 factor stacks on the parent's scaling; it does not replace
        // it.
        poseStack.m_85841_(1.5F, 1.5F, 1.5F);
    }
}
