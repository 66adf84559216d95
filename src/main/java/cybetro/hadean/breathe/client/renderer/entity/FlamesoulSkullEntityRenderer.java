/*
 * Draws the flamesoul skull projectile with its model and texture at a fixed block light of 15.
 * Inside a pushed pose it raises the model to half the entity's height and turns it by
 * interpolated yaw minus 90 and pitch plus 90. It then shifts the model down 1.25 and draws it
 * with full colour and no overlay. Popping the pose before the parent render keeps those
 * transforms out of whatever the parent draws.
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

import cybetro.hadean.breathe.client.model.entity.FlamesoulSkullEntityModel;
import cybetro.hadean.breathe.entity.projectile.FlamesoulSkullEntity;

@OnlyIn(Dist.CLIENT)
public class FlamesoulSkullEntityRenderer<T extends FlamesoulSkullEntity> extends EntityRenderer<T> {
    private final FlamesoulSkullEntityModel<T> model;
    public FlamesoulSkullEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new FlamesoulSkullEntityModel<>(context.m_174023_(FlamesoulSkullEntityModel.LAYER_LOCATION));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T skull) {
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/flamesoul_skull.png");
    }

    @Override
    protected int m_6086_(@NotNull T skull, @NotNull BlockPos pos) {
        // A constant 15 ignores the light at pos, so the skull looks lit even in darkness.
        return 15;
    }

    @Override
    public void m_7392_(@NotNull T skull, float entityYaw, float partialTicks, PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.0D, (double) skull.m_20206_() / 2.0D, 0.0D);
        // Yaw and pitch are each blended between the previous and current tick by partialTicks;
        // e.g. previous yaw 10, current 20 and partial 0.5 give 15, then 15 - 90 = -75 degrees.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, skull.f_19859_, skull.m_146908_()) - 90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, skull.f_19860_, skull.m_146909_()) + 90.0F));
        // No scale is applied first, so this moves a plain 1.25 units.
        poseStack.m_85837_(0.0D, -1.25D, 0.0D);
        // The buffer is fetched for a render type built from this renderer's own texture, so the
        // texture and the model draw stay in step.
        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110458_(this.m_5478_(skull)));
        this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(skull, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }
}
