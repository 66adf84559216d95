// Replacement for cybetro.lib's RotParticleOptionsBase: particle options that carry a rotation (x, y, z degrees).
package cybetro.lib.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.FriendlyByteBuf;

public abstract class RotParticleOptionsBase implements ParticleOptions {
    protected final float xRot;
    protected final float yRot;
    protected final float zRot;

    public RotParticleOptionsBase(float xRot, float yRot, float zRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    /** Writes the three rotations first; subclasses append their own data after. */
    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(xRot);
        buffer.writeFloat(yRot);
        buffer.writeFloat(zRot);
    }

    public float getXRot() {
        return xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getZRot() {
        return zRot;
    }
}
