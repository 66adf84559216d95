// Stand-in for Minecraft's LevelAccessor: a level that can be changed (blocks, ticks, sounds, events).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public interface LevelAccessor extends LevelReader {
    /** setBlock(pos, state, flags): 1 updates neighbours, 2 sends to clients, 16 skips shape updates, 64 moved by piston */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** removeBlock */
    boolean m_7471_(BlockPos pos, boolean movedByPiston);

    /** scheduleTick: the block at pos gets a tick after delay game ticks */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** getRandom */
    RandomSource m_213780_();

    /** getCurrentDifficultyAt */
    DifficultyInstance m_6436_(BlockPos pos);

    /** playSound(except, pos, sound, source, volume, pitch) */
    void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    /** playSound(except, pos, sound, source) at full volume and pitch */
    default void m_247517_(Player except, BlockPos pos, SoundEvent sound, SoundSource source) {
        m_5594_(except, pos, sound, source, 1.0F, 1.0F);
    }

    /** levelEvent(except, type, pos, data) */
    void m_5898_(Player except, int type, BlockPos pos, int data);

    /** gameEvent(entity, event, pos) */
    void m_142346_(Entity entity, GameEvent event, BlockPos pos);
}
