package cybetro.hadean.breathe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.block.entity.EnforcerAltarBlockEntity;
import cybetro.hadean.breathe.init.ModBlockEntity;

/**
 * The altar that summons the Hadean Enforcer. Its block entity runs the ritual every tick;
 * ACTIVATED is set by the ritual at tick 40 and only switches the model.
 */
public class EnforcerAltarBlock extends BaseEntityBlock {
    public static final BooleanProperty ACTIVATED = BooleanProperty.m_61465_("activated");

    public EnforcerAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A placed or restored altar starts idle.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ACTIVATED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.m_61104_(ACTIVATED);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        // BaseEntityBlock draws nothing by default; the altar has a plain block model.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new EnforcerAltarBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // Ticks on both sides; EnforcerAltarBlockEntity.tick itself does nothing on the client.
        return m_152132_(type, ModBlockEntity.ENFORCER_ALTAR.get(), EnforcerAltarBlockEntity::tick);
    }
}
