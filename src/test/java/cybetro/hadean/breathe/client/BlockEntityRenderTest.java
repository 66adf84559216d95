package cybetro.hadean.breathe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;
import cybetro.hadean.breathe.client.renderer.block.EnforcerTreasureChestBlockEntityRenderer;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;

/** The block entity renderers draw the broken giant sword and the treasure chest, whose lid rises and turns as it opens. */
class BlockEntityRenderTest extends RenderTestBase {
    @Test
    void brokenGiantSwordIsDrawn() {
        newWorld();
        click(new ItemStack(ModItem.BROKEN_GIANT_SWORD.get()), new BlockPos(0, 0, 5));
        // Drawn once, from the main part's block entity: eight boxes of the sword's layer.
        assertEquals(Map.of(tex("entity_cutout_no_cull", "block/broken_giant_sword.png"), 8 * 24), summary(frame()));
    }

    @Test
    void chestLidOpensInTheFrame() {
        Level level = newWorld();
        BlockPos pos = new BlockPos(0, 1, 3);
        level.m_46597_(pos, ModBlock.ENFORCER_TREASURE_CHEST.get().m_49966_());
        EnforcerTreasureChestBlockEntity chest = (EnforcerTreasureChestBlockEntity) level.m_7702_(pos);
        EnforcerTreasureChestBlockEntityRenderer<EnforcerTreasureChestBlockEntity> renderer =
                (EnforcerTreasureChestBlockEntityRenderer<EnforcerTreasureChestBlockEntity>) Minecraft.m_91087_().m_167982_().m_112265_(chest);
        assertEquals(Map.of(tex("entity_cutout_no_cull", "entity/hadean_enforcer.png"), 4 * 24), summary(frame()));
        ModelPart lid = renderer.getLid();
        assertEquals(24.0F, lid.f_104201_, 1e-4);
        assertEquals(0.0F, lid.f_104204_, 1e-4);
        // Opened: the lid rises half a block and turns 270 degrees at full openness.
        click(ItemStack.f_41583_, pos);
        tick(5);
        frame();
        float openness = chest.m_59657_(0.0F);
        assertEquals(0.4F, openness, 1e-4);
        assertEquals(24.0F - openness * 8.0F, lid.f_104201_, 1e-4);
        assertEquals((float) Math.toRadians(270.0F * openness), lid.f_104204_, 1e-4);
    }

    /** In the GUI the two block items are drawn by ModItemRenderer, with their block entity renderers. */
    @Test
    void blockItemsAreDrawnByModItemRenderer() {
        newWorld();
        assertEquals(Map.of(tex("entity_cutout_no_cull", "block/broken_giant_sword.png"), 8 * 24), drawnInGui(ModItem.BROKEN_GIANT_SWORD.get()));
        assertEquals(Map.of(tex("entity_cutout_no_cull", "entity/hadean_enforcer.png"), 4 * 24), drawnInGui(ModItem.ENFORCER_TREASURE_CHEST.get()));
    }

    private static Map<String, Integer> drawnInGui(Item item) {
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        buffers.clearDrawn();
        Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(item), ItemDisplayContext.GUI, 15728880, 0, new PoseStack(), buffers, Minecraft.m_91087_().f_91073_, 0);
        buffers.m_109911_();
        return summary(buffers.getDrawn());
    }
}
