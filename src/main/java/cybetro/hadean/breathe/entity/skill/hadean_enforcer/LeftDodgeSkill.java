/*
 * On skill tick 1 only, effect sets the entity's motion to the forward vector plus the negated
 * VecUtil side vector. The sum is scaled by 0.5, with 0.25 in the middle component, and a sound
 * plays. tick is empty.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.util.VecUtil;

public class LeftDodgeSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 17;

    public LeftDodgeSkill() {
        super(17, 15, 8, 140);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        // Every other tick value returns at once, so the dodge impulse is given a single time per
        // use.
        if (entity.getSkillTick() != 1)
            return;
        // forward plus the reversed side vector
        Vec3 vec = Vec3.m_82498_(0, entity.f_20883_).m_82549_(VecUtil.sideFromRotation(entity.f_20883_).m_82548_()).m_82490_(0.5);
        entity.m_20334_(vec.m_7096_(), 0.25, vec.m_7094_());
        entity.m_216990_(SoundEvents.f_11735_);
    }
}
