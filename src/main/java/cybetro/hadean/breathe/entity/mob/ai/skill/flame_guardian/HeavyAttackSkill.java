/*
 * Drives one timed heavy blow of a FlameGuardianEntity. Both tick and effect act only when
 * getSkillTick equals 17, so the damage and its visuals fall on the same step of the heavyAttack
 * animation. tick resolves the hit against the target from m_5448_ through
 * EntityUtil.doHurtTarget, and the follow-up effects apply only when that hit lands. effect spawns
 * a ripple, plays a sound and sends a camera shake whether or not anything was struck.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class HeavyAttackSkill extends BaseSkill<FlameGuardianEntity> {
    public static final int ID = 0;

    public HeavyAttackSkill() {
        super(ID, 45, 1.5f, 0);
    }

    @Override
    public void tick(FlameGuardianEntity entity) {
        // With no target the whole tick does nothing, so a target lost before tick 17 means no
        // damage at all.
        LivingEntity target = entity.m_5448_();
        if (target != null) {
            if (entity.getSkillTick() == 17) {
                // Only a hit that doHurtTarget reports as landed carries the side effects; a
                // rejected hit leaves the target untouched.
                if (EntityUtil.doHurtTarget(entity, target, 8f, 0f)) {
                    // VERTIGO lasts 40 ticks at amplifier 0; the two false flags are
                    // MobEffectInstance's ambient and visible parameters.
                    target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 40, 0, false, false));
                    // Math.max keeps a larger existing value: if m_20094_ returns 120 it stays
                    // 120, and if it returns 30 it is raised to 80.
                    target.m_7311_(Math.max(target.m_20094_(), 80));
                }
            }
        }
    }

    @Override
    public CybetroAnimation getAnimation(FlameGuardianEntity entity) {
        return entity.heavyAttack;
    }

    @Override
    public void effect(FlameGuardianEntity entity) {
        if (entity.getSkillTick() == 17) {
            // Ripple point one block ahead along f_20883_, with no vertical offset.
            Vec3 loc = VecUtil.offsetForward(entity.m_20182_(), 0, entity.f_20883_, 1);
            // The particle call needs a ServerLevel; on any other level the ripple is skipped, but
            // the sound and shake below still run.
            if (entity.m_9236_() instanceof ServerLevel level) {
                level.m_8767_(new HorizontalRippleParticleOptions(8, 10), loc.m_7096_(), loc.m_7098_(), loc.m_7094_(), 0, 0, 0, 0, 0);
            }
            entity.m_216990_(SoundEvents.f_12601_);
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 4.5f, 10);
        }
    }
}
