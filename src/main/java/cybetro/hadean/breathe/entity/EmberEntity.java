/*
 * Implements a flame projectile that homes on its owner's current target until tick 65, then
 * swings back toward the owner and is discarded at tick 85. Striking a living entity other than
 * the owner sets it alight, force-hurts it for 8, adds vertigo and sets hitTarget. From then on,
 * the flying phase repeats that damage on the owner's target each tick, and the returning phase
 * drags that target toward the projectile. Particles switch to the duck flame when the owner is a
 * HadeanEnforcerEntity whose isDuck is true.
 */
package cybetro.hadean.breathe.entity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import cybetro.lib.entity.AbstractSkillEntity;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.init.ParticleInit;
import cybetro.lib.util.EntityUtil;

public class EmberEntity extends ThrowableProjectile {
    /**
     * state only moves from FLYING to RETURNING, at tick 65. hit makes the 60-tick vertigo in the
     * return phase apply once.
     */
    private State state = State.FLYING;
    private boolean hitTarget = false;
    private boolean hit = false;

    public EmberEntity(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    public EmberEntity(EntityType<? extends ThrowableProjectile> type, Level level, LivingEntity owner) {
        super(type, owner, level);

        // Starts at the owner's m_20182_() instead of wherever the base constructor placed it.
        m_146884_(owner.m_20182_());
    }

    @Override
    public boolean m_20069_() {
        return false;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        m_146922_(0.0F); 
        m_146926_(0.0F);
        f_19859_ = 0.0F; 
        f_19860_ = 0.0F;

        m_9236_().m_7106_(isDuck() ? (ParticleOptions) ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_, m_20185_(), m_20186_() + 0.5, m_20189_(), Mth.m_216263_(f_19796_, -0.1, 0.1), Mth.m_216263_(f_19796_, -0.1, 0.1), Mth.m_216263_(f_19796_, -0.1, 0.1));

        // Vanish once the owner, its target or its skill is gone
        if (!m_9236_().f_46443_ && (!(m_19749_() != null && m_19749_().m_6084_() && m_19749_() instanceof Targeting targeting && targeting.m_5448_() != null && targeting.m_5448_().m_6084_()) || (m_19749_() instanceof AbstractSkillEntity skillEntity && !skillEntity.isUsingSkill())) && m_6084_()) {
            // Reached on the server when the owner is missing or dead, is not Targeting, or has no
            // target or a dead target, or when the owner is an AbstractSkillEntity whose skill has
            // ended.
            m_146870_();
        }

        // Plays a sound on ticks 5, 15, 25 and so on.
        if (f_19797_ % 10 == 5) {
            m_216990_(SoundEvents.f_12520_);
        }

        // Discarding here does not return, so the rest of this tick still runs.
        if (f_19797_ >= 85) {
            m_146870_();
        }

        if (f_19797_ == 65) {
            state = State.RETURNING;

            m_216990_(SoundEvents.f_12516_);
        }

        // Flying moves at 0.4 per tick straight at a point 0.5 above the target and halts within
        // 0.75 of it.
        if (state == State.FLYING && m_19749_() instanceof Targeting targeting && targeting.m_5448_() != null) {
            Vec3 vec = targeting.m_5448_().m_20182_().m_82520_(0, 0.5, 0).m_82546_(m_20182_()).m_82541_();

            if (m_20270_(targeting.m_5448_()) >= 0.75F) {
                m_20256_(vec.m_82490_(0.4));
            } else {
                m_20256_(Vec3.f_82478_);
            }

            // Once hitTarget is set, every flying tick relights the target for at least 60 and
            // deals 8. When that damage lands, it also adds 20 of vertigo and a burst of 8
            // particles.
            if (hitTarget && m_19749_() instanceof LivingEntity livingEntity) {
                targeting.m_5448_().m_7311_(Math.max(targeting.m_5448_().m_20094_(), 60));
                if (EntityUtil.forceHurt(targeting.m_5448_(), livingEntity.m_269291_().m_269333_(livingEntity), 8)) {
                    EntityUtil.forceAddEffect(targeting.m_5448_(), new MobEffectInstance((MobEffect) MobEffectInit.VERTIGO.get(), 20, 0, false, false));

                    if (livingEntity.m_9236_() instanceof ServerLevel level) {
                        level.m_8767_(isDuck() ? (SimpleParticleType) ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_, m_20185_(), m_20186_() + 0.5, m_20189_(), 8, 0, 0, 0, 0.25);
                    }
                }
            }
        }

        if (state == State.RETURNING && m_19749_() instanceof Targeting targeting && targeting.m_5448_() != null) {
            Vec3 vec = m_19749_().m_20182_().m_82520_(0, 0.5, 0).m_82546_(m_20182_());

            // Speed scales with the time left. At tick 65 it covers 1/20 of the gap to 0.5 above
            // the owner, and at tick 84 the divisor is 1, so it covers the whole gap.
            m_20256_(vec.m_82490_(1D / (85 - f_19797_)));

            if (hitTarget) {
                // The target's velocity becomes the full offset to the projectile, pulling it
                // along each tick; f_19864_ is set after that change.
                targeting.m_5448_().m_20256_(m_20182_().m_82546_(targeting.m_5448_().m_20182_()));
                targeting.m_5448_().f_19864_ = true;

                if (!hit) {
                    EntityUtil.forceAddEffect(targeting.m_5448_(), new MobEffectInstance((MobEffect) MobEffectInit.VERTIGO.get(), 60, 0, false, false));
                    hit = true;
                }
            }
        }
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {
        super.m_5790_(result);

        // Skips non-living hits, owners that are not living, and entities whose m_7306_(owner) is
        // true. Any qualifying hit sets hitTarget, whether or not the damage lands.
        if (result.m_82443_() instanceof LivingEntity living && m_19749_() instanceof LivingEntity owner && !living.m_7306_(owner)) {
            // m_7311_ gets the larger of m_20094_() and 60, so a longer existing value is kept.
            living.m_7311_(Math.max(living.m_20094_(), 60));
            if (EntityUtil.forceHurt(living, m_19749_().m_269291_().m_269333_(owner), 8)) {
                EntityUtil.forceAddEffect(living, new MobEffectInstance((MobEffect) MobEffectInit.VERTIGO.get(), 20, 0, false, false));

                if (living.m_9236_() instanceof ServerLevel level) {
                    level.m_8767_(isDuck() ? (SimpleParticleType) ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_, living.m_20185_(), living.m_20186_() + 0.5, living.m_20189_(), 8, 0, 0, 0, 0.25);
                }
            }

            hitTarget = true;
        }
    }

    public boolean isDuck() {
        // False when there is no owner or the owner is not a HadeanEnforcerEntity.
        return m_19749_() instanceof HadeanEnforcerEntity hadeanEnforcer && hadeanEnforcer.isDuck();
    }

    public enum State {
        FLYING, RETURNING
    }
}
