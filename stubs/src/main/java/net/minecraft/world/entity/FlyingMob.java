// Stand-in for Minecraft's FlyingMob: a mob without gravity whose motion fades in the air.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class FlyingMob extends Mob {
    protected FlyingMob(EntityType<? extends FlyingMob> type, Level level) {
        super(type, level);
    }

    /** travel: moves by the motion, which then slows to 91% */
    @Override
    public void m_7023_(Vec3 input) {
        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82490_(0.91D));
    }
}
