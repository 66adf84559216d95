/*
 * Draws the fireball model turned to the entity's interpolated yaw and pitch, with a duck or
 * regular texture, before handing over to the inherited renderer.
 */
package cybetro.hadean.breathe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.HadeanFireballEntityModel;
import cybetro.hadean.breathe.entity.HadeanFireballEntity;

@OnlyIn(Dist.CLIENT)
public class HadeanFireballEntityRenderer<T extends HadeanFireballEntity> extends EntityRenderer<T> {
    private final HadeanFireballEntityModel<T> model;

    public HadeanFireballEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new HadeanFireballEntityModel<>(context.m_174023_(HadeanFireballEntityModel.LAYER_LOCATION));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        if(entity.isDuck()) return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/duck_fireball.png");
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_fireball.png");
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Yaw and pitch are each blended from the previous tick's value by partialTicks; yaw is
        // offset by 90 degrees and pitch turns around the Z axis.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));
        // Shifts the model down by one unit after the rotations, so the shift follows the turned
        // axes.
        poseStack.m_85837_(0.0, -1.0, 0.0);

        // Texture chosen by isDuck; colour and alpha are fixed at 1.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_234338_(this.m_5478_(entity)));
        this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();

        // Called after the pop, so the inherited code sees the caller's pose, not the rotated one.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
