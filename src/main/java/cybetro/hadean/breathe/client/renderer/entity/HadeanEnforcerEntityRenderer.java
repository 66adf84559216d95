/*
 * Draws a boss mob, choosing one of six textures from a name check, a duck flag and the barrage
 * skill tick, with five layers added to its model. Before the parent draw, render sets the model's
 * overlay from m_6931_ and, while spawning, its alpha. After that draw it adds a burst of
 * translucent rays while f_20919_ is above zero, restores overlay and alpha, and draws
 * afterimages. The afterimages are Shadow snapshots in the entity's shadows list: renderShadow
 * adds them while shouldRenderShadow holds and drops each one 15 ticks later, and m_5523_ keeps
 * the entity drawn while any remain.
 */
package cybetro.hadean.breathe.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

import cybetro.hadean.breathe.client.model.entity.HadeanEnforcerEntityModel;
import cybetro.hadean.breathe.client.renderer.layer.FlameTornadoLayer;
import cybetro.hadean.breathe.client.renderer.layer.HadeanEnforcerEntityArmorLayer;
import cybetro.hadean.breathe.client.renderer.layer.HadeanEnforcerEntityDyingLayer;
import cybetro.hadean.breathe.client.renderer.layer.HadeanEnforcerEntityFistLayer;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.BarrageSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.ChargeSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.DodgeSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.JumpSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.ShootSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SprintPhase2Skill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SprintSkill;
import cybetro.lib.client.renderer.entity.Shadow;

@OnlyIn(Dist.CLIENT)
public class HadeanEnforcerEntityRenderer<T extends HadeanEnforcerEntity> extends MobRenderer<T, HadeanEnforcerEntityModel<T>> {

