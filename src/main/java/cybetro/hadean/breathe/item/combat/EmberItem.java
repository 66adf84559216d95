package cybetro.hadean.breathe.item.combat;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;

/**
 * The Enforcer's sword. It swings like a SwordItem and can be raised like a shield; what a
 * block with it does to the attacker is handled in ModCommonEvent, which reads the use item.
 */
public class EmberItem extends SwordItem {
    public EmberItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand usedHand) {
        // Raising starts on both sides, the same way a shield does. The stack stays in hand and
        // the hand is busy until use is released.
        player.m_6672_(usedHand);
        return InteractionResultHolder.m_19096_(player.m_21120_(usedHand));
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        // The shield's duration, so the guard holds until use is released.
        return 72000;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Forge counts an entity as blocking only when its use item can SHIELD_BLOCK, so this is
        // what lets ShieldBlockEvent fire for this sword. Sword actions stay as they were.
        return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction) || super.canPerformAction(stack, toolAction);
    }
}
