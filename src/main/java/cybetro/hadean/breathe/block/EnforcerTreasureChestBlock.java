package cybetro.hadean.breathe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;
import cybetro.hadean.breathe.init.ModBlockEntity;

/**
 * The chest the Hadean Enforcer leaves on death. It behaves as an undyed shulker box (27 slots,
 * keeps its contents as an item, facing f_56183_), but holds an EnforcerTreasureChestBlockEntity.
 */
public class EnforcerTreasureChestBlock extends ShulkerBoxBlock {
    public EnforcerTreasureChestBlock(BlockBehaviour.Properties properties) {
        // No dye colour, like the plain shulker box.
        super(null, properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new EnforcerTreasureChestBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // The shulker box ticker is bound to the vanilla type, so the lid would never move for
        // this chest's own type without this.
        return m_152132_(type, ModBlockEntity.ENFORCER_TREASURE_CHEST.get(), ShulkerBoxBlockEntity::m_155672_);
    }
}
