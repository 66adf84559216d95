// Replacement for cybetro.lib's FreezeGoal: while its condition holds the mob stands still (it claims moving, looking and jumping).
package cybetro.lib.entity.mob.ai.goal;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class FreezeGoal<T extends Mob> extends Goal {
    /** The freeze goals made for each mob, so skill entities can ask whether they are frozen. */
    private static final Map<Mob, List<FreezeGoal<?>>> BY_MOB = new WeakHashMap<>();

    private final T mob;
    private final BooleanSupplier condition;

    public FreezeGoal(T mob, BooleanSupplier condition) {
        this.mob = mob;
        this.condition = condition;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
        synchronized (BY_MOB) {
            BY_MOB.computeIfAbsent(mob, m -> new ArrayList<>()).add(this);
        }
    }

    /** Whether a freeze goal of the mob currently holds it. */
    public static boolean isFrozen(Mob mob) {
        List<FreezeGoal<?>> goals;
        synchronized (BY_MOB) {
            goals = BY_MOB.get(mob);
            goals = goals == null ? List.of() : List.copyOf(goals);
        }
        for (FreezeGoal<?> goal : goals) {
            if (goal.condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** canUse */
    @Override
    public boolean m_8036_() {
        return condition.getAsBoolean();
    }

    /** canContinueToUse */
    @Override
    public boolean m_8045_() {
        return condition.getAsBoolean();
    }

    /** requiresUpdateEveryTick */
    @Override
    public boolean m_183429_() {
        return true;
    }

    /** start */
    @Override
    public void m_8056_() {
        hold();
    }

    /** tick */
    @Override
    public void m_8037_() {
        hold();
    }

    private void hold() {
        mob.m_21573_().m_26573_();
        Vec3 motion = mob.m_20184_();
        mob.m_20334_(0.0, motion.f_82480_, 0.0);
    }
}
