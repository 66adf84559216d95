/*
 * Draws the enforcer mob through a model scaled to 1.25, with a held-item layer and an armor
 * layer. It picks one of six textures from a name check, the isDuck flag and the skill state.
 * While f_20919_ is above zero it adds a growing, turning fan of rays from a point above the feet,
 * and the rays fade out near the end. On certain skill ticks it snapshots the pose into per-entity
 * maps and redraws each snapshot as a tinted copy that fades over 15 ticks of world time. Those
 * maps also keep m_5523_ answering true while copies remain.
 */
package cybetro.hadean.breathe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.joml.Matrix4f;

import cybetro.hadean.breathe.client.layer.HadeanEnforcerEntityArmorLayer;
import cybetro.hadean.breathe.client.model.HadeanEnforcerEntityModel;
import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;

@OnlyIn(Dist.CLIENT)
public class HadeanEnforcerEntityRenderer<T extends HadeanEnforcerEntity> extends MobRenderer<T, HadeanEnforcerEntityModel<T>> {
    /**
     * Cosine of 30 degrees; with the 0.5 factors it spaces the three base corners of each ray 120
     * degrees apart on a circle of radius baseSide.
     */
    private static final float HALF_SQRT_3 = (float) (Math.sqrt(3.0) / 2.0);

    /**
     * Snapshot lists keyed by m_19879_, so each enforcer drawn here keeps its own trail;
     * renderShadow prunes the lists but leaves the keys.
     */
    private final Map<Integer, List<Shadow>> shadows = new HashMap<>();
    /**
     * Age of the latest snapshot per key, written together with each new shadows entry, so any key
     * in shadows is also present here.
     */
    private final Map<Integer, Float> lastShadowTick = new HashMap<>();

    public HadeanEnforcerEntityRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new HadeanEnforcerEntityModel<>(context.m_174023_(HadeanEnforcerEntityModel.LAYER_LOCATION)),
                0.625f
        );
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
        this.m_115326_(new HadeanEnforcerEntityArmorLayer<>(this, context.m_174027_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        // The literal name "Golden" is checked before isDuck, so a duck named Golden still gets
        // golden textures. In each branch, skill 4 from tick 10 through 80 inclusive swaps in the
        // barrage variant: tick 80 gives barrage, tick 81 the plain texture.
        if(entity.m_7755_().getString().equals("Golden")) {
            if(entity.getSkillType() == 4 && entity.getSkillTick() >= 10 && entity.getSkillTick() <= 80) {
                return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer_golden_barrage.png");
            }
            return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer_golden.png");
        } else if(entity.isDuck()) {
            if(entity.getSkillType() == 4 && entity.getSkillTick() >= 10 && entity.getSkillTick() <= 80) {
                return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/duck_enforcer_barrage.png");
            }
            return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/duck_enforcer.png");
        } else {
            if(entity.getSkillType() == 4 && entity.getSkillTick() >= 10 && entity.getSkillTick() <= 80) {
                return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer_barrage.png");
            }
            return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer.png");
        }
    }

    @Override
    protected float m_6441_(@NotNull T entity) {
        return 0.0f;
    }

    @Override
    protected float m_6931_(T entity, float partialTicks) {
        // The result becomes the overlay's first coordinate in m_7392_; above 94 it drops to 0.
        if(entity.f_20919_ > 94) return 0.0f;

        // Same skill windows as the jitter in m_7546_: a 20-tick triangle wave peaking at 0.7. For
        // f_19797_ 15 and partialTicks 0, age is 1.5, giving (1 - 0.5) * 0.7 = 0.35.
        if((entity.getSkillType() == 10 && entity.getSkillTick() >= 40 && entity.getSkillTick() <= 115) || (entity.getSkillType() == 12 && entity.getSkillTick() >= 17 && entity.getSkillTick() <= 43)) {
            float age = (entity.f_19797_ + partialTicks) / 10.0f;
            age %= 2;
            if(age > 1) return (1 - (age - 1)) * 0.7f;
            return age * 0.7f;
        }

        // Otherwise a linear ramp: f_20919_ 47 gives 0.5, capped at 1.
        return Math.min((entity.f_20919_ + partialTicks) / 94f, 1.0f);
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        // Checked every frame until isSpawned turns true.
        if(!entity.isSpawned() && entity.hasSpawnProcess()) entity.playAnimationIfStopped(entity, entity.SPAWN);

        // Set before the super call so the model and its layers draw with this frame's overlay.
        this.m_7200_().overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(m_6931_(entity, partialTicks)), OverlayTexture.m_118096_(entity.f_20916_ > 0));

        // Body and layers are drawn first; the rays and afterimages go on top into the same buffer
        // source.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

        if(entity.f_20919_ > 0) {
            // flatten stays 0 until progress passes 0.8, then climbs to 1 at progress 1. For
            // f_20919_ 85.6, progress is about 0.91 and flatten about 0.55.
            float progress = (entity.f_20919_ + partialTicks) / 94f;
            float flatten = progress > 0.8f ? (progress - 0.8f) / 0.2f : 0.0f;
            flatten = Math.min(flatten, 1.0f);

            // Fixed seed, and each ray draws exactly eight numbers, so ray i keeps the same angles
            // and sizes every frame and as more rays are added; the fan grows instead of
            // flickering.
            RandomSource random = RandomSource.m_216335_(432L);
            VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110502_());
            // The rotations below pile up from ray to ray, and the pop after the loop undoes them
            // all.
            poseStack.m_85836_();
            poseStack.m_252880_(0.0F, 1.25F, 0.0F);

            // Ray count is 10 * (progress + progress squared): progress 0.5 gives a bound of 7.5,
            // so 8 rays; progress 1 gives 20.
            for (int i = 0; (float) i < (progress + progress * progress) / 6f * 60.0F; ++i) {
                // No push or pop inside the loop, so each ray's turns build on the previous ray's;
                // the progress * 90 term makes the whole fan rotate as progress rises.
                poseStack.m_252781_(Axis.f_252529_.m_252977_(random.m_188501_() * 360.0F));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(random.m_188501_() * 360.0F));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(random.m_188501_() * 360.0F));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(random.m_188501_() * 360.0F));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(random.m_188501_() * 360.0F));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(random.m_188501_() * 360.0F + progress * 90.0F));
                // Apex height 5 to 25 and base radius 1 to 3, stretched by up to 10 and 2 as
                // flatten reaches 1.
                float apexHeight = random.m_188501_() * 20.0F + 5.0F + flatten * 10.0f;
                float baseSide = random.m_188501_() * 2.0F + 1.0F + flatten * 2.0f;
                Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
                // 255 at flatten 0, 0 at flatten 1, so the rays vanish by the end.
                int alpha = (int) (255 * (1 - flatten));
                // Three triangles share the origin and pair the corners 2-3, 3-4 and 4-2, forming
                // a pyramid's open sides.
                vertex01(vertexconsumer, matrix4f, alpha);
                vertex2(vertexconsumer, matrix4f, apexHeight, baseSide);
                vertex3(vertexconsumer, matrix4f, apexHeight, baseSide);

                vertex01(vertexconsumer, matrix4f, alpha);
                vertex3(vertexconsumer, matrix4f, apexHeight, baseSide);
                vertex4(vertexconsumer, matrix4f, apexHeight, baseSide);

                vertex01(vertexconsumer, matrix4f, alpha);
                vertex4(vertexconsumer, matrix4f, apexHeight, baseSide);
                vertex2(vertexconsumer, matrix4f, apexHeight, baseSide);
            }

            poseStack.m_85849_();
        }

        renderShadow(entity, partialTicks, poseStack, buffer, packedLight);
    }

    // Origin vertex of a death-ray triangle, the only one with visible alpha
    private static void vertex01(VertexConsumer vertexConsumer, Matrix4f matrix4f, int alpha) {
        vertexConsumer.m_252986_(matrix4f, 0.0F, 0.0F, 0.0F).m_6122_(121, 0, 44, alpha).m_5752_();
    }

    /**
     * Base corners sit at 210, 330 and 90 degrees around local y at height apexHeight, each with
     * alpha 0, so every ray fades outward.
     */
    private static void vertex2(VertexConsumer vertexConsumer, Matrix4f matrix4f, float apexHeight, float baseSide) {
        vertexConsumer.m_252986_(matrix4f, -HALF_SQRT_3 * baseSide, apexHeight, -0.5F * baseSide).m_6122_(121, 0, 44, 0).m_5752_();
    }

    private static void vertex3(VertexConsumer vertexConsumer, Matrix4f matrix4f, float apexHeight, float baseSide) {
        vertexConsumer.m_252986_(matrix4f, HALF_SQRT_3 * baseSide, apexHeight, -0.5F * baseSide).m_6122_(121, 0, 44, 0).m_5752_();
    }

    private static void vertex4(VertexConsumer vertexConsumer, Matrix4f matrix4f, float apexHeight, float baseSide) {
        vertexConsumer.m_252986_(matrix4f, 0.0F, apexHeight, baseSide).m_6122_(121, 0, 44, 0).m_5752_();
    }

    @Override
    protected void m_7546_(@NotNull T entity, @NotNull PoseStack poseStack, float partialTickTime) {
        super.m_7546_(entity, poseStack, partialTickTime);
        // Applied after the inherited transforms; afterimages call this method too, so they get
        // the same size.
        poseStack.m_85841_(1.25F, 1.25F, 1.25F);

        // In the overlay-flash windows each axis gets a fresh 0.98 to 1.02 factor every frame,
        // shaking the body.
        if((entity.getSkillType() == 10 && entity.getSkillTick() >= 40 && entity.getSkillTick() <= 115) || (entity.getSkillType() == 12 && entity.getSkillTick() >= 17 && entity.getSkillTick() <= 43)) {
            poseStack.m_85841_(
                Mth.m_216267_(entity.m_217043_(), 0.98f, 1.02f),
                    Mth.m_216267_(entity.m_217043_(), 0.98f, 1.02f),
                    Mth.m_216267_(entity.m_217043_(), 0.98f, 1.02f)
            );
        }
    }

    // Records afterimages during dash skills and renders them fading out over 15 ticks
    private void renderShadow(T entity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float age = entity.m_9236_().m_46467_() + partialTicks;
        if (this.shouldRenderShadow(entity)) {
            // At most one snapshot per unit of age, so several frames within one tick add a single
            // copy.
            if(shadows.get(entity.m_19879_()) == null || age - lastShadowTick.get(entity.m_19879_()) >= 1f) {
                // f_20883_ and f_20885_ are kept apart, so the model gets the head's offset.
                shadows.computeIfAbsent(entity.m_19879_(), (x) -> new ArrayList<>()).add(new Shadow(entity.m_20318_(partialTicks), entity.f_20883_, entity.f_20885_, entity.m_146909_(), age, this.m_6930_(entity, partialTicks),
                    entity.f_267362_.m_267590_(partialTicks),
                    entity.f_267362_.m_267711_(partialTicks)));
                lastShadowTick.put(entity.m_19879_(), age);
            }
        }

        if(shadows.get(entity.m_19879_()) != null && !shadows.get(entity.m_19879_()).isEmpty()) {
            for (Shadow shadow : shadows.get(entity.m_19879_())) {
                poseStack.m_85836_();

                // Snapshot position minus current position keeps each copy where it was recorded
                // while the live body moves.
                Vec3 entityPos = entity.m_20318_(partialTicks);
                poseStack.m_85837_(
                        shadow.position.m_7096_() - entityPos.m_7096_(),
                        shadow.position.m_7098_() - entityPos.m_7098_(),
                        shadow.position.m_7094_() - entityPos.m_7094_()
                );

                // Posed like the live body: snapshot yaw, x and y flipped, the shared scale and
                // any jitter, then lowered by 1.501.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f - shadow.yBodyRot));
                poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
                this.m_7546_(entity, poseStack, partialTicks);
                poseStack.m_252880_(0.0F, -1.501F, 0.0F);

                // Texture follows the live entity's current state, not the snapshot, so copies
                // switch to barrage along with it.
                ResourceLocation location = this.m_5478_(entity);
                VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(location));

                // The live body was already drawn by super, so posing f_115290_ with snapshot
                // values only affects the copies.
                this.f_115290_.m_6839_(entity, shadow.limbSwing, shadow.limbSwingAmount, partialTicks);
                this.f_115290_.m_6973_(entity, shadow.limbSwing, shadow.limbSwingAmount, shadow.animationProgress, shadow.yHeadRot - shadow.yBodyRot, shadow.xRot);
                // Over 15 ticks alpha goes 1 to 0 while green and blue fall faster than red; at
                // the end the tint is about 0.27, 0.07, 0.09. Halfway, alpha is 0.5 and red about
                // 0.64.
                float progress = (age - shadow.age) / 15f;
                float alpha = Math.max(0f, 1 - progress);
                float red = 1.0f - progress * 0.7294117f;
                float green = 1.0f - progress * 0.93333334f;
                float blue = 1.0f - progress * 0.90588236f;
                this.m_7200_().m_7695_(poseStack, consumer, packedLight, OverlayTexture.f_118083_, red, green, blue, alpha);

                poseStack.m_85849_();
            }
        }

        // Prunes every entity's list on each call; emptied lists stay in the map.
        this.shadows.values().forEach(list -> list.removeIf(shadow -> age - shadow.age >= 15));
    }

    /**
     * True only on single skill ticks: 47 for skills 2 and 6, 1 for skills 3, 17 and 18.
     */
    private boolean shouldRenderShadow(T entity) {
        return ((entity.getSkillType() == 2 || entity.getSkillType() == 6) && entity.getSkillTick() == 47) ||
            ((entity.getSkillType() == 3 || entity.getSkillType() == 17 || entity.getSkillType() == 18) && entity.getSkillTick() == 1);
    }

    @Override
    public boolean m_5523_(@NotNull T entity, @NotNull Frustum camera, double camX, double camY, double camZ) {
        // Forces drawing while a snapshot is due or copies remain, so trails show even when the
        // body is outside the frustum.
        if (this.shouldRenderShadow(entity) || (!this.shadows.isEmpty() && this.shadows.get(entity.m_19879_()) != null && !this.shadows.get(entity.m_19879_()).isEmpty())) {
            return true;
        }
        return super.m_5523_(entity, camera, camX, camY, camZ);
    }

    /**
     * Interpolated position, body and head yaw, pitch, capture age, the m_6930_ value and
     * interpolated f_267362_ limb values.
     */
    private record Shadow(Vec3 position, float yBodyRot, float yHeadRot, float xRot, float age, float animationProgress, float limbSwing, float limbSwingAmount)
    {}
}