    /**
     * Five layers are registered, the held-item layer first; 0.625 is the parent's shadow radius.
     */
    public HadeanEnforcerEntityRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new HadeanEnforcerEntityModel<T>(pContext.m_174023_(HadeanEnforcerEntityModel.LAYER_LOCATION)), 0.625f);
        this.m_115326_(new ItemInHandLayer<>(this, pContext.m_234598_()));
        m_115326_(new HadeanEnforcerEntityArmorLayer<>(this, pContext.m_174027_()));
        m_115326_(new HadeanEnforcerEntityFistLayer<>(this));
        m_115326_(new FlameTornadoLayer<>(this, pContext.m_174027_()));
        m_115326_(new HadeanEnforcerEntityDyingLayer<>(this));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T hadeanEnforcerEntity) {
        // The cases run in order: an exact match of m_7755_()'s string against "Golden", then
        // isDuck, then the default set. A golden entity that is also a duck gets the golden
        // texture. Each case uses its barrage texture only while BarrageSkill is active and the
        // skill tick is 10 to 80 inclusive, so tick 80 still shows it and tick 81 does not.
        if (hadeanEnforcerEntity.m_7755_().getString().equals("Golden")){
            if (hadeanEnforcerEntity.getSkillType() == BarrageSkill.ID && (hadeanEnforcerEntity.getSkillTick() >= 10 && hadeanEnforcerEntity.getSkillTick() <= 80)){
                return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer_golden_barrage.png");
            }else {
                return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer_golden.png");
            }
        }else if (hadeanEnforcerEntity.isDuck()){
            if (hadeanEnforcerEntity.getSkillType() == BarrageSkill.ID && (hadeanEnforcerEntity.getSkillTick() >= 10 && hadeanEnforcerEntity.getSkillTick() <= 80)) {
                return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/duck_enforcer_barrage.png");
            }else {
                return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/duck_enforcer.png");
            }
        }else {
            if (hadeanEnforcerEntity.getSkillType() == BarrageSkill.ID && (hadeanEnforcerEntity.getSkillTick() >= 10 && hadeanEnforcerEntity.getSkillTick() <= 80)) {
                return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer_barrage.png");
            }else {
                return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer.png");
            }
        }
    }

    @Override
    protected float m_6441_(@NotNull T pLivingBase) {
        return 0;
    }

    @Override
    protected float m_6931_(T pLivingEntity, float pPartialTicks) {
        // This value feeds the overlay in render, and the first matching case wins. Between spawn
        // ticks 280 and 289, before spawning, it falls from 1 to 0, so tick 285 at partial 0 gives
        // 0.5. Once f_20919_ passes 94 it is 0. During Charge ticks 40–115 or Shoot ticks 17–43 it
        // pulses. Otherwise it grows with f_20919_ up to 1, so 47 gives 0.5.
        if (!pLivingEntity.isSpawned() && pLivingEntity.getSpawnTick() >= 280 && pLivingEntity.getSpawnTick() < 290){
            return 1 - (pLivingEntity.getSpawnTick() + pPartialTicks - 280.0F) / 10F;
        }else if (pLivingEntity.f_20919_ > 94) return 0;
        else if ((pLivingEntity.getSkillType() == ChargeSkill.ID && (pLivingEntity.getSkillTick() >= 40 && pLivingEntity.getSkillTick() <= 115)) ||
                (pLivingEntity.getSkillType() == ShootSkill.ID && (pLivingEntity.getSkillTick() >= 17 && pLivingEntity.getSkillTick() <= 43))){
            // f runs from 0 to 2 over a 20-tick cycle, and the branches fold it into a triangle
            // wave peaking at 0.7: f = 0.5 and f = 1.5 both give 0.35.
            float f = ((pLivingEntity.f_19797_ + pPartialTicks) / 10F) % 2;
            if (f > 1) return (1 - (f - 1)) * 0.7F;
            else return f * 0.7F;
        } else return Math.min((pLivingEntity.f_20919_ + pPartialTicks) / 94, 1);
    }

    /**
     * With this constant the three rim points of a ray lie 120 degrees apart on a circle of radius
     * width around its y axis: (-0.866w, -0.5w), (0.866w, -0.5w) and (0, w) in x and z.
     */
    private static final float HALF_SQRT_3 = (float)(Math.sqrt(3.0D) / 2.0D);


    @Override
    public void m_7392_(@NotNull T hadeanEnforcerEntity, float pEntityYaw, float pPartialTicks, @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight) {
        // This runs every frame while the entity has a spawn process and is not yet spawned.
        if (!hadeanEnforcerEntity.isSpawned() && hadeanEnforcerEntity.hasSpawnProcess()){
            hadeanEnforcerEntity.playAnimationIfStopped(hadeanEnforcerEntity, hadeanEnforcerEntity.spawnAnimation);
        }

        // The overlay is written onto the model before the parent draw so that draw uses it; the
        // second argument is whether f_20916_ is above zero.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(m_6931_(hadeanEnforcerEntity, pPartialTicks)),  OverlayTexture.m_118096_(hadeanEnforcerEntity.f_20916_ > 0));

        if (hadeanEnforcerEntity.hasSpawnProcess() && !hadeanEnforcerEntity.isSpawned()){
            // Alpha ramps from 0 at spawn tick 270 to 1 at tick 290, so tick 280 gives 0.5.
            this.m_7200_().alpha = Mth.m_14036_((hadeanEnforcerEntity.getSpawnTick() + pPartialTicks - 270.0F) / 20, 0, 1);
        }

        // The live body is drawn before renderShadow re-poses the shared model with snapshot limb
        // values, so those values never reach the live body.
        super.m_7392_(hadeanEnforcerEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);

        // Light rays bursting out of the body while dying
        if (hadeanEnforcerEntity.f_20919_ > 0){
            // progress reaches 1 at f_20919_ = 94. fade stays 0 until progress passes 0.8 and then
            // climbs to 1, so progress = 0.9 gives fade = 0.5.
            float progress = (hadeanEnforcerEntity.f_20919_ + pPartialTicks) / 94;
            float fade = 0;
            if (progress > 0.8F) fade = (progress - 0.8F) / 0.2F;
            fade = Math.min(fade, 1);
            // A new generator with the same seed each frame replays the same sequence, so each ray
            // keeps its direction, length and width across frames. Only the ray count, the extra
            // turn and fade change with progress.
            RandomSource random = RandomSource.m_216335_(432L);
            VertexConsumer consumer = pBuffer.m_6299_(RenderType.m_110502_());
            pMatrixStack.m_85836_();
            pMatrixStack.m_252880_(0, 1.25F, 0);

            // The ray count is 10·(progress+progress²). At progress = 0.5 that is 7.5, giving 8 rays;
            // at progress = 1 it gives 20.
            for(int i = 0; (float) i < (progress + progress * progress) / 6 * 60; ++i) {
                // Rotations build on each other across rays because the stack is pushed only once,
                // outside the loop. The extra progress·90 on the last axis turns the whole burst as
                // progress grows.
                pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(random.m_188501_() * 360.0F));
                pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(random.m_188501_() * 360.0F));
                pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(random.m_188501_() * 360.0F));
                pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(random.m_188501_() * 360.0F));
                pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(random.m_188501_() * 360.0F));
                pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(random.m_188501_() * 360.0F + progress * 90.0F));
                // Ray length is 5–25 and width 1–3, and both grow further as fade rises.
                float length = random.m_188501_() * 20.0F + 5.0F + fade * 10.0F;
                float width = random.m_188501_() * 2.0F + 1.0F + fade * 2.0F;
                Matrix4f matrix4f = pMatrixStack.m_85850_().m_252922_();
                // The centre alpha fades from 255 to 0 as fade goes from 0 to 1. The tips are always
                // at alpha 0.
                int centreAlpha = (int)(255.0F * (1.0F - fade));
                // Each ray is three triangles from the centre to pairs of rim points (2–3, 3–4,
                // 4–2). Together they form the sides of a three-sided pyramid with its apex at the
                // origin and its base at y = length, nine vertices per ray.
                vertex01(consumer, matrix4f, centreAlpha);
                vertex2(consumer, matrix4f, length, width);
                vertex3(consumer, matrix4f, length, width);
                vertex01(consumer, matrix4f, centreAlpha);
                vertex3(consumer, matrix4f, length, width);
                vertex4(consumer, matrix4f, length, width);
                vertex01(consumer, matrix4f, centreAlpha);
                vertex4(consumer, matrix4f, length, width);
                vertex2(consumer, matrix4f, length, width);
            }
            pMatrixStack.m_85849_();
        }

        this.m_7200_().overlay = OverlayTexture.f_118083_;
        // Alpha is only written while spawning, so without this reset the last spawn-time value
        // would stay on the model after spawning ends.
        this.m_7200_().alpha = 1;
        renderShadow(hadeanEnforcerEntity, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    /**
     * Centre of a ray, at the origin. pWidth in the rim helpers is the rim radius, and pLength is
     * the ray length.
     */
    private static void vertex01(VertexConsumer pConsumer, Matrix4f pMatrix, int pAlpha) {
        pConsumer.m_252986_(pMatrix, 0.0F, 0.0F, 0.0F).m_6122_(121, 0, 44, pAlpha).m_5752_();
    }

    /**
     * Each rim helper puts its point at height pLength, at distance pWidth from the ray's axis,
     * with alpha 0 and the same colour as the centre, so every ray fades toward its base.
     */
    private static void vertex2(VertexConsumer pConsumer, Matrix4f pPose, float pLength, float pWidth) {
        pConsumer.m_252986_(pPose, -HALF_SQRT_3 * pWidth, pLength, -0.5F * pWidth).m_6122_(121, 0, 44, 0).m_5752_();
    }

    private static void vertex3(VertexConsumer pConsumer, Matrix4f pPose, float pLength, float pWidth) {
        pConsumer.m_252986_(pPose, HALF_SQRT_3 * pWidth, pLength, -0.5F * pWidth).m_6122_(121, 0, 44, 0).m_5752_();
    }

    private static void vertex4(VertexConsumer pConsumer, Matrix4f pPose, float pLength, float pWidth) {
        pConsumer.m_252986_(pPose, 0.0F, pLength, pWidth).m_6122_(121, 0, 44, 0).m_5752_();
    }

    @Override
    protected void m_7546_(@NotNull T livingEntity, @NotNull PoseStack matrixStackIn, float partialTickTime) {
        super.m_7546_(livingEntity, matrixStackIn, partialTickTime);
        // renderShadow also calls this method, so afterimages get the same 1.25 scale and, in the
        // skill windows, the same pulse.
        matrixStackIn.m_85841_(1.25F, 1.25F, 1.25F);
        // These are the same Charge and Shoot windows that pulse the overlay in m_6931_; time is
        // f_19797_ plus the partial tick.
        if ((livingEntity.getSkillType() == ChargeSkill.ID && (livingEntity.getSkillTick() >= 40 && livingEntity.getSkillTick() <= 115)) ||
                (livingEntity.getSkillType() == ShootSkill.ID && (livingEntity.getSkillTick() >= 17 && livingEntity.getSkillTick() <= 43))) {
            float time = livingEntity.f_19797_ + partialTickTime;
            matrixStackIn.m_85841_(1 + Mth.m_14031_(3.5F * time) * 0.01F, 1 + Mth.m_14031_(3.5F * time) * 0.01F, 1 + Mth.m_14031_(3.5F * time) * 0.01F);
       }
    }

    @Override
    protected @Nullable RenderType m_7225_(@NotNull T pLivingEntity, boolean pBodyVisible, boolean pTranslucent, boolean pGlowing) {
        // The three flags are ignored, and the render type is built from whatever texture m_5478_
        // picks this frame.
        return RenderType.m_110473_(this.m_5478_(pLivingEntity));
    }

    // Fading afterimages left behind during dash-like skills
    private void renderShadow(T livingEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn){
        // age is m_9236_().m_46467_() plus the partial tick, the same clock stored in each Shadow
        // and in lastShadowTick, so differences between them are elapsed ticks.
        float age = livingEntity.m_9236_().m_46467_() + partialTick;
        // The lastShadowTick gap allows at most one snapshot per tick of elapsed time, even when
        // several frames fall within one tick.
        if (shouldRenderShadow(livingEntity) && age - livingEntity.lastShadowTick >= 1){
            // The snapshot freezes this moment's interpolated position, rotations, age and limb
            // values, so the afterimage keeps that pose while the live body moves on.
            livingEntity.shadows.add(new Shadow(livingEntity.m_20318_(partialTick), livingEntity.f_20883_, livingEntity.f_20885_, livingEntity.m_146909_(), age,
                    m_6930_(livingEntity, partialTick), livingEntity.f_267362_.m_267590_(partialTick), livingEntity.f_267362_.m_267711_(partialTick)));
            livingEntity.lastShadowTick = age;
        }
        if (!livingEntity.shadows.isEmpty()) {
            for (Shadow shadow : livingEntity.shadows) {
                poseStack.m_85836_();
                Vec3 position = livingEntity.m_20318_(partialTick);
                // The stack origin sits at the live entity, so each afterimage is moved by the
                // offset from the current interpolated position to where its snapshot was taken.
                poseStack.m_85837_(shadow.position().f_82479_ - position.f_82479_, shadow.position().f_82480_ - position.f_82480_, shadow.position().f_82481_ - position.f_82481_);
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - shadow.yBodyRot()));
                poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
                m_7546_(livingEntity, poseStack, partialTick);
                poseStack.m_252880_(0.0F, -1.501F, 0.0F);
                VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110473_(m_5478_(livingEntity)));
                this.f_115290_.m_6839_(livingEntity, shadow.limbSwing(), shadow.limbSwingAmount(), partialTick);
                this.f_115290_.m_6973_(livingEntity, shadow.limbSwing(), shadow.limbSwingAmount(), shadow.animationProgress(), shadow.yHeadRot() - shadow.yBodyRot(), shadow.xRot());
                // Alpha falls linearly from 1 at capture to 0 at 15 ticks, so a snapshot 7.5 ticks
                // old gives 0.5.
                float a = Math.max(0, 1 - (age - shadow.age()) / 15.0F);
                this.m_7200_().m_7695_(poseStack, vertexConsumer, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, a);
                poseStack.m_85849_();
            }
        }
        // Removal runs after the loop, so the list is never changed while being iterated; a
        // snapshot that reaches 15 ticks is drawn once at alpha 0 and then dropped.
        livingEntity.shadows.removeIf(shadow -> age - shadow.age() >= 15.0F);
    }

    /**
     * Snapshots are taken in three windows: Sprint or SprintPhase2 ticks 50–54, Dodge tick 1 only,
     * and Jump ticks 10 to 22 on even ticks only.
     */
    private boolean shouldRenderShadow(T entity){
        return ((entity.getSkillType() == SprintSkill.ID || entity.getSkillType() == SprintPhase2Skill.ID) && (entity.getSkillTick() >= 50 && entity.getSkillTick() < 55)) ||
                (entity.getSkillType() == DodgeSkill.ID && (entity.getSkillTick() == 1)) ||
                (entity.getSkillType() == JumpSkill.ID && (entity.getSkillTick() >= 10 && entity.getSkillTick() < 24) && (entity.getSkillTick() % 2 == 0));
    }

    @Override
    public boolean m_5523_(@NotNull T pLivingEntity, @NotNull Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        // Returning true while snapshots are taken or any remain keeps render being called, so
        // trailing afterimages are still drawn when the body itself would be culled.
        return (shouldRenderShadow(pLivingEntity) || !pLivingEntity.shadows.isEmpty()) || super.m_5523_(pLivingEntity, pCamera, pCamX, pCamY, pCamZ);
    }
}
