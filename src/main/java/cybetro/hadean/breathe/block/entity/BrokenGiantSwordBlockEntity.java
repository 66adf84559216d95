/*
 * Gives each placed block a fixed random tilt for rendering. On load, three angles are drawn from
 * a random source seeded by the block state and its position, so the same block always gets the
 * same tilt. The render box is also widened well past the block.
 */
package cybetro.hadean.breathe.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.joml.Vector3f;

import cybetro.hadean.breathe.init.ModBlockEntity;

public class BrokenGiantSwordBlockEntity extends BlockEntity {
    public final Vector3f rotation = new Vector3f();

    public BrokenGiantSwordBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntity.BROKEN_GIANT_SWORD.get(), pPos, pBlockState);
    }

    @Override
    public void onLoad() {
        super.onLoad();

        // Seeded from the block state and position so the tilt is stable across reloads
        var rand = RandomSource.m_216335_(m_58900_().m_60726_(m_58899_()));

        // Each component is m_188501_() * 30 - 15. A draw of 0.5 gives 0, and a draw of 0 gives
        // -15.
        rotation.set(rand.m_188501_() * 30f - 15f, rand.m_188501_() * 30f - 15f, rand.m_188501_() * 30f - 15f);
    }

    @Override
    public AABB getRenderBoundingBox() {
        // The render box reaches 4 blocks out on each horizontal side, 1 block below the position
        // and 9 blocks above it.
        return new AABB(m_58899_().m_7918_(-4, -1, -4), m_58899_().m_7918_(4, 9, 4));
    }
}
