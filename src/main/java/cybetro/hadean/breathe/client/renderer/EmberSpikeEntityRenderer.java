/*
 * Draws an EmberSpikeEntity as an HBItem.EMBER item stack that bobs up and down from a base 1.5
 * below the entity origin. The lift follows a quarter-sine rise and a quarter-cosine fall, driven
 * by f_19797_ plus partialTicks. The item's yaw has the entity's randomYRot added, and it is
 * tilted a further 45 degrees and scaled by 2.5. All of this happens between m_85836_ and
 * m_85849_.
 */
package cybetro.hadean.breathe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.entity.EmberSpikeEntity;
import cybetro.hadean.breathe.init.HBItem;

@OnlyIn(Dist.CLIENT)
public class EmberSpikeEntityRenderer<T extends EmberSpikeEntity> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;
    public EmberSpikeEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        return TextureAtlas.f_118259_;
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, PoseStack stack, @NotNull MultiBufferSource bufferSource, int light) {
        stack.m_85836_();
        stack.m_85837_(0.0, -1.5, 0.0);
        // rise and fall over a 20-tick cycle
        float cycle = ((float) entity.f_19797_ + partialTicks) / 10.0F;
        // progress cycles through [0, 2). For example, at tick 25 cycle is 2.5 and progress is
        // 0.5, which falls in the rising half.
        float progress = cycle % 2.0F;
        if (progress > 1.0F) {
            // In the falling half, progress 1 gives a lift of cos(0) * 2 = 2, which shrinks toward
            // 0 as progress nears 2. The item therefore stays between -1.5 and 0.5 relative to the
            // origin.
            stack.m_85837_(0.0, Math.cos((progress - 1.0) * Math.PI / 2) * 2.0, 0.0);
        } else {
            // In the rising half, progress 0.5 gives sin(π/4) * 2 ≈ 1.41, so the item sits about
            // 0.09 below the origin.
            stack.m_85837_(0.0, Math.sin(progress * Math.PI / 2) * 2.0, 0.0);
        }
        // randomYRot is added on top of the interpolated yaw, so spikes with the same heading can
        // still point different ways.
        stack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F + entity.randomYRot));
        stack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));
        // This adds a fixed 45-degree turn about the same axis as the pitch rotation just before
        // it.
        stack.m_252781_(Axis.f_252403_.m_252977_(45.0F));
        stack.m_85841_(2.5F, 2.5F, 2.5F);
        // Light is fixed at 240 regardless of the light argument, and a new ItemStack is built on
        // every frame.
        this.itemRenderer.m_269128_(new ItemStack(HBItem.EMBER.get()), ItemDisplayContext.NONE, 240, OverlayTexture.f_118083_, stack, bufferSource, Minecraft.m_91087_().f_91073_, 0xFF);
        stack.m_85849_();
    }
}
