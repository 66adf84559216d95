/*
 * A projectile that, on hitting a block, deals 4 damage and sets burning on living entities within
 * 2 blocks. On hitting a living entity directly, it sets burning, applies HADEAN_FIRE, deals 6
 * damage and heals its living owner when the damage lands. The synced IS_DUCK flag, set at
 * construction and saved as "IsDuck", swaps the trail, ripple and flame particles for duck
 * variants and raises the owner heal from 1 to 2.5. Both hit handlers end by discarding the
 * projectile; one that never hits discards itself once its tick count reaches 200.
 */
package cybetro.hadean.breathe.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.HBEntity;
import cybetro.hadean.breathe.init.HBMobEffect;
import cybetro.lib.client.particle.EntityTrailParticle;
import cybetro.lib.client.particle.RainbowParticle;
import cybetro.lib.init.ParticleInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;

public class HadeanFireballEntity extends ThrowableProjectile {
    /**
     * Synced boolean, false by default, that selects the duck particle set and the larger owner
     * heal.
     */
    public static final EntityDataAccessor<Boolean> IS_DUCK = SynchedEntityData.m_135353_(HadeanFireballEntity.class, EntityDataSerializers.f_135035_);

    public HadeanFireballEntity(EntityType<? extends ThrowableProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Velocity is taken as given and not scaled here, and the rotation is copied from the owner's
     * f_20885_.
     */
    public HadeanFireballEntity(LivingEntity owner, double xd, double yd, double zd, Level level, boolean isDuck) {
        super(HBEntity.HADEAN_FIREBALL.get(), owner, level);

        this.m_146922_(owner.f_20885_);
        this.m_20334_(xd, yd, zd);
        this.setDuck(isDuck);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsDuck", this.isDuck());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        // If the key is missing, the flag stays false.
        if (compoundTag.m_128441_("IsDuck")) {
            this.setDuck(compoundTag.m_128471_("IsDuck"));
        }
    }

    @Override
    public boolean m_20069_() {
        return false;
    }

    @Override
    protected float m_7139_() {
        return 0.01F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Attach the trail particle once, on the first tick
        if (this.f_19797_ == 1) {
            // The particle is given this entity's id so it can follow the projectile. Spawning it
            // once avoids stacking a new trail every tick.
            this.m_9236_().m_7106_(this.isDuck() ? new RainbowParticle.ColorData(-1, -1, -1, this.m_19879_()) : new EntityTrailParticle.ColorData(255, 151, 39, this.m_19879_()), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
        }

        // Caps the lifetime at 200 ticks whether or not anything is hit.
        if (this.f_19797_ >= 200) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);

        // Ripple and extra particles are sent only from a server level.
        if (this.m_9236_() instanceof ServerLevel) {
            ((ServerLevel) this.m_9236_()).m_8767_(this.isDuck() ? ParticleUtil.createDuckHorizontalRippleData(1.0F) : ParticleUtil.createHorizontalRippleData(1.0F),
                this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 1.0D);

            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123813_,
                this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 1.0D);
        }

        this.m_216990_(SoundEvents.f_11913_);

        // Splash damage and burning around the impact point
        for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2.0D, 2.0D, 2.0D))) {
            if (target != this.m_19749_()) {
                EntityUtil.forceHurt(target, this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity ? (LivingEntity) this.m_19749_() : null), 4.0F);
                // Keeps whichever is larger, the target's current value or 60, so a longer
                // existing burn is never shortened.
                target.m_7311_(Math.max(target.m_20094_(), 60));
            }
        }

        CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0D, 3.0F, 10);

        this.m_146870_();
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);

        // Non-living hits skip all effects and go straight to discard.
        if (entityHitResult.m_82443_() instanceof LivingEntity target) {
            // Uses 100 here against 60 for splash targets, with the same rule that a larger
            // existing value is kept.
            target.m_7311_(Math.max(target.m_20094_(), 100));

            this.m_216990_(SoundEvents.f_11913_);

            EntityUtil.forceAddEffect(target, new MobEffectInstance(HBMobEffect.HADEAN_FIRE.get(), 60, 0, false, false));

            // On a successful hit, reset invulnerability and heal the owner
            if (EntityUtil.forceHurt(target, this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity ? (LivingEntity) this.m_19749_() : null), 6.0F)) {
                // Resetting this counter lets the next hit, such as splash from a following
                // fireball, land right away.
                target.f_19802_ = 0;
                if (this.m_19749_() instanceof LivingEntity owner) {
                    owner.m_5634_(this.isDuck() ? 2.5F : 1.0F);
                }
            }

            if (this.m_9236_() instanceof ServerLevel)
            {
                ((ServerLevel) this.m_9236_()).m_8767_((this.isDuck() ? ParticleUtil.createDuckVerticalRippleData(0, -this.m_146908_(), 0, 1.0F) : ParticleUtil.createVerticalRippleData(0, -this.m_146908_(), 0, 1.0F)),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 1.0D);

                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 1.0D);

                // Burst of flame particles in all directions
                for(float i = -1.0F; i <= 1.0F; i += 1.0F) {
                    for(float j = -1.0F; j <= 1.0F; j += 1.0F) {
                        for(float k = -1.0F; k <= 1.0F; k += 1.0F) {
                            double d0 = j + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5D;
                            double d1 = i + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5D;
                            double d2 = k + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5D;
                            // d3 is the vector's length divided by 0.15, plus a small jitter. For
                            // the unjittered direction (1,0,0), d3 ≈ 6.67, so each particle gets a
                            // speed of about 0.15.
                            double d3 = Mth.m_14116_((float) (d0 * d0 + d1 * d1 + d2 * d2)) / 0.15D + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.015D;
                            ((ServerLevel)this.m_9236_()).m_8767_(this.isDuck() ? ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_,
                                this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 0, (d0 / d3), (d1 / d3), (d2 / d3), 1.0D);

                            if (i != -1.0F && i != 1.0F && j != -1.0F && j != 1.0F) {
                                k += 1.0F;
                            }
                        }
                    }
                }
            }

            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0D, 3.0F, 10);
        }

        // Runs for every entity hit, living or not.
        this.m_146870_();
    }

    @Override
    protected void m_8097_() {
        // Defines IS_DUCK with false; the constructor or loaded data may overwrite it afterwards.
        this.f_19804_.m_135372_(IS_DUCK, false);
    }

    public boolean isDuck() {
        return this.f_19804_.m_135370_(IS_DUCK);
    }

    public void setDuck(boolean isDuck) {
        this.f_19804_.m_135381_(IS_DUCK, isDuck);
    }
}
