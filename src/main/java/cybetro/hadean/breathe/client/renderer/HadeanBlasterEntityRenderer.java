/*
 * Renders HadeanBlasterEntity mobs with a model from HadeanBlasterEntityModel.LAYER_LOCATION plus
 * an ItemInHandLayer, choosing between two textures by the entity's name. The pose is scaled by
 * 1.25 after the superclass transform, and m_6441_ returns zero. Each draw recomputes the model's
 * overlay from m_6931_ and f_20916_ before handing off to MobRenderer.
 */
package cybetro.hadean.breathe.client.renderer;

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

import cybetro.hadean.breathe.client.model.HadeanBlasterEntityModel;
import cybetro.hadean.breathe.entity.HadeanBlasterEntity;

@OnlyIn(Dist.CLIENT)
public class HadeanBlasterEntityRenderer<T extends HadeanBlasterEntity> extends MobRenderer<T, HadeanBlasterEntityModel<T>> {
    public HadeanBlasterEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new HadeanBlasterEntityModel<>(context.m_174023_(HadeanBlasterEntityModel.LAYER_LOCATION)), 0.625F);
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull HadeanBlasterEntity entity) {
        // The match is exact and case-sensitive, so only a name string equal to "Golden" selects
        // the golden texture. Names such as "golden" or "Golden Blaster" fall back to the normal
        // one.
        return entity.m_7755_().getString().equals("Golden")
                ? ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/entity/hadean_blaster_golden.png") :
                ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/entity/hadean_blaster.png");
    }

    @Override
    protected float m_6441_(@NotNull HadeanBlasterEntity entity) {
        return 0.0F;
    }

    @Override
    protected void m_7546_(@NotNull T entity, @NotNull PoseStack stack, float partialTicks) {
        super.m_7546_(entity, stack, partialTicks);
        // After super, each axis is multiplied by 1.25, so a part 2 units tall draws 2.5 units
        // tall.
        stack.m_85841_(1.25F, 1.25F, 1.25F);
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, @NotNull PoseStack stack, @NotNull MultiBufferSource source, int light) {
        // The overlay is written before super renders the model. The boolean input is true only
        // while f_20916_ is positive.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(m_6931_(entity, partialTicks)), OverlayTexture.m_118096_(entity.f_20916_ > 0));
        super.m_7392_(entity, entityYaw, partialTicks, stack, source, light);
    }
}
