package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.entity.skill.BaseSkill;

/**
 * Has no timed events; effect calls m_21573_().m_26573_() on every call for the whole skill.
 */
public class BlockSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 8;

    public BlockSkill() {
        super(8, 85, 8, 100);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        entity.m_21573_().m_26573_();
    }
}
