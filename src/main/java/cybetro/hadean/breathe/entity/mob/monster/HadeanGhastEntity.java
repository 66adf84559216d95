/*
 * A summoned monster bound to an owner, driven almost entirely by its tick method. On the server
 * it plays a 100-tick intro with sound, camera zoom and particles, then stays 8 above the owner's
 * position. While CHARGING is set and a target exists, it launches one fireball per tick. It
 * discards itself when the REMOVE_TIME countdown started by remove() hits zero, or when the owner
 * is missing, not m_6084_, or an AbstractSkillEntity no longer using its skill. Charging, intro,
 * countdown and duck state live in synced entity data, while the owner uses the same
 * UUID-plus-cache pattern as FlamedHuskEntity. The duck flag swaps sounds and the death ripple
 * particle.
 */
package cybetro.hadean.breathe.entity.mob.monster;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.entity.projectile.EmpoweredHadeanFireballEntity;
import cybetro.hadean.breathe.entity.projectile.HadeanFireballEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.lib.animation.CybetroAnimatable;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.AbstractSkillEntity;
import cybetro.lib.init.VLSoundEvent;
import cybetro.lib.particle.DuckHorizontalRippleParticleOptions;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.particle.SpinTrailParticleOptions;
import cybetro.lib.particle.TrailParticleOptions;
import cybetro.lib.util.CameraUtil;

