/*
 * Reuses the zombie renderer with this mod's model layer and two built-in model layers, adds a
 * glow layer, and swaps in its own texture. Scaling goes through the helper scale, which enlarges
 * the pose by 1.0625 before calling the parent's scale, so the parent's scaling is applied inside
 * this enlargement.
 */
package cybetro.hadean.breathe.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.FlamedHuskEntityModel;
import cybetro.lib.client.renderer.layer.GlowLayer;

@OnlyIn(Dist.CLIENT)
public class FlamedHuskEntityRenderer extends ZombieRenderer {

    public FlamedHuskEntityRenderer(EntityRendererProvider.Context context) {
        super(context, FlamedHuskEntityModel.LAYER_LOCATION, ModelLayers.f_171189_, ModelLayers.f_171190_);
        this.m_115326_(new GlowLayer(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/flamed_husk_glow.png")));
    }

    /**
     * Calling m_7546_ on super here, not on this, keeps the helper from recursing back into the
     * override below.
     */
    protected void scale(@NotNull Zombie entity, @NotNull PoseStack poseStack, float partialTicks) {
        poseStack.m_85841_(1.0625F, 1.0625F, 1.0625F);
        super.m_7546_(entity, poseStack, partialTicks);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull Zombie zombie) {
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/flamed_husk.png");
    }

    @Override
    protected void m_7546_(@NotNull Zombie entity, @NotNull PoseStack poseStack, float partialTicks) {
        // The override only delegates, so any change to the enlargement belongs in the helper
        // above.
        scale(entity, poseStack, partialTicks);
    }
}
