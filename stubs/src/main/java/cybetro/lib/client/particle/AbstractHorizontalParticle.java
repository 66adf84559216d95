// Replacement for cybetro.lib's AbstractHorizontalParticle: a sprite particle that lies flat (a horizontal square of side 2 x quadSize) at its position, e.g. a crack on the ground.
package cybetro.lib.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHorizontalParticle extends TextureSheetParticle {
    protected AbstractHorizontalParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /** The particle's position. */
    public Vec3 getPos() {
        return new Vec3(f_107212_, f_107213_, f_107214_);
    }

    /** A square in the horizontal plane, whatever the camera. */
    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {
        float size = m_5902_(partialTick);
        quad(buffer, renderPosition(camera, partialTick), new Vec3(size, 0, 0), new Vec3(0, 0, size), partialTick);
    }
}
