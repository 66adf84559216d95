// Stand-in for Minecraft's WalkAnimationState: the limb swing (position advances by speed; speed eases toward how fast the entity moves).
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** update: eases speed toward the target and advances the position */
    public void m_267566_(float targetSpeed, float factor) {
        this.speedOld = this.speed;
        this.speed += (targetSpeed - this.speed) * factor;
        this.position += this.speed;
    }

    /** speed at the partial tick */
    public float m_267711_(float partialTick) {
        return this.speedOld + (this.speed - this.speedOld) * partialTick;
    }

    /** position at the partial tick */
    public float m_267590_(float partialTick) {
        return this.position - this.speed * (1.0F - partialTick);
    }
}
