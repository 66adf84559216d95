/*
 * A block item that keeps BlockItem's behaviour and overrides m_8105_ to return a fixed 100 for
 * every stack, whatever the stack holds.
 */
package cybetro.hadean.breathe.item.food;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public class LavaChickenBlockItem extends BlockItem {
    public LavaChickenBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 100;
    }
}
