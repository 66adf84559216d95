/*
 * Renders FlameGuardianEntity mobs with a model baked from FlameGuardianEntityModel.LAYER_LOCATION
 * and one fixed base texture. The constructor adds two layers: an ItemInHandLayer, then a
 * GlowLayer with its own glow texture. Each draw first rewrites the model's overlay from m_6931_
 * and whether f_20916_ is positive, then delegates to MobRenderer. m_6441_ returns zero for every
 * entity.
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

import cybetro.hadean.breathe.client.model.FlameGuardianEntityModel;
import cybetro.hadean.breathe.entity.FlameGuardianEntity;
import cybetro.lib.client.layer.GlowLayer;

@OnlyIn(Dist.CLIENT)
public class FlameGuardianEntityRenderer<T extends FlameGuardianEntity> extends MobRenderer<T, FlameGuardianEntityModel<T>> {
    public FlameGuardianEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new FlameGuardianEntityModel<>(context.m_174023_(FlameGuardianEntityModel.LAYER_LOCATION)), 0.7F);
        // The held-item layer is passed to m_115326_ before the glow layer.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
        this.m_115326_(new GlowLayer(this,ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/entity/flame_guardian_glow.png")));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/entity/flame_guardian.png");
    }

    @Override
    protected float m_6441_(@NotNull T entity) {
        // Returns zero for every entity, whatever its state.
        return 0.0F;
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, @NotNull PoseStack stack, @NotNull MultiBufferSource source, int light) {
        // The overlay must be set before super runs so the model draws with it. The flag is true
        // only while f_20916_ is above zero.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(m_6931_(entity, partialTicks)), OverlayTexture.m_118096_(entity.f_20916_ > 0));
        super.m_7392_(entity, entityYaw, partialTicks, stack, source, light);
    }
}
