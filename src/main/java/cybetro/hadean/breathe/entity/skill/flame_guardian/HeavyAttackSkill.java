/*
 * A single timed melee blow for FlameGuardianEntity: tick deals the damage and effect plays the
 * visuals, and both act only when getSkillTick() reads 17. tick needs a non-null m_5448_() target,
 * while effect plays its ripple, sound and camera shake whether or not there is a target.
 */
package cybetro.hadean.breathe.entity.skill.flame_guardian;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.FlameGuardianEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

public class HeavyAttackSkill extends BaseSkill<FlameGuardianEntity> {
    public static final int ID = 0;

    public HeavyAttackSkill() {
        // The first of the four values passed to BaseSkill matches ID (0); the other three are
        // passed through as they are.
        super(0, 45, 10, 0);
    }

    @Override
    public void tick(FlameGuardianEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target == null) return;
        if (entity.getSkillTick() == 17) {
            if (EntityUtil.doForceHurtTarget(entity, target, false, 2.0F, 0.0F)) {
                // Raises m_20094_ to at least 80 but never lowers it: a value of 30 becomes 80,
                // and a value of 120 stays 120.
                target.m_7311_(Math.max(target.m_20094_(), 80));
                EntityUtil.forceAddEffect(target, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 40, 0, false, false));
            }
        }
    }

    @Override
    public void effect(FlameGuardianEntity entity) {
        if (entity.getSkillTick() == 17) {
            Vec3 vec3 = VecUtil.offsetForward(entity.m_20182_(), 0.0F, entity.f_20883_, 1.0);
            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleUtil.createHorizontalRippleData(8.0F), vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(), 0, 0.0, 0.0, 0.0, 1.0);
            }
            entity.m_216990_(SoundEvents.f_12601_);
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 4.5F, 10);
        }
    }
}
