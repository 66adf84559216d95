/*
 * Draws the empowered fireball with the shared fireball model and its own texture, at a fixed
 * block light of 15 regardless of position. The model is lifted to half the entity's height and
 * turned by interpolated yaw minus 90 and pitch plus 90. It is then scaled by a pulsing factor and
 * shifted down 1.25 before drawing. The pose is pushed before these steps and popped after, so the
 * parent render that follows sees the untouched pose.
 */
package cybetro.hadean.breathe.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.HadeanFireballEntityModel;
import cybetro.hadean.breathe.entity.projectile.EmpoweredHadeanFireballEntity;

@OnlyIn(Dist.CLIENT)
public class EmpoweredHadeanFireballEntityRenderer<T extends EmpoweredHadeanFireballEntity> extends EntityRenderer<T> {
    private final HadeanFireballEntityModel<T> model;
    public EmpoweredHadeanFireballEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new HadeanFireballEntityModel<>(context.m_174023_(HadeanFireballEntityModel.LAYER_LOCATION));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/empowered_hadean_fireball.png");
    }


    @Override
    protected int m_6086_(@NotNull T entity, @NotNull BlockPos pos) {
        // A constant 15 ignores the light at pos, so the fireball looks lit even in darkness.
        return 15;
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       @NotNull MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.0D, (double) entity.m_20206_() / 2.0D, 0.0D);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()) + 90.0F));

        float time = (float) entity.f_19797_ + partialTicks;
        // The sine of time*3.5 swings between -1 and 1, so the scale pulses between 1.4 and 1.6;
        // e.g. at time 0 the sine is 0 and the scale is exactly 1.5.
        float pulse = 1.5F + Mth.m_14031_(time * 3.5F) * 0.1F;
        poseStack.m_85841_(pulse, pulse, pulse);
        // The shift comes after the scale, so it moves -1.25 in scaled units, about -1.875 blocks
        // at the mean scale of 1.5.
        poseStack.m_85837_(0.0D, -1.25D, 0.0D);

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(this.m_5478_(entity)));
        // Draws with full white colour and alpha, no overlay, and the packedLight the caller
        // passed in.
        this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
