/*
 * Defines the basic hadean fireball, which GhastShootFireballGoal creates with the ghast as
 * shooter. On a block hit it damages living entities within 1 block for 4 and sets a floor of 60
 * through m_7311_, with no effect and no fire blocks. On an entity hit it damages the struck
 * entity for 6, adds HADEAN_FIRE for 60 and heals a living owner by 1.5. m_6532_ then plays the
 * sound, particles and camera shake and removes it, and m_8119_ removes it at 200 if nothing is
 * hit.
 */
package cybetro.hadean.breathe.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.particle.EntityTrailParticleOptions;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;

public class HadeanFireballEntity extends ThrowableProjectile {
    public HadeanFireballEntity(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    public HadeanFireballEntity(LivingEntity pShooter, Level pLevel) {
        super(ModEntity.HADEAN_FIREBALL.get(), pShooter, pLevel);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected float m_7139_() {
        return 0.015f;
    }

    @Override
    public boolean m_7307_(@NotNull Entity entity) {
        if (entity == this.m_19749_()) {
            return true;
        } else if (this.m_19749_() != null) {
            return this.m_19749_().m_7307_(entity);
        } else {
            return super.m_7307_(entity);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ == 1) {
            // Same one-time trail as the empowered fireball, but with a different colour triple
            // and a 0.5f size.
            this.m_9236_().m_7106_(new EntityTrailParticleOptions(234, 136, 44, Integer.MAX_VALUE, 0.5f, this.m_19879_()), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        }
        if (this.f_19797_ >= 200) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        // Inflates by only 1, against the empowered fireball's 2, so its splash area is smaller.
        for (LivingEntity rangeTarget : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(1.0D))) {
            if (!this.m_7307_(rangeTarget)) {
                if (rangeTarget.m_6469_(this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity owner ? owner : null), 4.0F)) {
                    // Only raised, never lowered: a target at 100 stays at 100, and one at 0 goes
                    // to 60.
                    rangeTarget.m_7311_(Math.max(rangeTarget.m_20094_(), 60));
                }
            }
        }
    }
    @Override
    protected void m_5790_(@NotNull EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        // Acts on the struck entity alone and has no m_7307_ check of its own.
        if (entityHitResult.m_82443_() instanceof LivingEntity livingEntity) {
            // f_19802_ is set to 0 before the damage call.
            livingEntity.f_19802_ = 0;
            if (livingEntity.m_6469_(this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity owner ? owner : null), 6.0F)) {
                if (this.m_19749_() instanceof LivingEntity owner) {
                    // The owner heal of 1.5 comes before the fire and effect, and only after
                    // damage succeeded.
                    owner.m_5634_(1.5F);
                }
                livingEntity.m_7311_(Math.max(livingEntity.m_20094_(), 120));
                livingEntity.m_7292_(new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 60, 0, false, false));
            }
        }
    }

    @Override
    protected void m_6532_(@NotNull HitResult result) {
        super.m_6532_(result);
        this.m_216990_(SoundEvents.f_11913_);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Ripple 1.5f and 8 with SMALL_ORB_EXPLODE, which are smaller than the empowered
            // version's 1.75f, 10 and ORB_EXPLODE.
            serverLevel.m_8767_(new HorizontalRippleParticleOptions(1.5f, 8), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0, 0, 0);
            serverLevel.m_8767_(ModParticle.SMALL_ORB_EXPLODE.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0, 0, 0);
        }
        CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0F, 2F, 5);
        this.m_146870_();
    }
}
