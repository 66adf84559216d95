/*
 * Draws the broken giant sword and enforcer treasure chest as items by handing a block entity of
 * the matching block to the client's block-entity render dispatcher, so the items reuse the block
 * renderers. One shared instance is built when the class loads. Each item has its own block entity
 * that is never placed in a level.
 */
package cybetro.hadean.breathe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.block.entity.BrokenGiantSwordBlockEntity;
import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;

public class ModItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Built from the running client's dispatcher and model set when the class is initialized, so
     * the class must not be loaded before the client instance exists.
     */
    public static final ModItemRenderer INSTANCE = new ModItemRenderer(
            Minecraft.m_91087_().m_167982_(),
            Minecraft.m_91087_().m_167973_()
    );

    /**
     * Each block entity sits at the origin position with its block's default state; the sword
     * renderer reads its facing from this state, and the chest renderer falls back to UP because
     * this entity has no level.
     */
    private final BrokenGiantSwordBlockEntity swordBlockEntity = new BrokenGiantSwordBlockEntity(BlockPos.f_121853_, ModBlock.BROKEN_GIANT_SWORD.get().m_49966_());
    private final EnforcerTreasureChestBlockEntity enforcerChestBlockEntity = new EnforcerTreasureChestBlockEntity(BlockPos.f_121853_, ModBlock.ENFORCER_TREASURE_CHEST.get().m_49966_());


    public ModItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
        super(blockEntityRenderDispatcher, entityModelSet);
    }

    /**
     * Checks the stack against each item in turn and renders the matching block entity with the
     * caller's pose, buffers, light and overlay. Any other item draws nothing. The dispatcher is
     * fetched from the client on every call, not taken from the one passed to the constructor.
     */
    @Override
    public void m_108829_(@NotNull ItemStack stack, @NotNull ItemDisplayContext displayContext, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (stack.m_150930_(ModItem.BROKEN_GIANT_SWORD.get())) {
            Minecraft.m_91087_().m_167982_().m_112272_(this.swordBlockEntity, poseStack, buffer, packedLight, packedOverlay);
        }

        if (stack.m_150930_(ModItem.ENFORCER_TREASURE_CHEST.get())) {
            Minecraft.m_91087_().m_167982_().m_112272_(this.enforcerChestBlockEntity, poseStack, buffer, packedLight, packedOverlay);
        }
    }
}
