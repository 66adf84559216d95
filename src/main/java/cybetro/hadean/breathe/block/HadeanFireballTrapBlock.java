/*
 * Directional trap block that launches a fireball along its facing, either when redstone power
 * reaches it or, if it faces up, when an entity not tagged TRAP_IMMUNE steps on it. Both triggers
 * go through trigger, which sets TRIGGERED, schedules a tick COOLDOWN_TICKS later and spawns the
 * projectile just outside the face it points to. The scheduled tick clears TRIGGERED, and while it
 * is set neither trigger path fires again, so shots are at least 100 ticks apart. Only the server
 * side fires; a random draw of 0 from 5 picks the empowered fireball.
 */
package cybetro.hadean.breathe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.entity.projectile.EmpoweredHadeanFireballEntity;
import cybetro.hadean.breathe.entity.projectile.HadeanFireballEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModTag;

public class HadeanFireballTrapBlock extends DirectionalBlock {
    /**
     * True from the moment the trap fires until its scheduled tick resets it, and checked by both
     * trigger paths to block repeat shots.
     */
    public static final BooleanProperty TRIGGERED = BlockStateProperties.f_61360_;

    /**
     * 100 ticks, or 5 seconds at the standard 20 ticks per second.
     */
    private static final int COOLDOWN_TICKS = 100;

    public HadeanFireballTrapBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(TRIGGERED, false)
                .m_61124_(f_52588_, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces opposite to the placer's nearest looking direction, so the muzzle points back
        // toward whoever placed it, including up or down.
        return this.m_49966_().m_61124_(f_52588_, context.m_7820_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or the defaults set in the constructor would
        // fail.
        builder.m_61104_(TRIGGERED, f_52588_);
    }

    @Override
    public @NotNull BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(f_52588_, rot.m_55954_(state.m_61143_(f_52588_)));
    }

    @Override
    public @NotNull BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is done as a rotation of the facing value.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_52588_)));
    }

    // Stepping on the trap only fires it when it faces upwards
    @Override
    public void m_141947_(Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Entity entity) {
        super.m_141947_(level, pos, state, entity);
        // Skips the client, a cooldown in progress, any facing other than UP and immune entity
        // types, in that order.
        if (!level.f_46443_ && !state.m_61143_(TRIGGERED) && state.m_61143_(f_52588_) == Direction.UP
                && !entity.m_6095_().m_204039_(ModTag.EntityTypes.TRAP_IMMUNE)) {
            trigger(level, pos, state);
        }
    }

    @Override
    public void m_6861_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block neighborBlock, @NotNull BlockPos neighborPos, boolean movedByPiston) {
        super.m_6861_(state, level, pos, neighborBlock, neighborPos, movedByPiston);
        // Fires only on a neighbor update that finds the block powered. A signal held on past the
        // cooldown does not refire until another neighbor update arrives.
        if (!level.f_46443_ && !state.m_61143_(TRIGGERED) && level.m_276867_(pos)) {
            trigger(level, pos, state);
        }
    }

    private void trigger(Level level, BlockPos pos, BlockState state) {
        // TRIGGERED is stored before anything is spawned, so updates caused by this shot see the
        // trap as already fired; flag 3 updates neighbors and clients.
        level.m_7731_(pos, state.m_61124_(TRIGGERED, true), 3);
        level.m_186460_(pos, this, COOLDOWN_TICKS);

        level.m_247517_(null, pos, SoundEvents.f_12524_, SoundSource.BLOCKS);

        ThrowableProjectile fireballEntity = new HadeanFireballEntity(ModEntity.HADEAN_FIREBALL.get(), level);

        // One in five shots is an empowered fireball
        if (level.f_46441_.m_188503_(5) == 0) {
            fireballEntity = new EmpoweredHadeanFireballEntity(ModEntity.EMPOWERED_HADEAN_FIREBALL.get(), level);
        }
        Direction direction = state.m_61143_(f_52588_);
        // Half a block reaches the face, plus half the projectile's width so it starts outside the
        // block; a width of 0.5 gives an offset of 0.75.
        double offset = 0.5D + fireballEntity.m_20205_() * 0.5D;
        Vec3 spawnPos = Vec3.m_82512_(pos).m_82520_(direction.m_122429_() * offset, direction.m_122430_() * offset, direction.m_122431_() * offset);
        // The y value is lowered by half the projectile's height so its box is centered on the
        // spawn point rather than resting on it.
        fireballEntity.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_ - (double)(fireballEntity.m_20206_() * 0.5D), spawnPos.f_82481_);
        // The facing's unit vector sets the direction, with speed 0.5 and zero inaccuracy, so
        // every shot flies straight along the facing.
        fireballEntity.m_6686_(direction.m_122429_(), direction.m_122430_(), direction.m_122431_(), 0.5f, 0f);
        level.m_7967_(fireballEntity);

        level.m_247517_(null, pos, SoundEvents.f_11705_, SoundSource.BLOCKS);
    }

    @Override
    public void m_213897_(BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // Resets only a trap still marked triggered, then plays the reset sound.
        if (state.m_61143_(TRIGGERED)) {
            level.m_7731_(pos, state.m_61124_(TRIGGERED, false), 3);
            level.m_247517_(null, pos, SoundEvents.f_12523_, SoundSource.BLOCKS);
        }
    }
}
