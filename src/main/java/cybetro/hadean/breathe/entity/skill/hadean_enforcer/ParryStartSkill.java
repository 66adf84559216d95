/*
 * effect makes the m_21573_ call on every tick the skill runs, with no tick or target check. tick
 * does nothing. getAnimation returns null, so the skill supplies no animation of its own.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;

public class ParryStartSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 15;

    public ParryStartSkill() {
        super(15, 65, 8, 80);
    }

    @Override
    public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
        // This older skill has no animation of its own.
        return null;
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        entity.m_21573_().m_26573_();
    }
}
