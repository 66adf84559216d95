/*
 * Draws an EmberEntity as a new ItemStack of HBItem.EMBER through the context's ItemRenderer
 * instead of a mob model, and reports TextureAtlas.f_118259_ as its texture. All transforms sit
 * between m_85836_ and the closing m_85849_ on the pose stack. The item is lifted 0.5, turned to
 * the interpolated yaw and pitch, tipped by -90 degrees and scaled by 2.5. It is then spun
 * according to the tick count.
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

import cybetro.hadean.breathe.entity.EmberEntity;
import cybetro.hadean.breathe.init.HBItem;

@OnlyIn(Dist.CLIENT)
public class EmberEntityRenderer <T extends EmberEntity> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;
    public EmberEntityRenderer(EntityRendererProvider.Context context) {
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
        stack.m_252880_(0.0F, 0.5F, 0.0F);
        // Mth.m_14179_ blends f_19859_ toward m_146908_() by partialTicks. The 90 degree offset is
        // subtracted before rotating about Axis.f_252436_.
        stack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        stack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));
        stack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
        stack.m_85841_(2.5F, 2.5F, 2.5F);
        // A zero-degree rotation leaves the pose unchanged.
        stack.m_252781_(Axis.f_252436_.m_252977_(0));
        // The angle grows 45 degrees per tick, with partialTicks filling the gaps, so one full
        // turn takes 8 ticks; at f_19797_ = 8 it reaches 360.
        stack.m_252781_(Axis.f_252393_.m_252977_((entity.f_19797_ + partialTicks) * 45.0F));
        // Light is fixed at 240 and the incoming light argument is not used. A new ItemStack is
        // built on every frame.
        this.itemRenderer.m_269128_(new ItemStack(HBItem.EMBER.get()), ItemDisplayContext.NONE, 240, OverlayTexture.f_118083_, stack, bufferSource, Minecraft.m_91087_().f_91073_, 0xFF);
        stack.m_85849_();
    }
}
