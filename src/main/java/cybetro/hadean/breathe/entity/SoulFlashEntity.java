/*
 * A gravity-free homing projectile that flies from its owner toward the owner's current target. It
 * starts a trail on its first tick, steers straight at the target after tick 20, and bounces off
 * blocks. It hurts and burns only that target, and it bursts into sparks and removes itself on
 * such a hit or at tick 100. The roll fields hold a spin angle for rendering.
 */
package cybetro.hadean.breathe.entity;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.HBEntity;
import cybetro.hadean.breathe.init.HBMobEffect;
import cybetro.hadean.breathe.init.HBParticle;
import cybetro.lib.client.particle.EntityTrailParticle;
import cybetro.lib.util.EntityUtil;

public class SoulFlashEntity extends ThrowableProjectile {
    /**
     * Previous and current spin angle in radians; each tick copies roll into oRoll before adding
     * 25 degrees, so two consecutive values are always available.
     */
    public float oRoll;
    public float roll;

    public SoulFlashEntity(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    public SoulFlashEntity(Level level, LivingEntity owner) {
        this((EntityType)HBEntity.SOUL_FLASH.get(), level);
        this.m_5602_(owner);
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ == 1) {
            // The trail particle is created once, on tick 1, and carries this entity's id along
            // with its colour values.
            this.m_9236_().m_7106_(new EntityTrailParticle.ColorData(208, 29, 80, this.m_19879_()), this.m_20185_(), this.m_20186_(), this.m_20189_(), (double)0.0F, (double)0.0F, (double)0.0F);
        }

        // Home in on the owner's target after a short delay
        if(this.f_19797_ > 20 && this.getTarget() != null) {
            // Each tick the velocity is replaced by the unit direction to the target, scaled to
            // 0.25. Speed therefore stays fixed and turns happen at once. If there is no target,
            // the last velocity carries on.
            this.m_20256_(this.getTarget().m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.25));
        }

        if(this.f_19797_ >= 100) {
            this.m_216990_(SoundEvents.f_11897_);
            if(this.m_9236_() instanceof ServerLevel level) {
                for(int i = 0; i < 10; ++i) {
                    // With a count of 0, the three random offsets in -0.5 to 0.5 serve as each
                    // spark's direction, scaled by 0.5.
                    level.m_8767_((SimpleParticleType)HBParticle.SOUL_SPARK.get(), this.m_20185_(), this.m_20186_() + (double)this.m_20206_() * 0.5, this.m_20189_(), 0, this.f_19796_.m_188500_() - 0.5, this.f_19796_.m_188500_() - 0.5, this.f_19796_.m_188500_() - 0.5, 0.5);
                }
            }
            this.m_146870_();
        }

        this.oRoll = this.roll;
        this.roll += (float)Math.toRadians(25.0);
    }

    protected float m_7139_() {
        // With no gravity it travels in a straight line except when homing or bouncing.
        return 0.0F;
    }

    protected void m_8097_() {
    }

    // Bounces off blocks by reflecting the velocity on the hit axis
    protected void m_8060_(@NotNull BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        // Only the component along the hit face's axis flips, e.g. a velocity of (0.2, -0.1, 0)
        // striking a floor becomes (0.2, 0.1, 0).
        switch (hitResult.m_82434_().m_122434_()) {
            case X -> this.m_20256_(this.m_20184_().m_82542_((double)-1.0F, (double)1.0F, (double)1.0F));
            case Y -> this.m_20256_(this.m_20184_().m_82542_((double)1.0F, (double)-1.0F, (double)1.0F));
            case Z -> this.m_20256_(this.m_20184_().m_82542_((double)1.0F, (double)1.0F, (double)-1.0F));
        }

    }

    protected void m_5790_(@NotNull EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        Entity entity = hitResult.m_82443_();
        // Entities other than the owner's target take nothing here, and the projectile is not
        // removed by hitting them.
        if (entity instanceof LivingEntity living && entity == this.getTarget()) {
            // Cleared so the hit lands even while the target is still immune from earlier damage.
            entity.f_19802_ = 0;
            // 5 damage, credited to this projectile and to the owner when the owner is a living
            // entity, followed by 200 ticks of hadean fire.
            EntityUtil.forceHurt(living, this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity owner ? owner : null), 5.0F);
            EntityUtil.forceAddEffect(living, new MobEffectInstance((MobEffect) HBMobEffect.HADEAN_FIRE.get(), 200, 0, false, false));
            if(this.m_9236_() instanceof ServerLevel level) {
                for(int i = 0; i < 10; ++i) {
                    level.m_8767_((SimpleParticleType)HBParticle.SOUL_SPARK.get(), this.m_20185_(), this.m_20186_() + (double)this.m_20206_() * 0.5, this.m_20189_(), 0, this.f_19796_.m_188500_() - 0.5, this.f_19796_.m_188500_() - 0.5, this.f_19796_.m_188500_() - 0.5, 0.5);
                }
            }

            this.m_216990_(SoundEvents.f_11897_);
            this.m_146870_();
        }

    }

    @Nullable
    public LivingEntity getTarget() {
        // Null unless the owner exists, implements Targeting and currently has a target; it is
        // looked up fresh on every call, so homing follows any change of target.
        return this.m_19749_() instanceof Targeting targeting && targeting.m_5448_() != null ? targeting.m_5448_() : null;
    }
}
