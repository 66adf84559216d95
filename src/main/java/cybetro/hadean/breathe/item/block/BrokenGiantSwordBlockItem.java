package cybetro.hadean.breathe.item.block;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.renderer.ModItemRenderer;

/**
 * Block item of the broken giant sword. The sword has no baked item model, so the stack is drawn
 * by ModItemRenderer with the block entity renderer; placing it builds the whole multi-cell
 * sword through the block.
 */
public class BrokenGiantSwordBlockItem extends BlockItem {
    public BrokenGiantSwordBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The shared instance is first touched here, on the client, once the block and
                // its item are registered.
                return ModItemRenderer.INSTANCE;
            }
        });
    }
}
