package cybetro.hadean.breathe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.block.entity.BrokenGiantSwordBlockEntity;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;

/** The broken giant sword, 3 cells wide and 5 tall, with a tilt fixed by its position. */
class BrokenGiantSwordTest extends BlockTestBase {
    /** The player (facing south) sets the sword on the floor below pos; returns the main part's tilt. */
    private static Vector3f placeSword(BlockPos pos) {
        click(new ItemStack(ModItem.BROKEN_GIANT_SWORD.get()), pos.m_7495_(), Direction.UP);
        BrokenGiantSwordBlockEntity main = (BrokenGiantSwordBlockEntity) player().m_9236_().m_7702_(pos);
        return new Vector3f(main.rotation);
    }

    private static int swordCells(ServerLevel level, BlockPos main) {
        int n = 0;
        for (BlockPos pos : BlockPos.m_121976_(main.m_123341_() - 2, 0, main.m_123343_(), main.m_123341_() + 2, 5, main.m_123343_())) {
            n += level.m_8055_(pos).m_60713_(ModBlock.BROKEN_GIANT_SWORD.get()) ? 1 : 0;
        }
        return n;
    }

    @Test
    void swordPlacesFifteenCellsWithSeededTiltAndBreaksWhole() {
        ServerLevel level = newWorld();
        BlockPos main = new BlockPos(5, 0, 5);
        Vector3f tilt = placeSword(main);
        assertEquals(15, swordCells(level, main));
        // Facing north, x steps east: the top left cell is one west of the main part, four up.
        BlockPos topLeft = new BlockPos(4, 4, 5);
        assertEquals(0, level.m_8055_(topLeft).m_61143_(BrokenGiantSwordBlock.X_OFFSET));
        assertEquals(4, level.m_8055_(topLeft).m_61143_(BrokenGiantSwordBlock.Y_OFFSET));
        assertNull(level.m_7702_(topLeft), "only the main part holds the block entity");
        for (float angle : new float[] {tilt.x, tilt.y, tilt.z}) {
            assertTrue(angle >= -15 && angle < 15, "tilt " + tilt);
        }

        level.m_46961_(topLeft, false);
        assertEquals(0, swordCells(level, main));
    }

    @Test
    void tiltAndPlacementRules() {
        newWorld();
        Vector3f here = placeSword(new BlockPos(5, 0, 5));
        Vector3f elsewhere = placeSword(new BlockPos(-5, 0, 5));
        assertNotEquals(here, elsewhere, "another position gives another tilt");
        ServerLevel again = newWorld();
        assertEquals(here, placeSword(new BlockPos(5, 0, 5)), "the same position gives the same tilt in another world");

        // Refused when any of the fifteen cells is taken.
        again.m_46597_(new BlockPos(11, 4, 5), Blocks.f_50730_.m_49966_());
        click(new ItemStack(ModItem.BROKEN_GIANT_SWORD.get()), new BlockPos(10, -1, 5), Direction.UP);
        assertEquals(0, swordCells(again, new BlockPos(10, 0, 5)));

        // Refused when the top cells would lie above the build limit (y 319 is the highest).
        again.m_46597_(new BlockPos(20, 316, 5), Blocks.f_50730_.m_49966_());
        click(new ItemStack(ModItem.BROKEN_GIANT_SWORD.get()), new BlockPos(20, 316, 5), Direction.UP);
        assertTrue(again.m_8055_(new BlockPos(20, 317, 5)).m_60795_(), "no part of the sword is placed");
    }
}
