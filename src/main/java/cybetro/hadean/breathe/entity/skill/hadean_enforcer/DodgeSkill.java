/*
 * Backward hop for HadeanEnforcerEntity, done entirely in effect at getSkillTick() 1 together with
 * a sound; tick is empty.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.entity.skill.BaseSkill;

public class DodgeSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 3;

    public DodgeSkill() {
        super(3, 20, 8, 60);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        if (entity.getSkillTick() == 1) {
            // leap backwards, away from the facing direction
            Vec3 vec3 = Vec3.m_82498_(0.0F, entity.f_20883_).m_82548_();
            // Only x and z come from the turned vector; y is fixed at 0.25, so every hop has the
            // same upward part.
            entity.m_20334_(vec3.m_7096_(), 0.25, vec3.m_7094_());
            entity.m_216990_(SoundEvents.f_11735_);
        }
    }
}
