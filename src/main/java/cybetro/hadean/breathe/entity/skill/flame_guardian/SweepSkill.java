/*
 * Sweeping melee blow for FlameGuardianEntity: at getSkillTick() 17, tick strikes each
 * LivingEntity gathered around its m_5448_() target rather than around itself, and effect plays
 * the matching sound on the same tick.
 */
package cybetro.hadean.breathe.entity.skill.flame_guardian;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import cybetro.hadean.breathe.entity.FlameGuardianEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.EntityUtil;

public class SweepSkill extends BaseSkill<FlameGuardianEntity> {
    public static final int ID = 1;

    public SweepSkill() {
        super(1, 45, 10, 0);
    }

    @Override
    public void tick(FlameGuardianEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target == null) return;
        if (entity.getSkillTick() == 17) {
            // The search box comes from the target's bounding box with 2.0, 0.6 and 2.0. Each
            // candidate must also not be the guardian, must fail m_7307_, and must have an
            // m_20280_ value to the guardian of at most 10.0, so a target's neighbours far from
            // the guardian are left out.
            for (LivingEntity rangeTarget : entity.m_9236_().m_45976_(LivingEntity.class, target.m_20191_().m_82377_(2.0, 0.6, 2.0))) {
                if (rangeTarget != entity && !entity.m_7307_(rangeTarget) && entity.m_20280_(rangeTarget) <= 10.0) {
                    if (EntityUtil.doForceHurtTarget(entity, rangeTarget, false, 0.5F, 0.0F)) {
                        rangeTarget.m_7311_(Math.max(rangeTarget.m_20094_(), 80));
                        // The x and z arguments are the guardian's position minus the struck
                        // entity's, with a strength of 1.5.
                        EntityUtil.forceKnockback(rangeTarget, 1.5, entity.m_20185_() - rangeTarget.m_20185_(), entity.m_20189_() - rangeTarget.m_20189_());
                        EntityUtil.forceAddEffect(rangeTarget, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 40, 0, false, false));
                    }
                }
            }
        }
    }

    @Override
    public void effect(FlameGuardianEntity entity) {
        if (entity.getSkillTick() == 17) entity.m_216990_(SoundEvents.f_12317_);
    }
}
