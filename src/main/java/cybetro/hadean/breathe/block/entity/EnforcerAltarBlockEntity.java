/*
 * Runs the altar's summoning sequence on the server. While idle, the tick looks just above the
 * block for a dropped item entity holding exactly one HADEAN_ECHO, stores that entity's UUID and
 * starts summoning. Each later tick raises summonTick while the item still qualifies. Staged
 * effects run at tick 40, through ticks 40-99, at 100, and at 120, when a HadeanEnforcerEntity is
 * spawned, the altar block is removed and the item is discarded. If the item stops qualifying, all
 * three fields reset. The fields are saved to NBT, and the item is looked up again by UUID every
 * tick.
 */
package cybetro.hadean.breathe.block.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.block.EnforcerAltarBlock;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModBlockEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.particle.FlashParticleOptions;
import cybetro.lib.particle.TrailParticleOptions;
import cybetro.lib.util.CameraUtil;

public class EnforcerAltarBlockEntity extends BlockEntity {
    private boolean summoning = false;
    private int summonTick = 0;
    /**
     * The summoning item is kept as a UUID, not as an entity reference. getSummonItem resolves it
     * each time it is needed, so it still works after a reload.
     */
    @Nullable
    private UUID summonItemUUID;

    public EnforcerAltarBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntity.ENFORCER_ALTAR.get(), pPos, pBlockState);
    }

    public static void tick(Level level, BlockPos blockPos, BlockState blockState, EnforcerAltarBlockEntity blockEntity) {
        if (!level.f_46443_) {
            if (!blockEntity.isSummoning()) {
                AABB aabb;
                // Scans only when no tracked item resolves. A UUID whose entity is gone also
                // resolves to null and allows a new scan.
                if (blockEntity.getSummonItem() == null) {
                    // The box covers the block's x and z extent, from 0.875 to 1.375 above the
                    // block's base.
                    aabb = new AABB(blockPos.m_123341_(), (double)blockPos.m_123342_() + 0.875, (double)blockPos.m_123343_(),
                            (double)blockPos.m_123341_() + 1, (double)blockPos.m_123342_() + 1.375, (double)blockPos.m_123343_() + 1);
                    List<ItemEntity> itemEntities = level.m_6443_(ItemEntity.class, aabb,
                            echo -> echo.m_32055_().m_150930_(ModItem.HADEAN_ECHO.get()) && echo.m_32055_().m_41613_() == 1);
                    if (!itemEntities.isEmpty()) {
                        // When several items match, the first one returned is taken.
                        blockEntity.setSummonItem(itemEntities.get(0));
                        blockEntity.setSummoning(true);
                        level.m_5594_(null, blockPos, SoundEvents.f_12376_, SoundSource.BLOCKS, 1.0f, 0.8f);
                    }
                }
            } else {
                ItemEntity itemEntity = blockEntity.getSummonItem();
                // To continue, the item must still exist, must not be flagged by m_213877_, and
                // must still have a count of 1. Before tick 40 it must also overlap the block
                // space above the altar; from 40 on its position no longer matters. For example,
                // an item that leaves that space at tick 10 resets the altar.
                if (itemEntity != null && !itemEntity.m_213877_() && itemEntity.m_32055_().m_41613_() == 1 && (blockEntity.getSummonTick() >= 40 || itemEntity.m_20191_().m_82381_(new AABB(blockPos.m_7494_())))) {
                    // The tick is raised first, so the first summoning tick sees 1 and the item's
                    // particles run on ticks 1 to 39.
                    blockEntity.setSummonTick(blockEntity.getSummonTick() + 1);
                    if (blockEntity.getSummonTick() < 40 && level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ModParticle.FLAMESOUL.get(), itemEntity.m_20185_(), itemEntity.m_20186_() + (double)itemEntity.m_20206_() / 2, itemEntity.m_20189_(), 0, (level.f_46441_.m_188500_() - 0.5) * 0.25, (level.f_46441_.m_188500_() - 0.5) * 0.25, (level.f_46441_.m_188500_() - 0.5) * 0.25, 1.0);
                    }
                    // At tick 40 the block state gets ACTIVATED set to true with flag 2, several
                    // flags on the item are set to true, and two sounds play from the item.
                    if (blockEntity.getSummonTick() == 40) {
                        level.m_7731_(blockPos, blockState.m_61124_(EnforcerAltarBlock.ACTIVATED, true), 2);
                        itemEntity.m_32062_();
                        itemEntity.m_20242_(true);
                        itemEntity.m_146915_(true);
                        itemEntity.m_20331_(true);
                        itemEntity.m_5496_(SoundEvents.f_11736_, 1.0f, 0.9f);
                        itemEntity.m_216990_(SoundEvents.f_12554_);
                    }
                    // For 60 ticks (40 to 99) the item is given an upward velocity of 0.05 each
                    // tick. Setting f_19812_ each tick goes with every velocity change.
                    if (blockEntity.getSummonTick() >= 40 && blockEntity.getSummonTick() < 100) {
                        itemEntity.m_20334_(0.0, 0.05, 0.0);
                        itemEntity.f_19812_ = true;
                    }
                    // At tick 100 the velocity is cleared. Ticks 101 to 119 only count up before
                    // the spawn.
                    if (blockEntity.getSummonTick() == 100) {
                        itemEntity.m_20334_(0.0, 0.0, 0.0);
                        itemEntity.f_19812_ = true;
                    }
                    if (blockEntity.getSummonTick() >= 40 && blockEntity.getSummonTick() < 100 && level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ModParticle.FLAMESOUL.get(), (double)blockPos.m_123341_() + 0.5 + (level.f_46441_.m_188500_() - 0.5), (double)blockPos.m_123342_() + 0.8, (double)blockPos.m_123343_() + 0.5 + (level.f_46441_.m_188500_() - 0.5), 0, 0, 0.25, 0.0, 1.0);
                    }
                    if (blockEntity.getSummonTick() == 120) {
                        if (level instanceof ServerLevel serverLevel1) {
                            HadeanEnforcerEntity entity = new HadeanEnforcerEntity(ModEntity.HADEAN_ENFORCER.get(), level);
                            entity.setSpawnProcess(true);
                            // The boss is placed at blockPos.m_252807_() moved 0.5 down, then
                            // m_6518_ is called with MOB_SUMMONED before the entity is added to
                            // the level.
                            entity.m_146884_(blockPos.m_252807_().m_82520_(0.0, -0.5, 0.0));
                            entity.m_6518_(serverLevel1, serverLevel1.m_6436_(entity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                            level.m_7967_(entity);
                            level.m_5594_(null, blockPos, SoundEvents.f_11860_, SoundSource.BLOCKS, 1.0f, 1.0f);
                            serverLevel1.m_8767_(new FlashParticleOptions(135, 18, 34, 7.0f), (double)blockPos.m_123341_() + 0.5, (double)blockPos.m_123342_() + 0.5, (double)blockPos.m_123343_() + 0.5, 0, 0.0, 0.0, 0.0, 0.0);
                            for (int i = 0; i < 10; ++i) {
                                serverLevel1.m_8767_(new TrailParticleOptions(135, 18, 34, 40, 0.25f), (double)blockPos.m_123341_() + 0.5, (double)blockPos.m_123342_() + 0.5, (double)blockPos.m_123343_() + 0.5, 0, level.f_46441_.m_188500_() - 0.5, level.f_46441_.m_188500_() - 0.5, level.f_46441_.m_188500_() - 0.5, 1.0);
                            }
                        }
                        CameraUtil.sendCameraShakePacket(level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 32.0, 4.0f, 20);
                        // The altar block is removed and the item discarded, so each altar runs
                        // the sequence only once.
                        level.m_46961_(blockPos, false);
                        itemEntity.m_146870_();
                    }
                } else {
                    // Reached when the item is gone, changed or moved away too early. All
                    // summoning state is cleared, and the next tick scans again.
                    blockEntity.setSummoning(false);
                    blockEntity.setSummonTick(0);
                    blockEntity.setSummonItem(null);
                }
            }
        }
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128379_("Summoning", this.summoning);
        compound.m_128405_("SummonTick", this.summonTick);
        // The UUID key is written only when it is set. m_142466_ sets the field back to null when
        // the key is missing, so a stale UUID is never kept.
        if (this.summonItemUUID != null) {
            compound.m_128362_("SummonItem", this.summonItemUUID);
        }
    }

    @Override
    public void m_142466_(@NotNull CompoundTag compound) {
        super.m_142466_(compound);
        this.setSummoning(compound.m_128471_("Summoning"));
        this.setSummonTick(compound.m_128451_("SummonTick"));
        if (compound.m_128403_("SummonItem")) {
            this.summonItemUUID = compound.m_128342_("SummonItem");
        } else {
            this.summonItemUUID = null;
        }
    }

    public boolean isSummoning() {
        return this.summoning;
    }

    public void setSummoning(boolean summoning) {
        this.summoning = summoning;
    }

    public int getSummonTick() {
        return this.summonTick;
    }

    public void setSummonTick(int summonTick) {
        this.summonTick = summonTick;
    }

    @Nullable
    public ItemEntity getSummonItem() {
        Entity entity;
        // Returns null on a level that is not a ServerLevel, when no UUID is stored, or when the
        // UUID does not resolve to an ItemEntity.
        if (this.m_58904_() instanceof ServerLevel serverLevel && this.summonItemUUID != null && (entity = serverLevel.m_8791_(this.summonItemUUID)) instanceof ItemEntity) {
            ItemEntity itemEntity = (ItemEntity)entity;
            return itemEntity;
        }
        return null;
    }

    public void setSummonItem(@Nullable ItemEntity summonItem) {
        // Passing null clears the tracked item.
        this.summonItemUUID = summonItem != null ? summonItem.m_20148_() : null;
    }
}
