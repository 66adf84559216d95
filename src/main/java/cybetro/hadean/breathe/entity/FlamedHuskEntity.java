/*
 * A Husk variant with an optional owner, stored as a UUID plus a cached Entity and saved under
 * "Owner". m_19749_ returns the cache while it is not removed, otherwise resolving the UUID on a
 * ServerLevel. m_5448_ adopts the owner's target when the owner is a Targeting with a non-null
 * target. It refuses f_268745_ damage, and a successful melee hit raises the target's m_7311_ to
 * at least 40. On spawn it may receive a helmet, a chestplate, both or neither.
 */
package cybetro.hadean.breathe.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.HBEntity;
import cybetro.hadean.breathe.init.HBItem;

public class FlamedHuskEntity extends Husk implements TraceableEntity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity cachedOwner;

    public FlamedHuskEntity(EntityType<? extends Husk> type, Level level) {
        super(type, level);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    /**
     * Sets the owner after the main constructor, so the fields are filled before the entity joins
     * a level.
     */
    public FlamedHuskEntity(Level level, LivingEntity owner) {
        this(HBEntity.FLAMED_HUSK.get(), level);
        setOwner(owner);
    }

    /**
     * Starts from Zombie.m_34328_() and overrides two attributes, to 30 and 3.
     */
    public static AttributeSupplier.@NotNull Builder m_34328_() {
        return Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, 30)
                .m_22268_(Attributes.f_22281_, 3);
    }

    @Override
    public boolean m_7327_(@NotNull Entity target) {
        boolean flag = super.m_7327_(target);
        // Applies only when the parent attack succeeded. A target already at 60 keeps 60, while
        // one at 10 rises to 40.
        if (flag) target.m_7311_(Math.max(target.m_20094_(), 40));
        return flag;
    }

    protected void m_7595_() {
        // Passes f_20458_ to m_34310_, then fires level event 1041 at m_20183_ with no player,
        // unless m_20067_ is true.
        this.m_34310_(EntityType.f_20458_);
        if (!this.m_20067_()) this.m_9236_().m_5898_(null, 1041, this.m_20183_(), 0);
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268745_)) return false;
        else return super.m_6469_(source, amount);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor levelAccessor, @NotNull DifficultyInstance instance, @NotNull MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        // The two draws are independent. Values of 0.3 then 0.7 give both pieces, while 0.7 then
        // 0.3 give neither. Both happen before super.
        if (f_19796_.m_188500_() <= 0.5) m_8061_(EquipmentSlot.HEAD, HBItem.FLAME_COPPER_HELMET.get().m_7968_());
        if (f_19796_.m_188500_() > 0.5) m_8061_(EquipmentSlot.CHEST, HBItem.FLAME_COPPER_CHESTPLATE.get().m_7968_());
        return super.m_6518_(levelAccessor, instance, spawnType, groupData, tag);
    }

    @Nullable
    public Entity m_19749_() {
        // A removed cached owner falls through to a UUID lookup. That lookup caches whatever the
        // server finds, including null, and off a ServerLevel the method returns null.
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null && this.m_9236_() instanceof ServerLevel level) {
            cachedOwner = level.m_8791_(ownerUUID);
            return cachedOwner;
        }
        return null;
    }

    public void setOwner(@Nullable Entity entity) {
        // A null argument is ignored and keeps any existing owner.
        if (entity != null) {
            this.ownerUUID = entity.m_20148_();
            this.cachedOwner = entity;
        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        // Written only when an owner was set, and read back by m_7378_.
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
            // Clearing the cache makes the next m_19749_ resolve the entity from the loaded UUID.
            this.cachedOwner = null;
        }
    }

    @Override
    public LivingEntity m_5448_() {
        // The owner's current target takes precedence over the husk's own target.
        if (this.m_19749_() instanceof Targeting targeting && targeting.m_5448_() != null)
            return targeting.m_5448_();
        else return super.m_5448_();
    }
}
