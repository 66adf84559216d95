/*
 * Defines a flaming skull projectile that keeps its starting speed while its direction changes,
 * trails particles on the client and puts PYREHEART_CURSE on a single struck entity. Every m_8119_
 * call first checks m_46805_ at the current block and removes the skull at once if the check
 * fails. Any hit plays a sound, shakes the camera more lightly than the fireballs and then removes
 * the skull.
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
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.util.CameraUtil;

public class FlamesoulSkullEntity extends ThrowableProjectile {
    public FlamesoulSkullEntity(EntityType<? extends ThrowableProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public FlamesoulSkullEntity(LivingEntity pShooter, Level pLevel) {
        super(ModEntity.FLAMESOUL_SKULL.get(), pShooter, pLevel);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected float m_7139_() {
        // Returns 0, where both fireball classes return 0.015f.
        return 0.0f;
    }

    @Override
    public boolean m_7307_(@NotNull Entity pEntity) {
        if (pEntity == this.m_19749_()) {
            return true;
        } else if (this.m_19749_() != null) {
            return this.m_19749_().m_7307_(pEntity);
        } else {
            return super.m_7307_(pEntity);
        }
    }

    @Override
    public void m_8119_() {
        if (this.m_9236_().m_46805_(this.m_20183_())) {
            // Velocity is saved before super so its length can be restored afterwards.
            Vec3 vec3 = this.m_20184_();
            super.m_8119_();
            // keep the original speed, only the direction may change
            this.m_20256_(this.m_20184_().m_82541_().m_82490_(vec3.m_82553_()));
            if (this.m_9236_().f_46443_) {
                // Each velocity component is (m_188500_() - 0.5) * 0.25, so it falls between
                // -0.125 and 0.125 for values from 0 up to 1.
                this.m_9236_().m_7106_(ModParticle.FLAMESOUL.get(), this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0D, this.m_20189_(), (this.f_19796_.m_188500_() - 0.5D) * 0.25f, (this.f_19796_.m_188500_() - 0.5D) * 0.25f, (this.f_19796_.m_188500_() - 0.5D) * 0.25f);
            }
        } else {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult pResult) {
        super.m_5790_(pResult);
        // Only the struck entity is affected, with no area scan, and only when it is living and
        // not allied.
        if (pResult.m_82443_() instanceof LivingEntity livingEntity && !this.m_7307_(livingEntity))  {
            if (livingEntity.m_6469_(this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity owner ? owner : null), 8.0F)) {
                // The curse, lasting 200, is added only when the damage call returned true.
                livingEntity.m_7292_(new MobEffectInstance(ModMobEffect.PYREHEART_CURSE.get(), 200, 0, false, false));
            }
        }
    }

    @Override
    protected void m_6532_(@NotNull HitResult pResult) {
        super.m_6532_(pResult);
        this.m_216990_(SoundEvents.f_11913_);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // ORB_EXPLODE is sent only when f_19797_ is even, so the burst depends on the count at
            // the moment of impact.
            if (this.f_19797_ % 2 == 0) {
                serverLevel.m_8767_(ModParticle.ORB_EXPLODE.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0, 0, 0);
            }
        }
        // Strength 1.0F is lighter than the fireballs' 2F and 2.5F.
        CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0F, 1.0F, 10);
        this.m_146870_();
    }
}