public class HadeanGhastEntity extends Monster implements TraceableEntity, CybetroAnimatable {
    private final List<CybetroAnimation> animations = new ArrayList<>();
    /**
     * IS_DUCK is public while the other three accessors are private. All four get their defaults
     * in m_8097_: false, false, 0, false.
     */
    public static final EntityDataAccessor<Boolean> IS_DUCK = SynchedEntityData.m_135353_(HadeanGhastEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(HadeanGhastEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SPAWNED = SynchedEntityData.m_135353_(HadeanGhastEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Countdown in ticks, where 0 means no removal is pending. remove() sets it to 20, and each
     * server tick subtracts one, so the ghast is discarded 20 ticks after remove().
     */
    private static final EntityDataAccessor<Integer> REMOVE_TIME = SynchedEntityData.m_135353_(HadeanGhastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Registered with this ghast under the hadean_ghast_idle id. m_8119_ calls playIfStopped on it
     * before the side check, so it runs on both sides.
     */
    public final CybetroAnimation idleAnimation = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_ghast_idle"));
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    public HadeanGhastEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Copies the owner's position and its f_20883_ and f_20885_ rotation fields. The owner must be
     * non-null here even though setOwner tolerates null, because the owner's methods are called
     * directly.
     */
    public HadeanGhastEntity(Level level, LivingEntity owner, boolean isDuck) {
        super(ModEntity.HADEAN_GHAST.get(), level);
        this.setOwner(owner);
        this.m_146884_(owner.m_20182_());
        this.f_20883_ = owner.f_20883_;
        this.f_20885_ = owner.f_20885_;
        this.setDuck(isDuck);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 50);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CHARGING, false);
        this.f_19804_.m_135372_(SPAWNED, false);
        this.f_19804_.m_135372_(REMOVE_TIME, 0);
        this.f_19804_.m_135372_(IS_DUCK, false);
    }

    public void m_8119_() {
        super.m_8119_();
        // Everything after the following check runs only when the level's f_46443_ flag is false.
        this.idleAnimation.playIfStopped(this.f_19797_);
        if (!this.m_9236_().f_46443_) {
            // Intro phase, which lasts until SPAWNED is set. At f_19797_ 100 it sets SPAWNED,
            // plays the spawn sound (the DUCK sound for the duck variant) at volume 5, and sends a
            // camera zoom centred on the ghast.
            if (!this.isSpawned()) {
                if (this.f_19797_ >= 100) {
                    this.setSpawned(true);
                    this.m_5496_(this.isDuck() ? VLSoundEvent.DUCK.get() : SoundEvents.f_11860_, 5.0F, 1.0F);
                    CameraUtil.sendCameraZoomPacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32, 1.25F, 4, -0.2F, 60, 1.0F);
                }

                // Compares f_19797_ % 60 (0..59) with a fresh m_216271_ pick bounded by 20 and 60
                // on every tick, so the growl lands on irregular ticks.
                if (this.f_19797_ % 60 == Mth.m_216271_(this.f_19796_, 20, 60)) {
                    this.m_5496_(SoundEvents.f_11919_, 5.0F, 0.6F);
                }

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    // Runs three iterations (i = 0..2). Each places a trail particle at an offset
                    // of (m_188500_() − 0.5) × 18, up to ±9 per axis, around the body centre. Its
                    // velocity is the negated offset, so it streams inward. Each iteration also
                    // adds a spin-trail particle at the centre that picks up the ghast's
                    // horizontal motion.
                    for(int i = 0; i <= 2; ++i) {
                        double xOff = (this.f_19796_.m_188500_() - 0.5D) * 18.0D;
                        double yOff = (this.f_19796_.m_188500_() - 0.5D) * 18.0D;
                        double zOff = (this.f_19796_.m_188500_() - 0.5D) * 18.0D;
                        serverLevel.m_8767_(new TrailParticleOptions(224, 68, 60, 20, 0.5F), this.m_20185_() + xOff, this.m_20186_() + (double)(this.m_20206_() / 2.0F) + yOff, this.m_20189_() + zOff, 0, -xOff, -yOff, -zOff, 0.05D);
                        serverLevel.m_8767_(new SpinTrailParticleOptions(57, 10, 14, 40, 0.5F, (this.f_19796_.m_188500_() - 0.5D) * 6.0D, 4.0F), this.m_20185_(), this.m_20186_() + (double)(this.m_20206_() / 2.0F), this.m_20189_(), 0, (this.f_19796_.m_188500_() - 0.5D) * 2.0D + this.m_20184_().m_7096_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D, (this.f_19796_.m_188500_() - 0.5D) * 2.0D + this.m_20184_().m_7094_(), 4.0D);
                    }
                }
            }

            // Snaps to the owner's position raised by 8 on y on every server tick. Without a
            // resolvable owner, the ghast stays where it is.
            if (this.m_19749_() != null) {
                this.m_146884_(this.m_19749_().m_20182_().m_82520_(0.0D, 8.0D, 0.0D));
            }

            // Fires once per tick while charging, targeted and m_6084_. Even f_19797_ ticks spawn
            // the empowered fireball at speed 1.75, and odd ticks spawn the normal one at 1.5. Aim
            // runs from the ghast toward the target's mid-height, with per-axis jitter of up to
            // ±0.05, halved to ±0.025 for empowered shots. Fireballs are credited to the owner
            // only when the owner is a LivingEntity, otherwise to null.
            if (this.isCharging() && this.m_5448_() != null && this.m_6084_()) {
                this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.m_146908_();
                boolean isEmpowered = this.f_19797_ % 2 == 0;
                Vec3 direction = this.m_5448_().m_20182_().m_82520_(0.0D, (double)(this.m_5448_().m_20206_() / 2.0F), 0.0D).m_82546_(this.m_20182_()).m_82541_().m_82549_((new Vec3((this.f_19796_.m_188500_() - 0.5D) * 0.1D, (this.f_19796_.m_188500_() - 0.5D) * 0.1D, (this.f_19796_.m_188500_() - 0.5D) * 0.1D)).m_82490_(isEmpowered ? 0.5D : 1.0D)).m_82541_();
                ThrowableProjectile fireballEntity = isEmpowered ? new EmpoweredHadeanFireballEntity(this.m_19749_() instanceof LivingEntity ? (LivingEntity)this.m_19749_() : null, this.m_9236_()) : new HadeanFireballEntity(this.m_19749_() instanceof LivingEntity ? (LivingEntity)this.m_19749_() : null, this.m_9236_());
                fireballEntity.m_146884_(this.m_20182_().m_82520_(0.0D, (double)(this.m_20206_() / 2.0F), 0.0D));
                fireballEntity.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, isEmpowered ? 1.75F : 1.5F, 0.0F);
                this.m_9236_().m_7967_(fireballEntity);
                this.m_5496_(SoundEvents.f_11923_, 5.0F, 1.0F);
                this.m_5496_(this.isDuck() ? VLSoundEvent.DUCK.get() : SoundEvents.f_11924_, 5.0F, 1.0F);
            }

            // On the tick the countdown reaches 0, a Mob target that is aiming at this ghast is
            // redirected to the owner via m_6710_, when the owner is a LivingEntity. After that
            // the ghast is discarded with m_146870_.
            if (this.getRemoveTime() > 0) {
                this.setRemoveTime(this.getRemoveTime() - 1);
                if (this.getRemoveTime() == 0) {
                    if (this.m_5448_() instanceof Mob target && target.m_5448_() == this && this.m_19749_() instanceof LivingEntity owner) {
                        target.m_6710_(owner);
                    }

                    this.m_146870_();
                }
            }

            // The && binds inside the parentheses, so self-removal fires when there is no owner,
            // when the owner is not m_6084_, or when the owner is an AbstractSkillEntity whose
            // isUsingSkill() is false. In every case this ghast must still be m_6084_.
            if ((this.m_19749_() == null || !this.m_19749_().m_6084_() || this.m_19749_() instanceof AbstractSkillEntity skillEntity && !skillEntity.isUsingSkill()) && this.m_6084_()) {
                this.m_146870_();
            }

        }
    }

    /**
     * Damage with the f_268738_ tag applies in full. Other damage is capped at 10 per hit (25
     * becomes 10) and is only accepted while not charging and with no countdown running; otherwise
     * it is refused.
     */
    public boolean m_6469_(DamageSource source, float damage) {
        if (source.m_269533_(DamageTypeTags.f_268738_)) {
            return super.m_6469_(source, damage);
        } else if (!this.isCharging() && this.getRemoveTime() <= 0) {
            return super.m_6469_(source, Math.min(damage, 10.0F));
        } else {
            return false;
        }
    }

    /**
     * Returns true for the owner itself and otherwise defers to the owner's m_7307_, so the ghast
     * shares the owner's answer. Without an owner it falls back to super.
     */
    public boolean m_7307_(@NotNull Entity ent) {
        if (ent == this.m_19749_()) {
            return true;
        } else {
            return this.m_19749_() != null ? this.m_19749_().m_7307_(ent) : super.m_7307_(ent);
        }
    }

    /**
     * Uses the same lazy lookup as in the husk: a live cache first, then a UUID lookup on a
     * ServerLevel that refills the cache (possibly with null).
     */
    @Nullable
    public Entity m_19749_() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            this.cachedOwner = serverLevel.m_8791_(this.ownerUUID);
            return this.cachedOwner;
        } else {
            return null;
        }
    }

    /**
     * Null is ignored, so the owner cannot be cleared here.
     */
    public void setOwner(@Nullable Entity entity) {
        if (entity != null) {
            this.ownerUUID = entity.m_20148_();
            this.cachedOwner = entity;
        }

    }

    /**
     * Only Owner, Spawned and IsDuck are saved. A loaded ghast therefore starts not charging and
     * with REMOVE_TIME at its default of 0.
     */
    public void m_7380_(@NotNull CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }

        compoundTag.m_128379_("Spawned", this.isSpawned());
        compoundTag.m_128379_("IsDuck", this.isDuck());
    }

    /**
     * Each key is applied only if present, so missing keys keep the m_8097_ defaults. The owner
     * cache is cleared to force re-resolution from the loaded UUID.
     */
    public void m_7378_(@NotNull CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
            this.cachedOwner = null;
        }

        if (compoundTag.m_128441_("Spawned")) {
            this.setSpawned(compoundTag.m_128471_("Spawned"));
        }

        if (compoundTag.m_128441_("IsDuck")) {
            this.setDuck(compoundTag.m_128471_("IsDuck"));
        }

    }

    /**
     * Prefers the owner's non-null target when the owner implements Targeting; otherwise it uses
     * the ghast's own target.
     */
    public LivingEntity m_5448_() {
        return this.m_19749_() instanceof Targeting targeting && targeting.m_5448_() != null ? targeting.m_5448_() : super.m_5448_();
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

    public void setRemoveTime(int time) {
        this.f_19804_.m_135381_(REMOVE_TIME, time);
    }

    public float m_6100_() {
        return 0.6F;
    }

    /**
     * The duck variant replaces the ambient and hurt sounds, while m_5592_ returns the same sound
     * for both variants.
     */
    protected SoundEvent m_7515_() {
        return this.isDuck() ? VLSoundEvent.DUCK.get() : SoundEvents.f_11919_;
    }

    @NotNull
    protected SoundEvent m_7975_(@NotNull DamageSource source) {
        return (this.isDuck() ? VLSoundEvent.DUCK.get() : SoundEvents.f_11921_);
    }

    @NotNull
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11920_;
    }

    public boolean m_20068_() {
        return true;
    }

    protected void m_6153_() {
        super.m_6153_();
        // Acts only when f_20919_ equals 20. It sends a camera shake, and on the non-client side
        // creates a power 6 explosion with MOB interaction. On a ServerLevel it spawns six
        // MiniHadeanGhastEntity (i = 0..5) at mid-height, each owned by this ghast's owner when
        // that owner is living, and each given a random horizontal push of up to ±1 per axis.
        // Finally it emits the ripple particle, using the duck ripple for the duck variant.
        if (this.f_20919_ == 20) {
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32, 12.0F, 15);
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 6.0F, Level.ExplosionInteraction.MOB);
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for(int i = 0; i <= 5; ++i) {
                    MiniHadeanGhastEntity ghastEntity = new MiniHadeanGhastEntity(this.m_9236_(), this.m_19749_() instanceof LivingEntity living ? living : null);
                    ghastEntity.m_146884_(this.m_20182_().m_82520_(0.0D, this.m_20206_() / 2.0F, 0.0D));
                    ghastEntity.m_6518_(serverLevel, serverLevel.m_6436_(ghastEntity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                    ghastEntity.m_20334_((this.m_217043_().m_188500_() - 0.5D) * 2.0D, 0.0D, (this.m_217043_().m_188500_() - 0.5D) * 2.0D);
                    this.m_9236_().m_7967_(ghastEntity);
                }
            }

            this.m_9236_().m_7106_(this.isDuck() ? new DuckHorizontalRippleParticleOptions(8.0F, 10) : new HorizontalRippleParticleOptions(8.0F, 10), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
        }

    }

    /**
     * Does not remove the ghast directly; it restarts the 20-tick REMOVE_TIME countdown handled in
     * m_8119_. During that window non-tagged damage is refused, and calling this again resets the
     * count to 20.
     */
    public void remove() {
        this.setRemoveTime(20);
    }

    public boolean isDuck() {
        return this.f_19804_.m_135370_(IS_DUCK);
    }

    public void setDuck(boolean isDuck) {
        this.f_19804_.m_135381_(IS_DUCK, isDuck);
    }

    public List<CybetroAnimation> getAnimations() {
        return this.animations;
    }
}
