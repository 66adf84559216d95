/*
 * A Husk subclass that can be tied to an owner entity. It keeps the owner's UUID and a cached
 * reference together and writes the UUID to the save tag under "Owner". The owner is resolved
 * lazily through the server level when the cache is null or m_213877_ is true on it. When the
 * owner is a Targeting with a non-null target, that target replaces the husk's own. Spawn setup
 * may add mod copper armour, successful melee hits set a floor on the target's fire value, one
 * damage tag is refused, and m_7595_ switches it to EntityType.f_20458_.
 */
package cybetro.hadean.breathe.entity.mob.monster;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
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

import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;

public class FlamedHuskEntity extends Husk implements TraceableEntity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    /**
     * Path weights are set per instance after super: LAVA gets 8.0, and both fire path types get
     * 0.0.
     */
    public FlamedHuskEntity(EntityType<? extends Husk> entityType, Level level) {
        super(entityType, level);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    /**
     * Uses the mod-registered FLAMED_HUSK type. A null owner leaves both owner fields unset,
     * because setOwner ignores null.
     */
    public FlamedHuskEntity(Level level, LivingEntity owner) {
        this(ModEntity.FLAMED_HUSK.get(), level);
        setOwner(owner);
    }

    /**
     * Builds on Zombie's attribute builder and adds f_22276_ = 30 and f_22281_ = 3.
     */
    public static AttributeSupplier.@NotNull Builder m_34328_() {
        return Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, 30)
                .m_22268_(Attributes.f_22281_, 3);
    }

    public boolean m_7327_(@NotNull Entity target) {
        boolean hit = super.m_7327_(target);
        // Fire is applied only when super reports a hit. m_7311_ receives the larger of m_20094_()
        // and 40: a current value of 100 passes 100, and 10 passes 40.
        if (hit) {
            target.m_7311_(Math.max(target.m_20094_(), 40));
        }

        return hit;
    }

    /**
     * Switches the entity to EntityType.f_20458_ through m_34310_. Level event 1041 is sent at the
     * block position only when m_20067_ is false.
     */
    protected void m_7595_() {
        this.m_34310_(EntityType.f_20458_);
        if (!this.m_20067_()) {
            this.m_9236_().m_5898_(null, 1041, this.m_20183_(), 0);
        }
    }

    /**
     * A source carrying the f_268745_ damage tag returns false before super sees it. Every other
     * source is passed through unchanged.
     */
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268745_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Nullable
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor levelAccessor, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        RandomSource random = this.f_19796_;
        // There are two independent draws: a value at or below 0.5 gives the helmet, and a
        // separate value above 0.5 gives the chestplate. A husk can end up with neither piece,
        // one, or both.
        if (random.m_188500_() <= 0.5D) {
            this.m_8061_(EquipmentSlot.HEAD, ModItem.FLAME_COPPER_HELMET.get().m_7968_());
        }
        if (random.m_188500_() > 0.5D) {
            this.m_8061_(EquipmentSlot.CHEST, ModItem.FLAME_COPPER_CHESTPLATE.get().m_7968_());
        }
        return super.m_6518_(levelAccessor, difficulty, spawnType, groupData, tag);
    }

    /**
     * Returns the cached owner while it is non-null and m_213877_ is false on it. Otherwise, and
     * only on a ServerLevel, it looks the UUID up and caches the result, which may itself be null.
     */
    @Nullable
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) {
            return cachedOwner;
        } else if (ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            cachedOwner = serverLevel.m_8791_(ownerUUID);
            return cachedOwner;
        } else {
            return null;
        }
    }

    /**
     * Null is ignored, so an owner, once set, cannot be cleared through this method.
     */
    public void setOwner(@Nullable Entity entity) {
        if (entity != null) {
            this.ownerUUID = entity.m_20148_();
            this.cachedOwner = entity;
        }
    }

    /**
     * The Owner key is written only when a UUID is known.
     */
    public void m_7380_(@NotNull CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        if (ownerUUID != null) {
            compoundTag.m_128362_("Owner", ownerUUID);
        }
    }

    public void m_7378_(@NotNull CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // The cache is cleared so that the next m_19749_ call re-resolves the loaded UUID.
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
            this.cachedOwner = null;
        }
    }

    /**
     * Prefers the owner's target when the owner implements Targeting and that target is non-null;
     * otherwise it uses the husk's own target.
     */
    public LivingEntity m_5448_() {
        return this.m_19749_() instanceof Targeting targeting && targeting.m_5448_() != null ? targeting.m_5448_() : super.m_5448_();
    }
}
