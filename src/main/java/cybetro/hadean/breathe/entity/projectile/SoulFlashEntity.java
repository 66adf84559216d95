/*
 * A homing projectile that takes its target from its owner, steers toward it once the f_19797_
 * counter passes 20, mirrors its motion off block faces, and bursts when it touches that target or
 * when the counter reaches 100. The tick override and the entity-hit handler share the owner
 * lookup in getTarget. It is asked on every tick past 20 and on each entity hit, so a change in
 * the owner's m_5448_ redirects the projectile mid-flight. Both endings emit the same ten
 * SOUL_SPARK particles and sound before m_146870_.
 */
package cybetro.hadean.breathe.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.particle.EntityTrailParticleOptions;

public class SoulFlashEntity extends ThrowableProjectile {
    public float oRoll;
    public float roll;


    public SoulFlashEntity(EntityType<? extends ThrowableProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Creates the projectile with the SOUL_FLASH type and hands shooter to m_5602_. getTarget
     * reads the target through m_19749_, so homing and hit effects only work when that returns a
     * Targeting with a target.
     */
    public SoulFlashEntity(Level level, LivingEntity shooter) {
        this(ModEntity.SOUL_FLASH.get(), level);
        this.m_5602_(shooter);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs only on the call where f_19797_ equals 1, so the trail particle is added once
        // rather than every tick. The options carry this projectile's m_19879_ value.
        if (f_19797_ == 1) {
            m_9236_().m_7106_(
                    new EntityTrailParticleOptions(208, 29, 80, Integer.MAX_VALUE, 0.5f, this.m_19879_()),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    0d, 0d, 0d
            );
        }
        // Past 20, the motion is replaced every tick, not blended: it becomes the direction from
        // this projectile's m_20182_ to the target's, run through m_82541_ and m_82490_(0.25).
        // With no target the last motion is kept, so the projectile flies straight.
        if (f_19797_ > 20 && getTarget() != null) {
            Vec3 vec3 = this.getTarget().m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.25);
            this.m_20256_(vec3);
        }
        // At 100 the same sound and ten-spark burst used for a target hit play before m_146870_.
        // Particles are only sent on the server side, and each spark's spread is m_188500_() minus
        // 0.5 per axis.
        if (f_19797_ >= 100) {
            this.m_216990_(SoundEvents.f_11897_);
            if (this.m_9236_() instanceof ServerLevel server) {
                for (int i = 0; i < 10; i++) {
                    server.m_8767_(
                            ModParticle.SOUL_SPARK.get(),
                            this.m_20185_(),
                            this.m_20186_() + this.m_20206_() * 0.5D,
                            this.m_20189_(),
                            0,
                            f_19796_.m_188500_() - 0.5d,
                            f_19796_.m_188500_() - 0.5d,
                            f_19796_.m_188500_() - 0.5d,
                            0.5d
                    );
                }
            }
            this.m_146870_();
        }
        // oRoll keeps last tick's value before roll advances by 25 degrees (about 0.436 radians)
        // per call. roll is never wrapped, so it grows without bound.
        this.oRoll = this.roll;
        this.roll += (float) Math.toRadians(25.0);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult result) {
        super.m_8060_(result);
        // Bounce off the block by mirroring velocity along the hit face's axis
        switch (result.m_82434_().m_122434_()) {
            // Example: hitting an X-facing block face with motion (0.2, 0, 0.1) continues as
            // (-0.2, 0, 0.1), so speed is unchanged.
            case X -> this.m_20256_(this.m_20184_().m_82542_(-1, 1, 1));
            case Y -> this.m_20256_(this.m_20184_().m_82542_(1, -1, 1));
            case Z -> this.m_20256_(this.m_20184_().m_82542_(1, 1, -1));
        }
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {
        super.m_5790_(result);
        Entity entity = result.m_82443_();
        // Only the entity that getTarget returns is affected. Any other entity, or any hit while
        // the owner has no target, gets nothing beyond the super call.
        if (entity instanceof LivingEntity living && entity == this.getTarget()) {
            // f_19802_ is zeroed right before m_6469_ is called with 5.0F. The damage source names
            // the owner only when m_19749_ is a LivingEntity, otherwise null.
            entity.f_19802_ = 0;
            if (living.m_6469_(m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity owner ? owner : null), 5.0F)) {
                // HADEAN_FIRE (80 ticks, amplifier 0, not ambient, not visible) is added only when
                // m_6469_ returned true.
                living.m_7292_(new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 80, 0, false, false));
            }

            // The burst, sound and m_146870_ run even when m_6469_ returned false, so a target
            // that ignores the damage still ends the projectile's flight.
            if (this.m_9236_() instanceof ServerLevel server) {
                for (int i = 0; i < 10; i++) {
                    server.m_8767_(
                            ModParticle.SOUL_SPARK.get(),
                            this.m_20185_(),
                            this.m_20186_() + this.m_20206_() * 0.5D,
                            this.m_20189_(),
                            0,
                            f_19796_.m_188500_() - 0.5d,
                            f_19796_.m_188500_() - 0.5d,
                            f_19796_.m_188500_() - 0.5d,
                            0.5d
                    );
                }
            }

            this.m_216990_(SoundEvents.f_11897_);
            this.m_146870_();
        }
    }

    @Nullable
    public LivingEntity getTarget() {
        // Returns the owner's m_5448_ when m_19749_ is a Targeting. Any other owner, including
        // null, gives null.
        if (this.m_19749_() instanceof Targeting targeting && targeting.m_5448_() != null) {
            return targeting.m_5448_();
        }
        return null;
    }
}
