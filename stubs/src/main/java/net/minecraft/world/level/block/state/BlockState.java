// Stand-in for Minecraft's BlockState: a block with property values; its behaviour asks the block.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    /** An empty world (air everywhere), for shape questions that do not depend on neighbours. */
    private static final BlockGetter EMPTY_GETTER = new BlockGetter() {
        @Override
        public net.minecraft.world.level.block.entity.BlockEntity m_7702_(BlockPos pos) {
            return null;
        }

        @Override
        public BlockState m_8055_(BlockPos pos) {
            return net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
        }
    };

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    /** getBlock */
    public Block m_60734_() {
        return f_61112_;
    }

    /** is(block) */
    public boolean m_60713_(Block block) {
        return f_61112_ == block;
    }

    /** isAir */
    public boolean m_60795_() {
        return ((BlockBehaviour) f_61112_).properties().isAir();
    }

    /** hasBlockEntity */
    public boolean m_155947_() {
        return f_61112_ instanceof EntityBlock;
    }

    /** canBeReplaced: air and replaceable blocks give way to placement */
    public boolean m_60629_(BlockPlaceContext context) {
        return f_61112_.m_6864_(this, context);
    }

    /** getShape */
    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_61112_.m_5940_(this, level, pos, context);
    }

    /** getCollisionShape */
    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_61112_.m_5939_(this, level, pos, context);
    }

    /** getCollisionShape (no entity) */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return m_60742_(level, pos, CollisionContext.m_82749_());
    }

    /** canSurvive */
    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return f_61112_.m_7898_(this, level, pos);
    }

    /** getSeed: a number fixed by the position, for stable per-position randomness */
    public long m_60726_(BlockPos pos) {
        long l = (long) (pos.m_123341_() * 3129871) ^ (long) pos.m_123343_() * 116129781L ^ (long) pos.m_123342_();
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }

    /** isSolid: a collision shape that fills most of the block */
    public boolean m_280296_() {
        // This stub has no forceSolidOn or forceSolidOff settings, which decide the answer in
        // Minecraft before the shape is looked at, so here the collision shape alone decides.
        if (m_60795_()) {
            return false;
        }
        VoxelShape shape = m_60812_(EMPTY_GETTER, BlockPos.f_121853_);
        if (shape.m_83281_()) {
            return false;
        }
        AABB bounds = shape.m_83215_();
        return bounds.m_82309_() >= 0.7291666666666666D || bounds.m_82376_() >= 1.0D;
    }

    /** rotate */
    public BlockState m_60717_(Rotation rotation) {
        return f_61112_.m_6843_(this, rotation);
    }

    /** getDestroySpeed */
    public float m_60800_(BlockGetter level, BlockPos pos) {
        return ((BlockBehaviour) f_61112_).properties().destroyTime();
    }

    /** getSignal: the redstone power this block gives toward the direction */
    public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) {
        return f_61112_.m_6378_(this, level, pos, direction);
    }

    /** onPlace */
    public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        f_61112_.m_6807_(this, level, pos, oldState, movedByPiston);
    }

    /** onRemove */
    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        f_61112_.m_6810_(this, level, pos, newState, movedByPiston);
    }

    /** neighborChanged */
    public void m_60690_(Level level, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean movedByPiston) {
        f_61112_.m_6861_(this, level, pos, fromBlock, fromPos, movedByPiston);
    }

    /** updateShape */
    public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return f_61112_.m_7417_(this, direction, neighborState, level, pos, neighborPos);
    }

    /** tick (a scheduled block tick) */
    public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) {
        f_61112_.m_213897_(this, level, pos, random);
    }

    /** use: a player's right click on this block */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return f_61112_.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    /** getAnalogOutputSignal: what a comparator reads from this block */
    public int m_60674_(Level level, BlockPos pos) {
        return f_61112_.m_6782_(this, level, pos);
    }
}
