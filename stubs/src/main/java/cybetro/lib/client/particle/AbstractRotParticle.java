// Replacement for cybetro.lib's AbstractRotParticle: a sprite particle drawn as a square turned by fixed x/y/z rotations (degrees) instead of facing the camera.
package cybetro.lib.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class AbstractRotParticle extends TextureSheetParticle {
    protected final float xRot;
    protected final float yRot;
    protected final float zRot;

    protected AbstractRotParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, float xRot, float yRot, float zRot) {
        super(level, x, y, z, xd, yd, zd);
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    /** The x-z square turned by yRot about y, then xRot about x, then zRot about z. */
    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {
        Quaternionf rotation = new Quaternionf().rotationYXZ((float) Math.toRadians(yRot), (float) Math.toRadians(xRot), (float) Math.toRadians(zRot));
        float size = m_5902_(partialTick);
        Vector3f a = rotation.transform(new Vector3f(size, 0, 0));
        Vector3f b = rotation.transform(new Vector3f(0, 0, size));
        quad(buffer, renderPosition(camera, partialTick), new Vec3(a.x, a.y, a.z), new Vec3(b.x, b.y, b.z), partialTick);
    }
}
