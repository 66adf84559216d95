// Stand-in for Minecraft's BlockEntityRenderDispatcher: finds the renderer registered for a block entity's type and has it draw.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    /** The host adds each renderer registered through EntityRenderersEvent.RegisterRenderers. */
    public <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRenderer<T> renderer) {
        renderers.put(type, renderer);
    }

    /** The host sets the renderers built from the registered providers. */
    public void setRenderers(Map<BlockEntityType<?>, BlockEntityRenderer<?>> built) {
        renderers.clear();
        renderers.putAll(built);
    }

    /** getRenderer: the renderer of the block entity's type, or null */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
    }

    /** render: the block entity's renderer draws it (block light 0, full sky light, as the host has no lighting); nothing when its type has no renderer */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> void m_112267_(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
        BlockEntityRenderer<E> renderer = (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
        if (renderer != null) {
            renderer.m_6922_(blockEntity, partialTick, poseStack, bufferSource, 15 << 20, OverlayTexture.f_118083_);
        }
    }

    /** renderItem: draws the block entity as an item would show it (partial tick 0); nothing when its type has no renderer */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> void m_112272_(E blockEntity, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockEntityRenderer<E> renderer = (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
        if (renderer != null) {
            renderer.m_6922_(blockEntity, 0.0F, poseStack, bufferSource, packedLight, packedOverlay);
        }
    }
}
