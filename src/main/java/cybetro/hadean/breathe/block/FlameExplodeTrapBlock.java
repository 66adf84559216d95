/*
 * Trap block that, on the server only, spawns an ownerless flame explosion on its top face when an
 * entity not tagged TRAP_IMMUNE steps on it or when a neighbour update finds it powered. Both
 * paths go through trigger, which sets TRIGGERED, schedules a block tick COOLDOWN_TICKS later,
 * plays a sound and spawns the blast. The scheduled tick clears TRIGGERED and plays a second
 * sound. While TRIGGERED is set neither path fires, so the trap fires at most once per cooldown.
 */
package cybetro.hadean.breathe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.entity.misc.FlameExplodeEntity;
import cybetro.hadean.breathe.init.ModTag;

/**
 * Horizontal trap that sets off a flame explosion just above itself. It fires when powered or when
 * any non-immune entity steps on it, and the blast hurts whatever stands on the trap. The facing
 * only turns the model.
 */
public class FlameExplodeTrapBlock extends HorizontalDirectionalBlock {
    public static final BooleanProperty TRIGGERED = BlockStateProperties.f_61360_;

    /**
     * Ticks between firing and rearming; at 20 ticks a second this is five seconds.
     */
    private static final int COOLDOWN_TICKS = 100;

    public FlameExplodeTrapBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(TRIGGERED, false)
                .m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The placer's horizontal look direction, reversed, so the trap faces the player placing
        // it.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(TRIGGERED, f_54117_);
    }

    @Override
    public void m_141947_(Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Entity entity) {
        super.m_141947_(level, pos, state, entity);
        // The TRIGGERED check stops an entity that keeps standing on the trap from firing it again
        // on every step call.
        if (!level.f_46443_ && !state.m_61143_(TRIGGERED)
                && !entity.m_6095_().m_204039_(ModTag.EntityTypes.TRAP_IMMUNE)) {
            trigger(level, pos, state);
        }
    }

    @Override
    public void m_6861_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block neighborBlock, @NotNull BlockPos neighborPos, boolean movedByPiston) {
        super.m_6861_(state, level, pos, neighborBlock, neighborPos, movedByPiston);
        // Only a neighbour update tests power, so a trap that stays powered does not refire after
        // rearming until another neighbour update arrives.
        if (!level.f_46443_ && !state.m_61143_(TRIGGERED) && level.m_276867_(pos)) {
            trigger(level, pos, state);
        }
    }

    private void trigger(Level level, BlockPos pos, BlockState state) {
        // Flag 3 updates neighbours and sends the new state to clients, so the model switches.
        level.m_7731_(pos, state.m_61124_(TRIGGERED, true), 3);
        // This scheduled tick is the only thing that clears TRIGGERED; without it the trap would
        // never fire again.
        level.m_186460_(pos, this, COOLDOWN_TICKS);

        level.m_247517_(null, pos, SoundEvents.f_12524_, SoundSource.BLOCKS);

        // The blast has no owner and the default 20-tick duration, so it hurts from tick 11 on
        // and is gone after tick 21, well inside the trap's 100-tick cooldown.
        FlameExplodeEntity explodeEntity = new FlameExplodeEntity(level, null, 20);
        // Bottom centre of the block above, which is the trap's top face.
        explodeEntity.m_146884_(Vec3.m_82539_(pos.m_7494_()));
        level.m_7967_(explodeEntity);
    }

    @Override
    public void m_213897_(BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        if (state.m_61143_(TRIGGERED)) {
            level.m_7731_(pos, state.m_61124_(TRIGGERED, false), 3);
            level.m_247517_(null, pos, SoundEvents.f_12523_, SoundSource.BLOCKS);
        }
    }
}
