/*
 * A ShulkerBoxBlockEntity reused under this mod's own block entity type, with a fixed translated
 * name. m_155683_ is overridden with an empty body, so the parent's code for that call never runs.
 */
package cybetro.hadean.breathe.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.ModBlockEntity;

public class EnforcerTreasureChestBlockEntity
extends ShulkerBoxBlockEntity {
    public EnforcerTreasureChestBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @NotNull
    public BlockEntityType<?> m_58903_() {
        return ModBlockEntity.ENFORCER_TREASURE_CHEST.get();
    }

    @Override
    @NotNull
    protected Component m_6820_() {
        // Both name methods return the same translation key, so the default name and the custom
        // name are always identical.
        return Component.m_237115_("block.hadean_breathe.enforcer_treasure_chest");
    }

    @Override
    @Nullable
    public Component m_7770_() {
        return Component.m_237115_("block.hadean_breathe.enforcer_treasure_chest");
    }

    public void m_155683_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
    }
}
