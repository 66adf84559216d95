// Stand-in for Minecraft's NearestAttackableTargetGoal: now and then picks the nearest attackable entity of a class in follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    protected LivingEntity f_26050_;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
        this(mob, targetType, 10, mustSee, selector);
    }

    /**
     * Minecraft's fullest constructor also takes a mustReach flag before the selector; this stub
     * has no path-reach check.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
        this.f_26049_ = m_186073_(randomInterval);
        this.selector = selector;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) {
            return false;
        }
        m_26073_();
        return f_26050_ != null;
    }

    /** findTarget: the nearest entity of the class in the search box that passes every check */
    protected void m_26073_() {
        double range = m_7623_();
        // Nearness here is measured from the mob's feet; Minecraft ranks candidates from the mob's
        // eye position.
        f_26050_ = f_26135_.m_9236_()
                .m_6443_(f_26048_, f_26135_.m_20191_().m_82377_(range, 4.0, range), this::isCandidate)
                .stream()
                .min(Comparator.comparingDouble(f_26135_::m_20280_))
                .orElse(null);
    }

    private boolean isCandidate(T entity) {
        double range = m_7623_();
        return canTarget(f_26135_, entity)
                && f_26135_.m_20280_(entity) <= range * range
                && (selector == null || selector.test(entity))
                && (!f_26136_ || f_26135_.m_142582_(entity));
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        super.m_8056_();
    }
}
