package cybetro.hadean.breathe.item;

import net.minecraft.world.item.Item;

/**
 * The Hadean Blaster's gun. The Blaster holds it in its main hand; the item itself adds no
 * behaviour of its own.
 */
public class FuryItem extends Item {
    public FuryItem(Properties properties) {
        super(properties);
    }
}
