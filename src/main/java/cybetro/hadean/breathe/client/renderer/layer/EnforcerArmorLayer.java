/*
 * Draws the Enforcer armor's extra model over any humanoid wearing the full set. Depending on the
 * chest piece's "demonTime" value and whether the wearer is dying, it draws a demon skin with
 * pulsing eyes, a pulsing dying glow, or nothing. The pulse is |sin(ageInTicks·0.05)|, so it moves
 * between 0 and 1 about every 63 ticks.
 */
package cybetro.hadean.breathe.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.armor.EnforcerArmorModel;
import cybetro.hadean.breathe.item.armor.EnforcerArmorItem;
import cybetro.lib.client.renderer.CybetroRenderType;

public class EnforcerArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T,M> {
    /**
     * The armor model is built once in the constructor from the OUTER layer and reused on every
     * frame and for every wearer.
     */
    private final EnforcerArmorModel<T> model;
    public EnforcerArmorLayer(RenderLayerParent<T, M> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = new EnforcerArmorModel<>(modelSet.m_171103_(EnforcerArmorModel.OUTER));
    }


    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (EnforcerArmorItem.isFullSetArmor(livingEntity)) {
            // This model's own animation is set up first, so anything the parent call on the next
            // line writes into it wins over these values.
            this.model.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            this.m_117386_().m_102872_(this.model);
            float brightness = Mth.m_14154_(Mth.m_14031_(ageInTicks * 0.05F));
            // Only the chest slot's tag is read; a positive demonTime picks the demon look
            // whatever the dying state is.
            if (livingEntity.m_6844_(EquipmentSlot.CHEST).m_41784_().m_128451_("demonTime") > 0) {
                // The demon skin is drawn at full alpha first, and the eye glow is then drawn on
                // top of it with the pulsing brightness.
                this.model.m_7695_(poseStack, bufferSource.m_6299_(RenderType.m_110473_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/armor/enforcer_armor_demon.png"))), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
                this.model.m_7695_(poseStack, bufferSource.m_6299_(CybetroRenderType.eyes(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/armor/enforcer_armor_eye.png"))), packedLight, OverlayTexture.f_118083_, 1, 1, 1, brightness);
            } else {
                if (EnforcerArmorItem.isDying(livingEntity)) {
                    // When the wearer is dying without demonTime, only the glow pass is drawn,
                    // with no base skin under it.
                    this.model.m_7695_(poseStack, bufferSource.m_6299_(CybetroRenderType.eyes(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/armor/enforcer_armor_dying.png"))), packedLight, OverlayTexture.f_118083_, 1, 1, 1, brightness);
                }
            }
        }
    }
}
