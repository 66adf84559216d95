// Stand-in for Minecraft's ItemRenderer: finds a stack's baked model (item shaper, overrides) and draws it as one flat quad (1x1 block) with the model's sprite, or through the item's custom renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.joml.Matrix4f;

public class ItemRenderer {
    /** itemModelShaper */
    private final ItemModelShaper f_115095_ = new ItemModelShaper(Minecraft.m_91087_().m_91304_());

    /** getItemModelShaper */
    public ItemModelShaper m_115103_() {
        return f_115095_;
    }

    /** getModel: the stack's item model, resolved through its overrides */
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        BakedModel model = f_115095_.m_109406_(stack);
        return model.m_7343_().m_173464_(model, stack, level instanceof ClientLevel clientLevel ? clientLevel : null, entity, seed);
    }

    /** renderStatic: render with the stack's model */
    public void m_269128_(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        if (stack.m_41619_()) {
            return;
        }
        m_115143_(stack, displayContext, false, poseStack, buffer, packedLight, packedOverlay, m_174264_(stack, level, null, seed));
    }

    /** render: the model's sprite quad, centred on the pose, or the item's custom renderer from the block's corner, unless the stack is empty */
    public void m_115143_(ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, BakedModel model) {
        if (stack.m_41619_()) {
            return;
        }
        if (model.m_7521_()) {
            poseStack.m_85836_();
            poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
            IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, displayContext, poseStack, buffer, packedLight, packedOverlay);
            poseStack.m_85849_();
            return;
        }
        ResourceLocation texture = model.m_6160_().getTexture();
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(texture));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        float[][] corners = {{-0.5F, -0.5F, 0.0F, 1.0F}, {0.5F, -0.5F, 1.0F, 1.0F}, {0.5F, 0.5F, 1.0F, 0.0F}, {-0.5F, 0.5F, 0.0F, 0.0F}};
        for (float[] corner : corners) {
            consumer.m_252986_(pose, corner[0], corner[1], 0.0F);
            consumer.m_85950_(1.0F, 1.0F, 1.0F, 1.0F);
            consumer.m_7421_(corner[2], corner[3]);
            consumer.m_86008_(packedOverlay);
            consumer.m_85969_(packedLight);
            consumer.m_252939_(poseStack.m_85850_().m_252943_(), 0.0F, 0.0F, 1.0F);
            consumer.m_5752_();
        }
    }
}
