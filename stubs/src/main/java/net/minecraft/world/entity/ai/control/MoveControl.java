// Stand-in for Minecraft's MoveControl: steers a mob straight toward its wanted position at its speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected MoveControl.Operation f_24981_ = MoveControl.Operation.WAIT;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    /** setWantedPosition: move there at speedModifier times the mob's movement speed */
    public void m_6849_(double x, double y, double z, double speedModifier) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speedModifier;
        if (f_24981_ != MoveControl.Operation.JUMPING) {
            this.f_24981_ = MoveControl.Operation.MOVE_TO;
        }
    }

    /**
     * tick: while moving, faces the wanted point and sets the horizontal motion straight toward it
     * at vanilla's walking pace for speed s = speedModifier * movement speed attribute: vanilla
     * pushes s * s each tick and keeps 0.546 of the motion on plain ground, settling at
     * s * s / 0.454 blocks a tick (a player's 0.1 gives 0.22, a zombie's 0.23 gives 0.117); the
     * last step is shortened to land on the point.
     */
    public void m_8126_() {
        if (f_24981_ == MoveControl.Operation.MOVE_TO) {
            f_24981_ = MoveControl.Operation.WAIT;
            double dx = f_24975_ - f_24974_.m_20185_();
            double dz = f_24977_ - f_24974_.m_20189_();
            double distance = Math.sqrt(dx * dx + dz * dz);
            Vec3 motion = f_24974_.m_20184_();
            if (distance < 1.0E-4) {
                f_24974_.m_20256_(new Vec3(0.0, motion.f_82480_, 0.0));
                return;
            }
            float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
            f_24974_.m_146922_(yaw);
            f_24974_.f_20883_ = yaw;
            double speed = f_24978_ * f_24974_.m_21133_(Attributes.f_22279_);
            double step = Math.min(distance, speed * speed / (1.0 - 0.546));
            f_24974_.m_20256_(new Vec3(dx / distance * step, motion.f_82480_, dz / distance * step));
        }
    }

    public enum Operation {
        WAIT,
        MOVE_TO,
        STRAFE,
        JUMPING
    }
}
