/*
 * Ties a flame guardian's goal to its isDormancy flag: m_8036_ and m_8045_ both return that flag,
 * while m_8056_ and m_8037_ both pass null to m_6710_ and call m_26573_ on the result of m_21573_.
 */
package cybetro.hadean.breathe.entity.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;

public class FlameGuardianEntityDormancyGoal extends Goal {
    private final FlameGuardianEntity entity;

    public FlameGuardianEntityDormancyGoal(FlameGuardianEntity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK, Flag.TARGET));
    }

    public boolean m_8036_() {
        return entity.isDormancy();
    }

    public boolean m_8045_() {
        // Delegates to m_8036_, so both checks always give the same dormancy answer.
        return this.m_8036_();
    }

    public void m_8056_() {
        this.entity.m_6710_(null);
        this.entity.m_21573_().m_26573_();
    }

    public void m_8037_() {
        this.entity.m_6710_(null);
        this.entity.m_21573_().m_26573_();
    }

    public boolean m_183429_() {
        return true;
    }
}
