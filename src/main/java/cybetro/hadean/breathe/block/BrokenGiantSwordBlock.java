package cybetro.hadean.breathe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.block.entity.BrokenGiantSwordBlockEntity;

/**
 * A giant sword stuck in the ground, three cells wide and five tall. X_OFFSET steps along
 * facing.m_122427_() and Y_OFFSET steps up; the main part is the bottom middle cell at (1,0). Only
 * the main part holds the block entity, whose renderer draws the whole sword; every cell is a thin
 * slab across the blade and draws no model of its own.
 */
public class BrokenGiantSwordBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final IntegerProperty X_OFFSET = IntegerProperty.m_61631_("x_offset", 0, 2);
    public static final IntegerProperty Y_OFFSET = IntegerProperty.m_61631_("y_offset", 0, 4);

    private static final int MAIN_X = 1;
    private static final int WIDTH = 3;
    private static final int HEIGHT = 5;

    /**
     * The blade is 8 of 16 units thick and centred, so each cell is a slab across the facing axis.
     */
    private static final VoxelShape SHAPE_Z = Block.m_49796_(0.0D, 0.0D, 4.0D, 16.0D, 16.0D, 12.0D);
    private static final VoxelShape SHAPE_X = Block.m_49796_(4.0D, 0.0D, 0.0D, 12.0D, 16.0D, 16.0D);

    public BrokenGiantSwordBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is the main part, so a state given only FACING is always the main
        // part. ModItemRenderer draws its block entity with this state too.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(X_OFFSET, MAIN_X)
                .m_61124_(Y_OFFSET, 0));
    }

    private static boolean isMain(BlockState state) {
        return state.m_61143_(X_OFFSET) == MAIN_X && state.m_61143_(Y_OFFSET) == 0;
    }

    /**
     * The position of cell (x, y) of the sword whose main part is at mainPos. For x = 0 that is
     * one step against facing.m_122427_(), for x = 2 one step along it.
     */
    private static BlockPos partPos(BlockPos mainPos, Direction facing, int x, int y) {
        return mainPos.m_5484_(facing.m_122427_(), x - MAIN_X).m_6630_(y);
    }

    /**
     * Reverses the offsets of a part to find the main part.
     */
    private static BlockPos mainPos(BlockPos pos, BlockState state) {
        return pos.m_5484_(state.m_61143_(FACING).m_122427_(), MAIN_X - state.m_61143_(X_OFFSET))
                .m_6625_(state.m_61143_(Y_OFFSET));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        CollisionContext collisionContext = player == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(player);
        // The blade faces the player who places it.
        Direction facing = context.m_8125_().m_122424_();

        // Every cell must be free, inside the build height and inside the border before anything
        // is placed, so a sword never ends up partly built.
        VoxelShape collisionShape = Shapes.m_83040_();
        for (int x = 0; x < WIDTH; x++) {
            for (int y = 0; y < HEIGHT; y++) {
                BlockPos checkPos = partPos(pos, facing, x, y);
                BlockState checkState = level.m_8055_(checkPos);
                if (level.m_151570_(checkPos) || !checkState.m_60629_(context) || !level.m_6857_().m_61937_(checkPos)) {
                    return null;
                }
                collisionShape = Shapes.m_83110_(collisionShape,
                        m_49966_()
                                .m_61124_(FACING, facing)
                                .m_61124_(X_OFFSET, x)
                                .m_61124_(Y_OFFSET, y)
                                .m_60742_(level, checkPos, collisionContext)
                                .m_83216_(checkPos.m_123341_(), checkPos.m_123342_(), checkPos.m_123343_()));
            }
        }
        // No entity may stand where any cell would go.
        if (!level.m_5450_(null, collisionShape)) {
            return null;
        }
        // The clicked cell becomes the main part.
        return m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public void m_6402_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @Nullable LivingEntity placer,
                        @NotNull ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        Direction facing = state.m_61143_(FACING);
        // Fills the other fourteen cells; the main cell already holds the placed block.
        for (int x = 0; x < WIDTH; x++) {
            for (int y = 0; y < HEIGHT; y++) {
                if (x != MAIN_X || y != 0) {
                    level.m_46597_(partPos(pos, facing, x, y), m_49966_()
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
        // Runs only on the server and only when the cell now holds a different block, so FACING
        // or offset changes don't count as removal.
        if (!state.m_60713_(newState.m_60734_()) && !level.f_46443_) {
            Direction facing = state.m_61143_(FACING);
            if (isMain(state)) {
                // The main part takes every remaining cell with it, without drops.
                for (int x = 0; x < WIDTH; x++) {
                    for (int y = 0; y < HEIGHT; y++) {
                        if (x != MAIN_X || y != 0) {
                            BlockPos partPos = partPos(pos, facing, x, y);
                            if (level.m_8055_(partPos).m_60713_(this)) {
                                level.m_46961_(partPos, false);
                            }
                        }
                    }
                }
            } else {
                // A part breaks the main, whose own removal clears the rest. Only a real main part
                // of this block is broken, so a neighbouring sword is left alone.
                BlockPos mainPos = mainPos(pos, state);
                BlockState mainState = level.m_8055_(mainPos);
                if (mainState.m_60713_(this) && isMain(mainState) && mainState.m_61143_(FACING) == facing) {
                    level.m_46961_(mainPos, false);
                }
            }
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return state.m_61143_(FACING).m_122434_() == Direction.Axis.Z ? SHAPE_Z : SHAPE_X;
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING, X_OFFSET, Y_OFFSET});
    }

    @Override
    @NotNull
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING turns. The offsets are relative to FACING, so they stay valid.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    @NotNull
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Parts get no block entity, so the sword is drawn once.
        return isMain(state) ? new BrokenGiantSwordBlockEntity(pos, state) : null;
    }
}
