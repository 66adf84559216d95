// Stand-in for Minecraft's ServerChunkCache: here only the packet broadcast to players tracking an entity (recorded).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    private final ServerLevel level;
    /** Every packet broadcast about an entity, in order. */
    public final List<ServerChunkCache.Broadcast> broadcasts = new ArrayList<>();

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    /** broadcastAndSend: to the players tracking the entity and to the entity itself if a player */
    public void m_8394_(Entity entity, Packet<?> packet) {
        broadcasts.add(new ServerChunkCache.Broadcast(entity, packet, true));
    }

    public record Broadcast(Entity entity, Packet<?> packet, boolean includeSelf) {
    }
}
