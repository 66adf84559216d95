/*
 * A short-lived flame projectile that burns living entities standing in its footprint. Each tick
 * the client draws rising flame particles. The same tick also searches a box widened by 0.2
 * horizontally for living entities other than the owner, hurts them, and sets them alight. The
 * entity removes itself at tick 100.
 */
package cybetro.hadean.breathe.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.HBEntity;
import cybetro.hadean.breathe.init.HBMobEffect;
import cybetro.lib.util.EntityUtil;

public class ShootingFlameEntity extends Projectile {
    public ShootingFlameEntity(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public ShootingFlameEntity(Level level, LivingEntity owner) {
        super((EntityType)HBEntity.SHOOTING_FLAME.get(), level);
        this.m_5602_(owner);
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            for(int i = 0; i < 4; ++i) {
                // Four particles per tick, each offset up to 0.5 on x and z and rising at a random
                // 0.25 to 0.75.
                this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_() + (this.f_19796_.m_188500_() - (double)0.5F), this.m_20186_(), this.m_20189_() + (this.f_19796_.m_188500_() - (double)0.5F), (double)0.0F, Mth.m_216263_(this.f_19796_, 0.25, 0.75), (double)0.0F);
            }
        }

        for(LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2, (double)0.0F, 0.2))) {
            // Damage needs an owner that has a target, and it scales with that target's maximum
            // health, not the victim's: 1 + max × 0.005, e.g. 1.1 for a 20-health target and 2.55
            // for a 310-health one. If forceHurt reports no hit, no effect or fire is applied.
            if (target != this.m_19749_() && this.m_19749_() instanceof Targeting targeting && targeting.m_5448_() != null && EntityUtil.forceHurt(target, this.m_269291_().m_269387_(), 1.0F + targeting.m_5448_().m_21233_() * 0.005F)) {
                EntityUtil.forceAddEffect(target, new MobEffectInstance((MobEffect) HBMobEffect.HADEAN_FIRE.get(), 60, 0, false, false));
                // Fire time is raised to at least 60 ticks but never shortened.
                target.m_7311_(Math.max(target.m_20094_(), 60));
            }
        }

        // A crackle plays every second tick; the sound at tick 100 marks the removal that follows.
        if (this.f_19797_ % 2 == 0) {
            this.m_216990_(SoundEvents.f_11705_);
        }

        if (this.f_19797_ == 100) {
            this.m_216990_(SoundEvents.f_11914_);
        }

        if (this.f_19797_ >= 100) {
            this.m_146870_();
        }
    }

    protected void m_8097_() {
    }

    protected void m_7378_(@NotNull CompoundTag tag) {
    }

    protected void m_7380_(@NotNull CompoundTag tag) {
    }
}
