/*
 * Draws a translucent second pass of the parent model with the fist texture while the entity's
 * skill is the sprint skill, fading it by how far that skill has run. The owning renderer calls
 * m_6494_ each frame, and the layer reads the skill type and skill tick from the entity and
 * borrows the parent model's geometry.
 */
package cybetro.hadean.breathe.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.HadeanEnforcerEntityModel;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SprintSkill;

public class HadeanEnforcerEntityFistLayer<T extends HadeanEnforcerEntity> extends RenderLayer<T, HadeanEnforcerEntityModel<T>>{

    public HadeanEnforcerEntityFistLayer(RenderLayerParent<T, HadeanEnforcerEntityModel<T>> pRenderer) {
        super(pRenderer);
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T entity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Any other skill type draws nothing from this layer.
        if (entity.getSkillType() != SprintSkill.ID){
            return;
        }
        // Adding the partial tick lets alpha change smoothly between game ticks; for example,
        // skill tick 20 at partial tick 0.5 gives 20.5.
        float tick = entity.getSkillTick() + pPartialTick;
        float alpha;
        // fade in over 40 ticks, hold until 60, fade out by 70; peak alpha is 0.5
        if (tick >= 0 && tick < 40){
            // Tick 20 gives 20 / 40 * 0.5 = 0.25, and tick 65 in the fade-out branch gives (1 -
            // 0.5) * 0.5 = 0.25. Negative ticks and ticks past 70 give 0.
            alpha = tick / 40f * 0.5f;
        } else if (tick >= 40 && tick <= 60){
            alpha = 0.5f;
        } else if (tick > 60 && tick <= 70){
            alpha = (1- ((tick-60)/10)) * 0.5f;
        } else {
            alpha = 0;
        }
        alpha = Mth.m_14036_(alpha, 0, 0.5f);
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_234338_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer_fist.png")));
        // The whole parent model is drawn again into this buffer with a white tint, so alpha is
        // the only thing that varies between frames.
        this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, alpha);
    }
}
