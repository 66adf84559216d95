// Stand-in for Minecraft's ShulkerBoxBlockEntity: a 27-slot box whose lid opens while players look in, with an optional loot table.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ShulkerBoxBlockEntity extends BlockEntity implements Container {
    private static final int SLOTS = 27;
    private final DyeColor color;
    private ResourceLocation lootTable;
    private long lootTableSeed;
    private int openCount;
    private float progress;
    private float progressOld;

    public ShulkerBoxBlockEntity(DyeColor color, BlockPos pos, BlockState state) {
        super(BlockEntityType.f_58939_, pos, state);
        this.color = color;
    }

    public ShulkerBoxBlockEntity(BlockPos pos, BlockState state) {
        this(null, pos, state);
    }

    /** tick */
    public static void m_155672_(Level level, BlockPos pos, BlockState state, ShulkerBoxBlockEntity blockEntity) {
        blockEntity.m_155679_(level, pos, state);
    }

    /** updateAnimation: the lid moves a tenth per tick toward open while opened, toward closed otherwise */
    private void m_155679_(Level level, BlockPos pos, BlockState state) {
        progressOld = progress;
        if (openCount > 0) {
            progress = Math.min(1.0F, progress + 0.1F);
        } else {
            progress = Math.max(0.0F, progress - 0.1F);
        }
    }

    /** getContainerSize */
    @Override
    public int m_6643_() {
        return SLOTS;
    }

    /** startOpen: one more player looking in */
    @Override
    public void m_5856_(Player player) {
        if (!f_58859_ && !player.m_5833_()) {
            openCount++;
        }
    }

    /** stopOpen */
    @Override
    public void m_5785_(Player player) {
        if (!f_58859_ && !player.m_5833_()) {
            openCount = Math.max(0, openCount - 1);
        }
    }

    /** getProgress: how far the lid is open (0 closed, 1 open) at the partial tick */
    public float m_59657_(float partialTick) {
        return progressOld + (progress - progressOld) * partialTick;
    }

    /** setLootTable: contents are rolled from this table when first opened */
    public void m_59626_(ResourceLocation lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    /** getDefaultName */
    protected Component m_6820_() {
        return Component.m_237115_("container.shulkerBox");
    }

    /** getCustomName: none here (no renaming in an anvil) */
    public Component m_7770_() {
        return null;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128425_("LootTable", 8)) {
            this.lootTable = new ResourceLocation(tag.m_128461_("LootTable"));
            this.lootTableSeed = tag.m_128454_("LootTableSeed");
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (lootTable != null) {
            tag.m_128359_("LootTable", lootTable.toString());
            if (lootTableSeed != 0L) {
                tag.m_128356_("LootTableSeed", lootTableSeed);
            }
        }
    }
}
