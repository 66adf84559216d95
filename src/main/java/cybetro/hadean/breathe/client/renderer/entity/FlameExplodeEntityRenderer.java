package cybetro.hadean.breathe.client.renderer.entity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.entity.misc.FlameExplodeEntity;

/**
 * Renderer of the flame explosion. It draws nothing: the blast's art is not in this tree (a blank
 * placeholder), so what shows of it is the crack particle and the sound its tick sends.
 */
public class FlameExplodeEntityRenderer extends EntityRenderer<FlameExplodeEntity> {
    public FlameExplodeEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull FlameExplodeEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
