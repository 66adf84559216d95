/*
 * Draws a floating mob at 6.75 times model scale with a glow layer, picking one of four textures
 * from a duck flag and a charging flag. render builds alpha from a spawn fade, f_20916_ and the
 * remove timer, capped at 0.75. m_6931_ gives the overlay a triangle wave while spawning and a
 * sine-style wave while f_20919_ is above zero. m_7546_ layers small pulses and a shrink on top of
 * the base scale.
 */
package cybetro.hadean.breathe.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.client.model.entity.HadeanGhastEntityModel;
import cybetro.hadean.breathe.client.renderer.layer.HadeanGhastEntityGlowLayer;
import cybetro.hadean.breathe.entity.mob.monster.HadeanGhastEntity;

@OnlyIn(Dist.CLIENT)
public class HadeanGhastEntityRenderer<T extends HadeanGhastEntity> extends MobRenderer<T, HadeanGhastEntityModel<T>> {

    public HadeanGhastEntityRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new HadeanGhastEntityModel<>(pContext.m_174023_(HadeanGhastEntityModel.LAYER_LOCATION)), 1.5f);
        m_115326_(new HadeanGhastEntityGlowLayer<>(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_ghast_shooting_glow.png")));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T hadeanGhastEntity) {
        if (hadeanGhastEntity.isDuck()){
            return ResourceLocation.fromNamespaceAndPath("hadean_breathe", hadeanGhastEntity.isCharging() ? "textures/entity/duck_ghast_shooting.png" : "textures/entity/duck_ghast.png");
        }else {
            return ResourceLocation.fromNamespaceAndPath("hadean_breathe", hadeanGhastEntity.isCharging() ? "textures/entity/hadean_ghast_shooting.png" : "textures/entity/hadean_ghast.png");
        }
    }

    @Override
    public void m_7392_(@NotNull T hadeanGhastEntity, float pEntityYaw, float pPartialTicks, @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight) {
        // The second argument is always false here, so f_20916_ affects the look only through the
        // alpha below.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(m_6931_(hadeanGhastEntity, pPartialTicks)),  OverlayTexture.m_118096_(false));

        // Fade in while appearing, out when hurt or being removed
        float f = 1;
        if (!hadeanGhastEntity.isSpawned() && hadeanGhastEntity.f_19797_ < 100){
            // Over the first 100 ticks before spawning, f grows from 0 to 1, so tick 50 gives 0.5.
            f = (hadeanGhastEntity.f_19797_ + pPartialTicks) / 100.0F;
        }
        // An f_20916_ of 5 halves f, and 10 brings it to 0.
        f *= 1 - hadeanGhastEntity.f_20916_ / 10F;
        // A remove time of 10 halves f; at zero the factor is skipped.
        if (hadeanGhastEntity.getRemoveTime() > 0) f *= hadeanGhastEntity.getRemoveTime() / 20.0F;
        // Because of this cap the body is never drawn above 0.75 alpha, even when fully spawned
        // and unhurt.
        f = Math.min(f, 0.75F);
        this.m_7200_().alpha = f;

        super.m_7392_(hadeanGhastEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float m_6441_(@NotNull T pLivingBase) {
        return 0;
    }

    @Override
    protected float m_6931_(@NotNull T pLivingEntity, float pPartialTicks) {
        if (!pLivingEntity.isSpawned() && pLivingEntity.f_19797_ < 100){
            // This is the same 20-tick triangle wave peaking at 0.7 as in the enforcer renderer: f
            // = 0.5 and f = 1.5 both give 0.35.
            float f = ((pLivingEntity.f_19797_ + pPartialTicks) / 10F) % 2;
            if (f > 1) return (1 - (f - 1)) * 0.7F;
            else return f * 0.7F;
        }else if (pLivingEntity.f_20919_ > 0){
            // This case is reached only when the spawn case above does not hold.
            float time = pLivingEntity.f_19797_ + pPartialTicks;
            return (Mth.m_14031_(time * 5) + 1) * 0.5F;
        }else return super.m_6931_(pLivingEntity, pPartialTicks);
    }

    @Override
    protected void m_7546_(@NotNull T pLivingEntity, @NotNull PoseStack pMatrixStack, float pPartialTickTime) {
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
        pMatrixStack.m_85841_(6.75f, 6.75f, 6.75f);
        float time = pLivingEntity.f_19797_ + pPartialTickTime;
        // These checks are separate ifs, not an else chain, so when several hold their pulses
        // multiply; the amplitudes are 1%, 3% and 5%.
        if (!pLivingEntity.isSpawned() && pLivingEntity.f_19797_ < 100){
            pMatrixStack.m_85841_(1 + Mth.m_14031_(3.5F * time) * 0.01F, 1 + Mth.m_14031_(3.5F * time) * 0.01F, 1 + Mth.m_14031_(3.5F * time) * 0.01F);
        }if (pLivingEntity.f_20916_ > 0){
            pMatrixStack.m_85841_(1 + Mth.m_14031_(3.5F * time) * 0.03F, 1 + Mth.m_14031_(3.5F * time) * 0.03F, 1 + Mth.m_14031_(3.5F * time) * 0.03F);
        }if (pLivingEntity.f_20919_ > 0){
            pMatrixStack.m_85841_(1 + Mth.m_14031_(3.5F * time) * 0.05F, 1 + Mth.m_14031_(3.5F * time) * 0.05F, 1 + Mth.m_14031_(3.5F * time) * 0.05F);
        }
        if (pLivingEntity.f_20919_ > 5){
            // The shrink starts once f_20919_ passes 5: 5 gives 1, 12.5 gives 0.5 and 20 gives 0.
            float f = 1 - (pLivingEntity.f_20919_ - 5) / 15.0F;
            pMatrixStack.m_85841_(f, f, f);
        }
    }

    @Override
    protected @Nullable RenderType m_7225_(@NotNull T pLivingEntity, boolean pBodyVisible, boolean pTranslucent, boolean pGlowing) {
        // The three flags are ignored, and the render type always uses the texture m_5478_ picks.
        return RenderType.m_110473_(this.m_5478_(pLivingEntity));
    }
}
