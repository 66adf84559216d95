/*
 * Animation-only skill for a HadeanEnforcerEntity: tick and effect do nothing, so its only
 * behaviour is the animation getAnimation picks by phase.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;

public class BlockSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 7;

    public BlockSkill() {
        super(ID, 35, 2f, 200);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
    }

    @Override
    public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
        // Phase 2 selects swordBlockAnimation; every other phase value falls back to
        // blockAnimation.
        return entity.getPhase() == 2 ? entity.swordBlockAnimation : entity.blockAnimation;
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {

    }
}
