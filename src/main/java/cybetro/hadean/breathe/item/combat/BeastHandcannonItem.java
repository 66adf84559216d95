/*
 * An item type whose use override defers entirely to the base Item behaviour, so it acts like a
 * plain item.
 */
package cybetro.hadean.breathe.item.combat;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class BeastHandcannonItem extends Item {
    public BeastHandcannonItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand usedHand) {

        // Returns exactly what Item returns for the same level, player and hand, with no extra
        // effect.
        return super.m_7203_(level, player, usedHand);
    }
}
