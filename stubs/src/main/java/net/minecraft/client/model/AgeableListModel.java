// Stand-in for Minecraft's AgeableListModel: a model drawn as its head parts then its body parts.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    protected AgeableListModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }

    /**
     * Unlike Minecraft, the young flag is ignored here, so parts are drawn full size instead of a
     * young model's head and body being scaled and shifted.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (ModelPart part : m_5607_()) {
            part.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
        }
        for (ModelPart part : m_5608_()) {
            part.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
        }
    }

    /** headParts */
    protected abstract Iterable<ModelPart> m_5607_();

    /** bodyParts */
    protected abstract Iterable<ModelPart> m_5608_();
}
