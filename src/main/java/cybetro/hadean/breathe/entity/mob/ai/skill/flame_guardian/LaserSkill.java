/*
 * Fires a GuardianLaserBeamEntity for a FlameGuardianEntity. effect creates the beam with the
 * guardian as its owner when getSkillTick equals 17 and adds it to the guardian's level. tick does
 * nothing, and getAnimation supplies the laser animation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian;

import cybetro.hadean.breathe.entity.misc.GuardianLaserBeamEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;

public class LaserSkill extends BaseSkill<FlameGuardianEntity> {
    public static final int ID = 3;

    public LaserSkill() {
        super(ID, 70, 16f, 140);
    }

    @Override
    public void tick(FlameGuardianEntity entity) {
    }

    @Override
    public void effect(FlameGuardianEntity entity) {
        // The exact equality limits the spawn to that single tick value.
        if (entity.getSkillTick() == 17) {
            GuardianLaserBeamEntity p = new GuardianLaserBeamEntity(entity.m_9236_(), entity, 20f, 0.4f);
            entity.m_9236_().m_7967_(p);
        }
    }

    @Override
    public CybetroAnimation getAnimation(FlameGuardianEntity entity) {
        return entity.laser;
    }
}
