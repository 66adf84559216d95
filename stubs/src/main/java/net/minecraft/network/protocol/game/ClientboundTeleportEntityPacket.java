// Stand-in for Minecraft's ClientboundTeleportEntityPacket: tells clients an entity's exact position and rotation.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundTeleportEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final double x;
    private final double y;
    private final double z;
    private final float yRot;
    private final float xRot;
    private final boolean onGround;

    public ClientboundTeleportEntityPacket(Entity entity) {
        this.id = entity.m_19879_();
        this.x = entity.m_20185_();
        this.y = entity.m_20186_();
        this.z = entity.m_20189_();
        // Rotations stay exact floats; Minecraft packs each into a byte of 1/256 turns.
        this.yRot = entity.m_146908_();
        this.xRot = entity.m_146909_();
        this.onGround = entity.m_20096_();
    }

    @Override
    public String toString() {
        return "ClientboundTeleportEntityPacket[id=" + id + ", " + x + ", " + y + ", " + z + ", " + yRot + ", " + xRot + ", " + onGround + "]";
    }
}
