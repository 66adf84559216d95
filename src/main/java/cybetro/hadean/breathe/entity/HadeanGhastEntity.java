/*
 * Summons a flying, gravity-free monster that stays 8 blocks above its owner and fires fireballs
 * at a target while a synced charging flag is set. For its first 100 ticks it runs a summoning
 * phase with sounds and converging trail particles, then announces itself once. All tick logic
 * runs on the server. It discards itself when the owner or target is lost or the owner's skill
 * ends, fires for 40 ticks per charge, and counts down a fade-out started by remove(). A synced,
 * saved duck flag swaps its sounds, shot spread and particles.
 */
package cybetro.hadean.breathe.entity;

import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.HBEntity;
import cybetro.lib.client.particle.SpinTrailParticle;
import cybetro.lib.client.particle.TrailParticle;
import cybetro.lib.entity.AbstractSkillEntity;
import cybetro.lib.init.SoundEventInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.ParticleUtil;

public class HadeanGhastEntity extends Monster implements TraceableEntity {
    /**
     * Public synced flag that defaults to false; the owner constructor and loading set it, and it
     * selects the duck variants everywhere.
     */
    public static final EntityDataAccessor<Boolean> IS_DUCK = SynchedEntityData.m_135353_(HadeanGhastEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(HadeanGhastEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SPAWNED = SynchedEntityData.m_135353_(HadeanGhastEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Fade-out countdown in ticks. Zero means no fade is running, and while it is above zero hurt
     * attempts outside the bypass tag are refused.
     */
    private static final EntityDataAccessor<Integer> REMOVE_TIME = SynchedEntityData.m_135353_(HadeanGhastEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Persisted owner id. It is the source of truth when the cached reference below is empty or
     * points at a removed entity.
     */
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    /**
     * Server-only and unsaved; counts the ticks spent charging so that a charge ends after 40.
     */
    private int shootTime = 0;

    public HadeanGhastEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Spawns at the owner's position and copies its body and head rotation, so the ghast starts
     * out facing where the owner faces.
     */
    public HadeanGhastEntity(Level level, LivingEntity owner, boolean isDuck) {
        super(HBEntity.HADEAN_GHAST.get(), level);
        this.setOwner(owner);
        this.m_146884_(owner.m_20182_());
        this.f_20883_ = owner.f_20883_;
        this.f_20885_ = owner.f_20885_;
        this.setDuck(isDuck);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 50.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CHARGING, false);
        this.f_19804_.m_135372_(SPAWNED, false);
        this.f_19804_.m_135372_(REMOVE_TIME, 0);
        this.f_19804_.m_135372_(IS_DUCK, false);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            // Announce the arrival once the summoning phase is over
            if (!isSpawned() && this.f_19797_ >= 100) {
                setSpawned(true);
                m_216990_(isDuck() ? SoundEventInit.DUCK.get() : SoundEvents.f_11860_);
            }

            if (!isSpawned()) {
                // The right-hand value is drawn again each tick from 20 to 60, so this moan fires
                // at irregular ticks rather than once every 60.
                if (this.f_19797_ % 60 == Mth.m_216271_(this.f_19796_, 20, 60))
                    m_216990_(SoundEvents.f_11919_);

                if (m_9236_() instanceof ServerLevel level) {
                    // Each pass emits one red trail and one spin trail per loop, 8 particles a
                    // tick. They start up to 12 blocks off on each axis, lifted 4 on y, and head
                    // toward the position plus velocity, also lifted 4.
                    for (int i = 0; i < 4; ++i) {
                        level.m_8767_(new TrailParticle.ColorData(255, 0, 0),
                                this.m_20185_() + (level.f_46441_.m_188500_() * 24.0d - 12.0d),
                                (this.m_20186_() + (level.f_46441_.m_188500_() * 24.0d - 12.0d)) + 4.0d,
                                (this.m_20189_() + (level.f_46441_.m_188500_() * 24.0d - 12.0d)),
                                0, this.m_20185_() + this.m_20184_().f_82479_, (this.m_20186_() + this.m_20184_().f_82480_) + 4.0d, (this.m_20189_() + this.m_20184_().f_82481_), 1.0d);

                        level.m_8767_(new SpinTrailParticle.SpinData(0, 0, 0),
                                this.m_20185_() + (level.f_46441_.m_188500_() * 24.0d - 12.0d),
                                (this.m_20186_() + (level.f_46441_.m_188500_() * 24.0d - 12.0d)) + 4.0d,
                                (this.m_20189_() + (level.f_46441_.m_188500_() * 24.0d - 12.0d)),
                                0, this.m_20185_() + this.m_20184_().f_82479_, (this.m_20186_() + this.m_20184_().f_82480_) + 4.0d, (this.m_20189_() + this.m_20184_().f_82481_), 1.0d);
                    }
                }
            }

            // Vanish when the owner or the target is gone, or the owner stopped its skill
            if (!this.m_9236_().f_46443_ && (this.m_19749_() == null || !this.m_19749_().m_6084_()
                    || this.m_5448_() == null || !this.m_5448_().m_6084_()
                    || this.m_19749_() instanceof AbstractSkillEntity skillEntity && !skillEntity.isUsingSkill())
                    && this.m_6084_()) {
                // The target checked above goes through the overridden target getter, so losing
                // the owner's target also ends the ghast.
                this.m_146870_();
            }

            // Hover above the owner
            if (this.m_19749_() != null) {
                // The position is overwritten every tick, so any movement of the ghast's own is
                // cancelled and it stays exactly 8 above the owner.
                this.m_146884_(this.m_19749_().m_20182_().m_82520_(0, 8.0, 0));
            }

            if (this.isCharging() && m_5448_() != null && this.m_6084_()) {
                m_216990_(SoundEvents.f_11705_);
                m_216990_(isDuck() ? SoundEventInit.DUCK.get() : SoundEvents.f_11924_);

                // A 360-degree turn limit snaps the facing onto the target in one tick, and the
                // body and head yaw are then matched to it.
                this.m_21391_(m_5448_(), 360.0f, 360.0f);
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.m_146908_();

                // The aim is the vector from the ghast to the target plus per-axis jitter, in
                // [-0.5, 0.5) for the duck and [-1, 1) otherwise, normalized and scaled to length
                // 1.5. With a target 10 blocks away on x and jitter (0.3, -0.2, 0.1), the result
                // is about (1.497, -0.029, 0.015).
                Vec3 vec3 = this.m_5448_().m_20182_().m_82546_(this.m_20182_());
                vec3 = vec3.m_82549_(isDuck() ? new Vec3(this.m_217043_().m_188500_() - 0.5d, this.m_217043_().m_188500_() - 0.5d, this.m_217043_().m_188500_() - 0.5d) : new Vec3(this.m_217043_().m_188500_() * 2 - 1, this.m_217043_().m_188500_() * 2 - 1, this.m_217043_().m_188500_() * 2 - 1));
                vec3 = vec3.m_82541_().m_82490_(1.5);

                // The fireball is credited to the living owner when there is one, and to the ghast
                // itself otherwise.
                HadeanFireballEntity fireballEntity = new HadeanFireballEntity(this.m_19749_() instanceof LivingEntity owner ? owner : this, vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(), this.m_9236_(), isDuck());
                // The fireball spawns half a block above the ghast's position.
                fireballEntity.m_146884_(this.m_20182_().m_82520_(0, 0.5, 0));

                this.m_9236_().m_7967_(fireballEntity);
            }

            // A shot is fired on each charging tick before the count is bumped, so a charge
            // started with the count at 0 fires on counts 0 to 39. That is at most 40 fireballs,
            // or fewer on ticks without a live target.
            if (this.isCharging()) shootTime++;
            if (shootTime >= 40) {
                this.setCharging(false);
                shootTime = 0;
            }

            // remove() sets 20, so the ghast is discarded on the 20th tick after it, when the
            // decrement reaches 0.
            if (this.getRemoveTime() > 0) {
                this.setRemoveTime(this.getRemoveTime() - 1);
                if (this.getRemoveTime() == 0) this.m_146870_();
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources in the checked damage-type tag skip the cap and the charging and fade-out
        // guards. Any other hit is capped at 10 per call, so 25 becomes 10.
        if (source.m_269533_(DamageTypeTags.f_268738_)) return super.m_6469_(source, amount);
        // Invulnerable while charging or fading out; otherwise damage is capped
        return !this.isCharging() && this.getRemoveTime() <= 0 && super.m_6469_(source, Math.min(amount, 10));
    }

    @Nullable
    @Override
    public Entity m_19749_() {
        // A removed cached owner is ignored. The server then looks it up again by UUID and may
        // cache null, while on the client the result is null whenever the cache is unusable.
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel level) {
            this.cachedOwner = level.m_8791_(this.ownerUUID);
            return this.cachedOwner;
        } else {
            return null;
        }
    }

    /**
     * Null is ignored, so an existing owner cannot be cleared through this method.
     */
    public void setOwner(@Nullable Entity entity) {
        if (entity != null) {
            this.ownerUUID = entity.m_20148_();
            this.cachedOwner = entity;
        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compoundTag) {
        // Only the owner, the spawned flag and the duck flag are saved. Charging and the fade
        // countdown restart at their defaults after loading.
        super.m_7380_(compoundTag);
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
        compoundTag.m_128379_("Spawned", isSpawned());
        compoundTag.m_128379_("IsDuck", isDuck());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
            // Clearing the cache forces the next owner lookup to resolve the loaded UUID instead
            // of a stale reference.
            this.cachedOwner = null;
        }
        if (compoundTag.m_128441_("Spawned")) {
            // Missing keys leave the defaults in place, so the ghast counts as unspawned and plays
            // the summoning phase again.
            setSpawned(compoundTag.m_128471_("Spawned"));
        }
        if (compoundTag.m_128441_("IsDuck")) {
            setDuck(compoundTag.m_128471_("IsDuck"));
        }
    }

    @Override
    public LivingEntity m_5448_() {
        // Prefer the owner's target when it has one
        return this.m_19749_() instanceof Targeting targeting && targeting.m_5448_() != null ?
                targeting.m_5448_() : super.m_5448_();
    }

    public boolean isCharging() {
        return this.f_19804_.m_135370_(CHARGING);
    }

    public void setCharging(boolean charging) {
        this.f_19804_.m_135381_(CHARGING, charging);
    }

    public boolean isSpawned() {
        return this.f_19804_.m_135370_(SPAWNED);
    }

    public void setSpawned(boolean spawned) {
        this.f_19804_.m_135381_(SPAWNED, spawned);
    }

    public int getRemoveTime() {
        return this.f_19804_.m_135370_(REMOVE_TIME);
    }

    public void setRemoveTime(int removeTime) {
        this.f_19804_.m_135381_(REMOVE_TIME, removeTime);
    }

    @Override
    public float m_6100_() {
        return 0.6F;
    }

    @Override
    protected SoundEvent m_7515_() {
        return isDuck() ? SoundEventInit.DUCK.get() : SoundEvents.f_11919_;
    }

    @Override
    protected @NotNull SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return isDuck() ? SoundEventInit.DUCK.get() : SoundEvents.f_11921_;
    }

    @Override
    protected @NotNull SoundEvent m_5592_() {
        return SoundEvents.f_11920_;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    protected void m_6153_() {
        super.m_6153_();
        // The death effects fire once, on the tick the death counter reaches 20: a camera shake
        // within 32 blocks, a power-8 explosion created only on the server, and a horizontal
        // ripple of radius 8.
        if (this.f_20919_ == 20) {
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0, 12.0f, 15);
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 8.0f, Level.ExplosionInteraction.MOB);
            }
            // The duck ripple data is cast through Object so that both branches of the ternary
            // share the particle options type.
            this.m_9236_().m_7106_(isDuck() ? (ParticleOptions) (Object) ParticleUtil.createDuckHorizontalRippleData(8.0f) : ParticleUtil.createHorizontalRippleData(8.0f),
                    this.m_20185_(),
                    this.m_20186_(),
                    this.m_20189_(), 0D, 0D, 0D);
        }
    }

    /** Starts a 20 tick countdown after which the ghast is discarded. */
    public void remove() {
        // This only starts the countdown. The ghast stays in the world, refusing most damage,
        // until the tick logic discards it.
        this.setRemoveTime(20);
    }

    public boolean isDuck() {
        return this.f_19804_.m_135370_(IS_DUCK);
    }

    public void setDuck(boolean duck) {
        this.f_19804_.m_135381_(IS_DUCK, duck);
    }
}
