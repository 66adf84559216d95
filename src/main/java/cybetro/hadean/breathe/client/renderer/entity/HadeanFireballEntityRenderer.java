/*
 * Draws a projectile model with one fixed texture at a fixed light value of 15, turned to its
 * interpolated yaw and pitch around its mid-height.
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
import cybetro.hadean.breathe.entity.projectile.HadeanFireballEntity;

@OnlyIn(Dist.CLIENT)
public class HadeanFireballEntityRenderer<T extends HadeanFireballEntity> extends EntityRenderer<T> {
    private final HadeanFireballEntityModel<T> model;

    public HadeanFireballEntityRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        this.model = new HadeanFireballEntityModel<>(pContext.m_174023_(HadeanFireballEntityModel.LAYER_LOCATION));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_fireball.png");
    }

    @Override
    protected int m_6086_(@NotNull T entity, @NotNull BlockPos pPos) {
        // Every position returns the same 15, so the block position passed in has no effect.
        return 15;
    }

    @Override
    public void m_7392_(@NotNull T hadeanFireballEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight) {
        pMatrixStack.m_85836_();
        // Moving up half of m_20206_() first makes both rotations pivot around that height rather
        // than the base.
        pMatrixStack.m_85837_(0.0D, hadeanFireballEntity.m_20206_() / 2.0D, 0.0D);
        // Each angle is blended by the partial tick between its previous field and its current
        // value, then offset by -90 or +90 degrees.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, hadeanFireballEntity.f_19859_, hadeanFireballEntity.m_146908_()) - 90.0F));
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, hadeanFireballEntity.f_19860_, hadeanFireballEntity.m_146909_()) + 90.0F));
        // This shift follows the rotations, so the 1.25 offset runs along the rotated axis.
        pMatrixStack.m_85837_(0, -1.25D, 0);
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(this.m_5478_(hadeanFireballEntity)));
        this.model.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // The stack is popped before the parent call, so the parent draws in the unrotated frame.
        pMatrixStack.m_85849_();
        super.m_7392_(hadeanFireballEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
