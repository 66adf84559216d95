/*
 * A door that fills a 2x2 area, built from four cells of this same block; X_OFFSET marks the
 * column across the width and Y_OFFSET the row, and the cell at 0,0 is the main cell. m_5573_
 * checks all four cells and their combined shape before it returns a state, and m_6402_ then
 * writes the three other cells with the same FACING. Only the main cell gets a
 * SoulBlackstoneDoorBlockEntity, which holds the key, so m_6227_ and m_6810_ first work back from
 * any cell to the main one. m_6810_ keeps the four cells together: once one is replaced, the
 * others follow.
 */
package cybetro.hadean.breathe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.block.entity.SoulBlackstoneDoorBlockEntity;

public class SoulBlackstoneDoorBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Column of a cell: 0 is the main column, 1 is one step along facing.m_122427_(). The range
     * 0..1 must match the two-step loops used in placement, removal and lookup.
     */
    public static final IntegerProperty X_OFFSET = IntegerProperty.m_61631_("x_offset", 0, 1);
    /**
     * Row of a cell: 0 is the placement height, 1 is one block above it.
     */
    public static final IntegerProperty Y_OFFSET = IntegerProperty.m_61631_("y_offset", 0, 1);

    public SoulBlackstoneDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is the main cell. m_5573_ sets only FACING, so the placed block keeps
        // offsets 0,0.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(X_OFFSET, 0)
            .m_61124_(Y_OFFSET, 0));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        CollisionContext collisionContext = player == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(player);
        
        // 获取玩家朝向并取反（使 TileEntity 朝向玩家）
        Direction facing = context.m_8125_().m_122424_();
        
        // 收集所有位置的碰撞形状进行综合检测
        VoxelShape collisionShape = Shapes.m_83040_();
        // Visits all four cells. checkPos is pos moved x steps along the width direction and y
        // steps up, so x=1,y=1 is the cell one step across and one up.
        for (int x = 0; x <= 1; x++) {
            for (int y = 0; y <= 1; y++) {
                BlockPos checkPos = pos.m_5484_(facing.m_122427_(), x).m_6630_(y);
                BlockState checkState = level.m_8055_(checkPos);
                // If any single cell fails m_60629_ for this context, or fails the bound check of
                // level.m_6857_(), the whole door is refused. This way a partial door is never
                // placed.
                if (!checkState.m_60629_(context) || !level.m_6857_().m_61937_(checkPos)) {
                    return null;
                }
                // Each cell's shape comes from the exact state it will hold, moved to that cell's
                // world coordinates by m_83216_. It is then merged into collisionShape, so one
                // test below covers the whole door.
                collisionShape = Shapes.m_83110_(collisionShape,
                    m_49966_()
                        .m_61124_(FACING, facing)
                        .m_61124_(X_OFFSET, x)
                        .m_61124_(Y_OFFSET, y)
                        .m_60742_(level, checkPos, collisionContext)
                        .m_83216_(checkPos.m_123341_(), checkPos.m_123342_(), checkPos.m_123343_())
                );
            }
        }
        // The merged shape of all four cells is tested in one level.m_5450_ call. A false result
        // refuses placement.
        if (!level.m_5450_(null, collisionShape)) {
            return null;
        }
        return m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public void m_6402_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @Nullable LivingEntity placer,
                       @NotNull ItemStack stack) {
        // Runs after the main cell exists. It relies on m_5573_ having already checked the other
        // three positions.
        super.m_6402_(level, pos, state, placer, stack);
        
        // 保持与 m_5573_ 一致的朝向
        Direction facing = state.m_61143_(FACING);
        
        for (int x = 0; x <= 1; x++) {
            for (int y = 0; y <= 1; y++) {
                // Skips 0,0 because that cell is pos itself, which is already placed. Each other
                // cell gets the offsets m_6810_ and m_6227_ later use to find the main cell.
                if (x != 0 || y != 0) {
                    BlockPos partPos = pos.m_5484_(facing.m_122427_(), x).m_6630_(y);
                    level.m_46597_(partPos, m_49966_()
                        .m_61124_(FACING, facing)
                        .m_61124_(X_OFFSET, x)
                        .m_61124_(Y_OFFSET, y));
                }
            }
        }
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState,
                       boolean movedByPiston) {
        // Acts only when the block at pos becomes a different block, not when this block only
        // changes state, and only when level.f_46443_ is false.
        if (!state.m_60713_(newState.m_60734_()) && !level.f_46443_) {
            int xOffset = state.m_61143_(X_OFFSET);
            int yOffset = state.m_61143_(Y_OFFSET);
            Direction facing = state.m_61143_(FACING);
            Direction widthDirection = facing.m_122427_();
            if (xOffset == 0 && yOffset == 0) {
                for (int x = 0; x <= 1; x++) {
                    for (int y = 0; y <= 1; y++) {
                        if (x != 0 || y != 0) {
                            BlockPos partPos = pos.m_5484_(widthDirection, x).m_6630_(y);
                            // Only cells that still hold this block are removed, so any other
                            // block standing at those positions is left alone.
                            if (level.m_8055_(partPos).m_60713_(this)) {
                                level.m_46961_(partPos, false);
                            }
                        }
                    }
                }
            } else {
                // Works back to the main cell by stepping xOffset back along the width and yOffset
                // down. For a cell at x=1,y=1 the main cell is one step back across and one block
                // lower.
                BlockPos mainPos = pos.m_5484_(widthDirection, -xOffset).m_6625_(yOffset);
                BlockState mainState = level.m_8055_(mainPos);
                // Does nothing unless the main cell is still this block at offsets 0,0.
                if (mainState.m_60713_(this) && mainState.m_61143_(X_OFFSET) == 0 && mainState.m_61143_(Y_OFFSET) == 0) {
                    for (int x = 0; x <= 1; x++) {
                        for (int y = 0; y <= 1; y++) {
                            BlockState partState = level.m_8055_(mainPos.m_5484_(widthDirection, x).m_6630_(y));
                            // The loop also checks the cell that is being replaced, so at least
                            // one check fails. The main cell is then passed to m_46961_, and its
                            // own removal runs the main-cell branch above, which clears the cells
                            // that remain.
                            if (!partState.m_60713_(this) || partState.m_61143_(X_OFFSET) != x || partState.m_61143_(Y_OFFSET) != y) {
                                level.m_46961_(mainPos, false);
                                return;
                            }
                        }
                    }
                }
            }
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    @Override
    @NotNull
    public InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player,
                                    @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        if (!level.f_46443_) {
            Direction facing = state.m_61143_(FACING);
            Direction widthDirection = facing.m_122427_();
            // Whichever cell was clicked, this finds the main cell by the same back-step used in
            // m_6810_, because only the main cell holds the block entity.
            BlockPos mainPos = pos.m_5484_(widthDirection, -state.m_61143_(X_OFFSET)).m_6625_(state.m_61143_(Y_OFFSET));
            BlockEntity be = level.m_7702_(mainPos);
            if (be instanceof SoulBlackstoneDoorBlockEntity doorBe) {
                ItemStack heldItem = player.m_21120_(hand);
                ItemStack requiredKey = doorBe.getKeyItem();
                // An empty key stack opens the door for any held item. Otherwise the held stack
                // must match the key under ItemStack.m_41656_.
                if (requiredKey.m_41619_() || ItemStack.m_41656_(heldItem, requiredKey)) {
                    // One key item is used up, except when the player's f_35937_ ability flag is
                    // set or the door needs no key.
                    if (!player.m_150110_().f_35937_ && !requiredKey.m_41619_()) {
                        heldItem.m_41774_(1);
                    }
                    // Removes only the clicked cell. m_6810_ then removes the rest of the door,
                    // and the sound plays at the main cell.
                    level.m_46961_(pos, false);
                    level.m_247517_(null, mainPos, SoundEvents.f_12018_, SoundSource.BLOCKS);
                    return InteractionResult.SUCCESS;
                } else {
                    // A wrong item sends the locked message with the key's name, and m_5661_ is
                    // given true as its second argument. Control then falls through to the parent
                    // result.
                    player.m_5661_(Component.m_237110_("block.hadean_breathe.soul_blackstone_door.locked", 
                        requiredKey.m_41786_()), true);
                }
            }
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING, X_OFFSET, Y_OFFSET});
    }

    @Override
    @NotNull
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    @NotNull
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public @NotNull RenderShape m_7514_(BlockState state) {
        // Only the main cell returns MODEL. The other three cells are INVISIBLE.
        return state.m_61143_(X_OFFSET) == 0 && state.m_61143_(Y_OFFSET) == 0 ? RenderShape.MODEL : RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // A block entity is made only for the main cell. Any code that reads the key must
        // therefore go through the main position.
        return state.m_61143_(X_OFFSET) == 0 && state.m_61143_(Y_OFFSET) == 0 ? new SoulBlackstoneDoorBlockEntity(pos, state) : null;
    }

    @Override
    public SoundType getSoundType(BlockState state, LevelReader world, BlockPos pos, @Nullable Entity entity) {
        // The three non-main cells always use SoundType.f_279557_. The main cell uses the parent's
        // sound type.
        return state.m_61143_(X_OFFSET) == 0 && state.m_61143_(Y_OFFSET) == 0 ? super.getSoundType(state, world, pos, entity) : SoundType.f_279557_;
    }
}
