/*
 * A block item that places its block like any BlockItem but returns a fixed 100 from m_8105_ for
 * every stack.
 */
package cybetro.hadean.breathe.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public class LavaChickenBlockItem extends BlockItem {
    public LavaChickenBlockItem(Block pBlock, Item.Properties pProperties) {
        super(pBlock, pProperties);
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        return 100;
    }
}
