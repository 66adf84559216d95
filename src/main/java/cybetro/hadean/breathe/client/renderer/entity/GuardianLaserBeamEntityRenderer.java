/*
 * Renders the guardian laser beam entirely through the library's laser beam renderer, changing
 * only the texture it uses.
 */
package cybetro.hadean.breathe.client.renderer.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.entity.misc.GuardianLaserBeamEntity;
import cybetro.lib.client.renderer.entity.LaserBeamEntityRenderer;

public class GuardianLaserBeamEntityRenderer<T extends GuardianLaserBeamEntity> extends LaserBeamEntityRenderer<T> {
    public GuardianLaserBeamEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        // Every entity gets the same texture, whatever its state.
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/guardian_laser_beam.png");
    }
}
