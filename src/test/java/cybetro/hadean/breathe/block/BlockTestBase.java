package cybetro.hadean.breathe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.BootedModTest;

/** Block jobs: the player right-clicks blocks through the server's game mode, as the host does. */
abstract class BlockTestBase extends BootedModTest {
    /** The player holds the stack and right-clicks the given face of the block at pos. */
    static InteractionResult click(ItemStack held, BlockPos pos, Direction face) {
        ServerPlayer player = player();
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        return player.f_8941_.m_7179_(player, player.m_9236_(), held, InteractionHand.MAIN_HAND, hit);
    }
}
