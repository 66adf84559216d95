// Stand-in for Minecraft's BaseFireBlock: fire, and where it may be lit.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block {
    protected BaseFireBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** getState: the fire for that spot */
    public static BlockState m_49245_(BlockGetter level, BlockPos pos) {
        return Blocks.f_50083_.m_49966_();
    }

    /** canBePlacedAt: the spot is air and fire could stay there */
    public static boolean m_49255_(Level level, BlockPos pos, Direction direction) {
        BlockState state = level.m_8055_(pos);
        return state.m_60795_() && m_49245_(level, pos).m_60710_(level, pos);
    }

    /** Fire stays on top of a solid block. */
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }
}
