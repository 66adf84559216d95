/*
 * Draws a flame tornado model around the Hadean Enforcer while it uses its spin skill, between
 * skill ticks 30 and 125. The tornado is enlarged around a point 1.5 up, fades in and out at both
 * ends of that window, never exceeds 0.75 alpha and ignores the light at the entity's position.
 */
package cybetro.hadean.breathe.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.FlameTornadoModel;
import cybetro.hadean.breathe.client.model.entity.HadeanEnforcerEntityModel;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SpinSkill;

public class FlameTornadoLayer<T extends HadeanEnforcerEntity> extends RenderLayer<T, HadeanEnforcerEntityModel<T>> {
    private final FlameTornadoModel<T> model;

    public FlameTornadoLayer(RenderLayerParent<T, HadeanEnforcerEntityModel<T>> parent, EntityModelSet modelSet) {
        super(parent);
        this.model = new FlameTornadoModel<>(modelSet.m_171103_(FlameTornadoModel.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The skill tick must lie in 30–124 and the skill must be active, so the tornado vanishes
        // as soon as the skill ends, even partway through that window.
        if (livingEntity.getSkillType() == SpinSkill.ID && livingEntity.getSkillTick() >= 30 && livingEntity.getSkillTick() < 125 && livingEntity.isUsingSkill()) {
            // Adding partialTick makes the fades smooth between ticks and not stepped.
            float tick = livingEntity.getSkillTick() + partialTick;
            poseStack.m_85836_();
            // Moving up 1.5, scaling, then moving back down enlarges the tornado around the point
            // 1.5 up, so that height stays fixed instead of the model growing out from the feet.
            poseStack.m_85837_(0, 1.5, 0);
            poseStack.m_85841_(1.25F, 1.25F, 1.25F);
            poseStack.m_85837_(0, -1.5, 0);
            float alpha = 1F;
            if (tick < 40f) {
                // Fades in over ticks 30–40 and out over 115–125. At tick 35 or 120 the value is
                // 0.5, which becomes 0.375 after the 0.75 cap below.
                alpha = (tick - 30f) / 10f;

            } else if (tick > 115f) {
                alpha = (125f - tick) / 10f;
            }
            alpha = Mth.m_14036_(alpha, 0F, 1F) * 0.75f;
            // Here the parent's properties are copied first and this model's animation setup runs
            // after, so the setup values are the ones that last.
            this.m_117386_().m_102624_(this.model);
            VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110473_(this.m_117347_(livingEntity)));
            this.model.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The constant light 15728880 replaces packedLight, so the tornado looks the same
            // brightness in any surroundings.
            this.model.m_7695_(poseStack, vertexConsumer, 15728880, OverlayTexture.f_118083_, 1, 1, 1, alpha);
            poseStack.m_85849_();
        }
    }

    @Override
    protected @NotNull ResourceLocation m_117347_(@NotNull T entity) {
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/flame_tornado.png");
    }
}
