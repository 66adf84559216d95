// Stand-in for Minecraft's Camera: the entity the view follows and the eye position it sits at for the frame.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Entity entity;
    private Vec3 position = Vec3.f_82478_;

    /** The host sets the camera up each frame: first person at the entity's eyes, interpolated by the partial tick. */
    public void setup(Entity entity, float partialTick) {
        this.entity = entity;
        Vec3 eyeOffset = entity.m_146892_().m_82546_(entity.m_20182_());
        this.position = entity.m_20318_(partialTick).m_82549_(eyeOffset);
    }

    /** getEntity */
    public Entity m_90592_() {
        return entity;
    }

    /** getPosition */
    public final Vec3 m_90583_() {
        return position;
    }
}
