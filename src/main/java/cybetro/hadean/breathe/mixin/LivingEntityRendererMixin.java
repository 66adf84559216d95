/*
 * A client-only mixin that appends a DemonLayer to each LivingEntityRenderer once its constructor
 * returns. Renderer subclasses get the layer too, because their super constructor runs the
 * injection. Injecting at RETURN means the renderer is fully built when the layer is added.
 */
package cybetro.hadean.breathe.mixin;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import cybetro.hadean.breathe.client.layer.DemonLayer;

@OnlyIn(Dist.CLIENT)
@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin {
    /**
     * Shadows the renderer's own layer-adding method, so the mixin can call it on the target
     * instance.
     */
    @Shadow public abstract boolean m_115326_(RenderLayer<LivingEntity, EntityModel<LivingEntity>> layer);

    @Inject(method = "<init>", at = @At("RETURN"))
    private void addDemonLayer(EntityRendererProvider.Context context, EntityModel<LivingEntity> model, float shadowRadius, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class does not itself implement
        // RenderLayerParent. At runtime this is the renderer, which does.
        m_115326_(new DemonLayer<>((RenderLayerParent) (Object) this));
    }
}
