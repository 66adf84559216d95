// Replacement for cybetro.lib's VecUtil: moves a point forward along a rotation or sideways from a yaw.
package cybetro.lib.util;

import net.minecraft.world.phys.Vec3;

public class VecUtil {
    /** pos moved d blocks along the look direction of (pitch, yaw), in degrees. */
    public static Vec3 offsetForward(Vec3 pos, float pitch, float yaw, double d) {
        return pos.m_82549_(Vec3.m_82498_(pitch, yaw).m_82490_(d));
    }

    /** pos moved d blocks to the left of yaw (degrees); a negative d moves it to the right. */
    public static Vec3 offsetSide(Vec3 pos, float yaw, double d) {
        return pos.m_82549_(Vec3.m_82498_(0.0F, yaw - 90.0F).m_82490_(d));
    }
}
