// Replacement for cybetro.lib's MoveToTargetGoal: the mob walks to its attack target, also while it uses skills (skills stop or slow navigation themselves).
package cybetro.lib.entity.mob.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class MoveToTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final boolean followUnseen;
    private int recalculate;

    /** followUnseen: keep following a target the mob cannot see. */
    public MoveToTargetGoal(PathfinderMob mob, double speed, boolean followUnseen) {
        this.mob = mob;
        this.speed = speed;
        this.followUnseen = followUnseen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    /** canUse */
    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && (followUnseen || mob.m_142582_(target));
    }

    /** canContinueToUse */
    @Override
    public boolean m_8045_() {
        return m_8036_();
    }

    /** start */
    @Override
    public void m_8056_() {
        recalculate = 0;
    }

    /** stop */
    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }

    /** requiresUpdateEveryTick */
    @Override
    public boolean m_183429_() {
        return true;
    }

    /** tick: heads for the target again every 10 ticks */
    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            return;
        }
        if (--recalculate <= 0) {
            recalculate = 10;
            mob.m_21573_().m_5624_(target, speed);
        }
    }
}
