// Stand-in for Minecraft's BlockPlaceContext: placing a block item against a clicked face (into the cell beyond it).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this(player.m_9236_(), player, hand, itemStack, hitResult);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    protected BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        super(level, player, hand, itemStack, hitResult);
        this.relativePos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
    }

    /** getClickedPos: the cell the block goes into, next to the clicked face */
    @Override
    public BlockPos m_8083_() {
        return relativePos;
    }

    /** getNearestLookingDirection: the direction the player looks closest to, DOWN without a player */
    public Direction m_7820_() {
        Player player = m_43723_();
        if (player == null) {
            return Direction.DOWN;
        }
        double pitch = Math.toRadians(player.m_146909_());
        double yaw = Math.toRadians(player.m_146908_());
        return Direction.m_122372_(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
