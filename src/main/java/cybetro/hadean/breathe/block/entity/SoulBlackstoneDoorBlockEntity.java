/*
 * Holds the key item for a door's main cell and saves it to NBT under KeyItem.
 * SoulBlackstoneDoorBlock reads it through getKeyItem, and an empty stack means the door opens for
 * anyone.
 */
package cybetro.hadean.breathe.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModBlockEntity;

public class SoulBlackstoneDoorBlockEntity extends BlockEntity {
    private ItemStack keyItem = ItemStack.f_41583_;

    public SoulBlackstoneDoorBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntity.SOUL_BLACKSTONE_DOOR.get(), pPos, pBlockState);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag compound) {
        super.m_183515_(compound);
        // An empty key is not written. Loading then leaves the field at its empty default.
        if (!keyItem.m_41619_()) {
            CompoundTag keyTag = new CompoundTag();
            keyItem.m_41739_(keyTag);
            compound.m_128365_("KeyItem", keyTag);
        }
    }

    @Override
    public void m_142466_(@NotNull CompoundTag compound) {
        super.m_142466_(compound);
        // When the tag is missing, keyItem keeps its current value.
        if (compound.m_128441_("KeyItem")) {
            keyItem = ItemStack.m_41712_(compound.m_128469_("KeyItem"));
        }
    }

    public ItemStack getKeyItem() {
        return keyItem;
    }

    public void setKeyItem(ItemStack item) {
        // Stores a copy of the given stack with its count forced to 1, then calls m_6596_.
        this.keyItem = item.m_41777_();
        this.keyItem.m_41764_(1);
        this.m_6596_();
    }
}
