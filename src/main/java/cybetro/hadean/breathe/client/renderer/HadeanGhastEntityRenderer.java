/*
 * Draws the ghast model scaled to 6.75 with a glow layer and a translucent texture chosen by
 * isDuck and isCharging. Each frame one alpha is built from a fade-in over the first 100 ticks
 * before spawning, f_20916_, getRemoveTime and a 0.5 cap, then set on the model. m_6931_ feeds the
 * overlay, and m_7546_ adds random size jitter that grows stronger with f_20919_ before the body
 * shrinks away.
 */
package cybetro.hadean.breathe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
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

import cybetro.hadean.breathe.client.layer.HadeanGhastEntityGlowLayer;
import cybetro.hadean.breathe.client.model.HadeanGhastEntityModel;
import cybetro.hadean.breathe.entity.HadeanGhastEntity;

@OnlyIn(Dist.CLIENT)
public class HadeanGhastEntityRenderer<T extends HadeanGhastEntity> extends MobRenderer<T, HadeanGhastEntityModel<T>> {
    public HadeanGhastEntityRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new HadeanGhastEntityModel<>(context.m_174023_(HadeanGhastEntityModel.LAYER_LOCATION)),
                1.5f
        );
        // The glow layer gets its own shooting-glow texture, separate from the body textures.
        this.m_115326_(new HadeanGhastEntityGlowLayer<>(
                this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_ghast_shooting_glow.png")
        ));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        if(entity.isDuck()) return ResourceLocation.fromNamespaceAndPath("hadean_breathe", entity.isCharging()
                ? "textures/entity/duck_ghast_shooting.png"
                : "textures/entity/duck_ghast.png");
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", entity.isCharging()
                ? "textures/entity/hadean_ghast_shooting.png"
                : "textures/entity/hadean_ghast.png");
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack,
                       @NotNull MultiBufferSource source, int packedLight) {
        // The second overlay coordinate is always false here, unlike the enforcer's f_20916_
        // check.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(m_6931_(entity, partialTicks)), OverlayTexture.m_118096_(false));

        float alpha = 1;

        // Fade-in before spawning: f_19797_ 50 with partialTicks 0 gives 0.5; the modulo turns
        // exactly 100 into 0.
        if(!entity.isSpawned() && entity.f_19797_ < 100) {
            alpha = (entity.f_19797_ + partialTicks) / 100f;
            alpha %= 1;
        }

        // f_20916_ 5 halves alpha and 10 zeroes it.
        alpha *= 1 - ((float)entity.f_20916_ / 10);

        // Counts against 20: a remove time of 10 halves alpha.
        if(entity.getRemoveTime() > 0) alpha *= (float) entity.getRemoveTime() / 20f;

        // So the ghast is never drawn more than half opaque.
        alpha = Math.min(alpha, 0.5f);

        if(Minecraft.m_91087_().f_91074_ != null) {
            // An invisible ghast gets the 0.15 factor if the player can still see it, else 0. With no
            // local player, alpha is left at the last frame's value.
            this.m_7200_().alpha = (!this.m_5933_(entity) ? (entity.m_20177_(Minecraft.m_91087_().f_91074_) ? 0.0f : 0.15f) : 1.0f) * alpha;
        }

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, source, packedLight);
    }

    @Override
    protected float m_6441_(@NotNull T entity) {
        return 0.0F;
    }

    @Override
    protected float m_6931_(@NotNull T entity, float partialTicks) {
        // Before spawning, the same 20-tick triangle wave up to 0.7 as the enforcer flash; while
        // f_20919_ is positive, a fresh random value each frame makes it flicker.
        if(!entity.isSpawned() && entity.f_19797_ < 100) {
            float age = (entity.f_19797_ + partialTicks) / 10.0f;
            age %= 2;
            if(age > 1) return (1 - (age - 1)) * 0.7f;
            return age * 0.7f;
        }

        if(entity.f_20919_ > 0) return entity.m_217043_().m_188501_();
        return super.m_6931_(entity, partialTicks);
    }

    @Override
    protected void m_7546_(@NotNull T entity, @NotNull PoseStack matrix, float partialTicks) {
        super.m_7546_(entity, matrix, partialTicks);
        // The jitters stack: about 2% while spawning, 4% while f_20916_ is positive, 8% while
        // f_20919_ is positive.
        matrix.m_85841_(6.75F, 6.75F, 6.75F);

        if(!entity.isSpawned() && entity.f_19797_ < 100) {
            matrix.m_85841_(
                    Mth.m_216267_(entity.m_217043_(), 0.98f, 1.02f),
                    Mth.m_216267_(entity.m_217043_(), 0.98f, 1.02f),
                    Mth.m_216267_(entity.m_217043_(), 0.98f, 1.02f)
            );
        }

        if(entity.f_20916_ > 0) {
            matrix.m_85841_(
                    Mth.m_216267_(entity.m_217043_(), 0.96f, 1.04f),
                    Mth.m_216267_(entity.m_217043_(), 0.96f, 1.04f),
                    Mth.m_216267_(entity.m_217043_(), 0.96f, 1.04f)
            );
        }

        if(entity.f_20919_ > 0) {
            matrix.m_85841_(
                Mth.m_216267_(entity.m_217043_(), 0.92f, 1.08f),
                Mth.m_216267_(entity.m_217043_(), 0.92f, 1.08f),
                Mth.m_216267_(entity.m_217043_(), 0.92f, 1.08f)
            );
        }

        // Past f_20919_ 5 the body shrinks linearly: 12.5 gives 0.5 and 20 gives 0.
        if(entity.f_20919_ > 5) {
            float f = 1.0F - (float)(entity.f_20919_ - 5) / 15f;
            matrix.m_85841_(f, f, f);
        }
    }

    @Override
    protected @Nullable RenderType m_7225_(@NotNull T entity, boolean isVisible, boolean isTranslucent, boolean isGlowing) {
        return RenderType.m_110473_(this.m_5478_(entity));
    }
}
