// Stand-in for Minecraft's PathNavigation: no pathfinding; a move order steers the mob straight at its goal each tick until it arrives or is stopped.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected double f_26497_;
    /** The point being walked to; null when idle (the stand-in's whole "path"). */
    private Vec3 goal;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /** moveTo(x, y, z, speed): walk straight there; false when already there */
    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        Vec3 target = new Vec3(x, y, z);
        if (reached(target)) {
            goal = null;
            return false;
        }
        goal = target;
        f_26497_ = speedModifier;
        return true;
    }

    /** moveTo(entity, speed): walk straight to where the entity is now */
    public boolean m_5624_(Entity entity, double speedModifier) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speedModifier);
    }

    /** setSpeedModifier */
    public void m_26517_(double speedModifier) {
        this.f_26497_ = speedModifier;
    }

    /** stop */
    public void m_26573_() {
        goal = null;
    }

    /** tick: arrived ends the move, otherwise the move control is pointed at the goal */
    public void m_7638_() {
        if (goal == null) {
            return;
        }
        if (reached(goal)) {
            goal = null;
            return;
        }
        f_26494_.m_21566_().m_6849_(goal.f_82479_, goal.f_82480_, goal.f_82481_, f_26497_);
    }

    private boolean reached(Vec3 target) {
        double dx = target.f_82479_ - f_26494_.m_20185_();
        double dz = target.f_82481_ - f_26494_.m_20189_();
        double reach = Math.max(0.5, f_26494_.m_20205_() * 0.5);
        return dx * dx + dz * dz < reach * reach;
    }
}
