// Stand-in for Minecraft's ClientboundAnimatePacket: tells clients to play an entity animation (swing, wake up, critical hit...).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAnimatePacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final int action;

    /** action: 0 swing main hand, 2 wake up, 3 swing off hand, 4 critical hit, 5 magic critical hit */
    public ClientboundAnimatePacket(Entity entity, int action) {
        this.id = entity.m_19879_();
        this.action = action;
    }

    @Override
    public String toString() {
        return "ClientboundAnimatePacket[id=" + id + ", action=" + action + "]";
    }
}
