// Replacement for cybetro.lib's ParticleUtil: sends particles spread over a sphere or a ring from a point.
package cybetro.lib.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class ParticleUtil {
    /**
     * count particles leaving the sphere of the given radius around (x, y, z), one per evenly spread
     * direction (a Fibonacci sphere), each moving outward at speed.
     */
    public static void sendSphereParticles(ServerLevel level, ParticleOptions options, double x, double y, double z,
            double radius, int count, double speed) {
        double golden = Math.PI * (3.0 - Math.sqrt(5.0));
        for (int i = 0; i < count; i++) {
            double dy = count == 1 ? 0.0 : 1.0 - 2.0 * i / (count - 1);
            double r = Math.sqrt(Math.max(0.0, 1.0 - dy * dy));
            double theta = golden * i;
            Vec3 dir = new Vec3(Math.cos(theta) * r, dy, Math.sin(theta) * r);
            level.m_8767_(options, x + dir.f_82479_ * radius, y + dir.f_82480_ * radius, z + dir.f_82481_ * radius, 0,
                    dir.f_82479_, dir.f_82480_, dir.f_82481_, speed);
        }
    }

    /**
     * count particles on a ring of the given radius around (x, y, z), evenly spaced, each moving
     * outward at speed; the ring lies flat and is tilted by xRot then turned by yRot (degrees).
     */
    public static void sendRingParticles(ServerLevel level, ParticleOptions options, double x, double y, double z,
            double radius, int count, float xRot, float yRot, double speed) {
        for (int i = 0; i < count; i++) {
            double angle = 2.0 * Math.PI * i / count;
            Vec3 dir = new Vec3(Math.cos(angle), 0.0, Math.sin(angle))
                    .m_82496_((float) Math.toRadians(xRot))
                    .m_82524_((float) Math.toRadians(yRot));
            level.m_8767_(options, x + dir.f_82479_ * radius, y + dir.f_82480_ * radius, z + dir.f_82481_ * radius, 0,
                    dir.f_82479_, dir.f_82480_, dir.f_82481_, speed);
        }
    }
}
