// Stand-in for Minecraft's ClientboundSetEntityMotionPacket: tells clients an entity's motion.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final Vec3 motion;

    public ClientboundSetEntityMotionPacket(Entity entity) {
        this.id = entity.m_19879_();
        // Exact motion; Minecraft clamps each axis to ±3.9 first.
        this.motion = entity.m_20184_();
    }

    @Override
    public String toString() {
        return "ClientboundSetEntityMotionPacket[id=" + id + ", motion=" + motion + "]";
    }
}
