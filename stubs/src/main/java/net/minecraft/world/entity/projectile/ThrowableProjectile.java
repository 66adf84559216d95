// Stand-in for Minecraft's ThrowableProjectile: flies by its motion each tick, slowed by drag and pulled by its gravity, and hits what lies on its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    /** Starts just below the shooter's eyes, owned by it. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        this.m_5602_(shooter);
    }

    /** getGravity: taken off the vertical motion each tick */
    protected float m_7139_() {
        return 0.03F;
    }

    /**
     * tick: the first thing on the way from here to here + motion is hit (m_6532_); then the
     * projectile moves by its motion, the motion keeps 99% (80% in water) and gravity pulls it.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hit);
        }
        if (this.m_213877_()) {
            return;
        }
        Vec3 motion = this.m_20184_();
        double x = this.m_20185_() + motion.f_82479_;
        double y = this.m_20186_() + motion.f_82480_;
        double z = this.m_20189_() + motion.f_82481_;
        float drag = this.m_20069_() ? 0.8F : 0.99F;
        motion = motion.m_82490_(drag);
        if (!this.m_20068_()) {
            motion = new Vec3(motion.f_82479_, motion.f_82480_ - this.m_7139_(), motion.f_82481_);
        }
        this.m_20256_(motion);
        this.m_6034_(x, y, z);
    }
}
