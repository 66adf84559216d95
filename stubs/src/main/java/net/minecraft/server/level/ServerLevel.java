// Stand-in for Minecraft's ServerLevel: the server's level; ticks the world and records the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final List<PlacedStructure> structures = new ArrayList<>();
    private static final double TRACKING_RANGE = 80.0D;
    private final Map<Entity, Set<ServerPlayer>> tracking = new HashMap<>();
    /** Every sendParticles call, in order (the client's particle engine reads these). */
    public final List<ServerLevel.ParticleCall> sentParticles = new ArrayList<>();

    public ServerLevel(ResourceKey<Level> dimension, long seed) {
        super(dimension, false, RandomSource.m_216335_(seed), new Level.Storage());
    }

    /** tick: one game tick of the world */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        tickWorld();
        updateTracking();
    }

    /**
     * The chunk map's part: a player within TRACKING_RANGE of an entity starts seeing it
     * (startSeenByPlayer), and stops when it moves away or either is removed.
     */
    private void updateTracking() {
        List<ServerPlayer> players = m_6907_();
        for (Entity entity : new ArrayList<>(tracking.keySet())) {
            Set<ServerPlayer> seenBy = tracking.get(entity);
            for (ServerPlayer player : new ArrayList<>(seenBy)) {
                if (entity.m_213877_() || player.m_213877_() || entity.m_20280_(player) > TRACKING_RANGE * TRACKING_RANGE) {
                    seenBy.remove(player);
                    entity.m_6452_(player);
                }
            }
            if (entity.m_213877_()) {
                tracking.remove(entity);
            }
        }
        for (Entity entity : getAllEntities()) {
            for (ServerPlayer player : players) {
                if (entity != player && entity.m_20280_(player) <= TRACKING_RANGE * TRACKING_RANGE
                        && tracking.computeIfAbsent(entity, e -> new HashSet<>()).add(player)) {
                    entity.m_6457_(player);
                }
            }
        }
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    /** getChunkSource */
    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    /** getEntity(uuid) */
    public Entity m_8791_(UUID uuid) {
        return entityByUuid(uuid);
    }

    /** players: the server players in this level */
    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Player p : super.m_6907_()) {
            if (p instanceof ServerPlayer sp) {
                list.add(sp);
            }
        }
        return list;
    }

    /** sendParticles: recorded; returns how many players are within 32 blocks to see them */
    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double xDist, double yDist,
                                                   double zDist, double speed) {
        sentParticles.add(new ServerLevel.ParticleCall(options, x, y, z, count, xDist, yDist, zDist, speed));
        int seen = 0;
        for (ServerPlayer player : m_6907_()) {
            if (player.m_20275_(x, y, z) < 32.0D * 32.0D) {
                seen++;
            }
        }
        return seen;
    }

    /** Puts a structure of the given kind at the position (what world generation would have made). */
    public void placeStructure(Structure structure, BlockPos pos) {
        structures.add(new PlacedStructure(structure, pos.m_7949_()));
    }

    /** findNearestMapStructure: the nearest placed structure in the tag within radius chunks, or null */
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos from, int radius, boolean skipKnownStructures) {
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        double reach = radius * 16.0D;
        for (PlacedStructure placed : structures) {
            if (!placed.structure().is(tag)) {
                continue;
            }
            double dx = placed.pos().m_123341_() - from.m_123341_();
            double dz = placed.pos().m_123343_() - from.m_123343_();
            double dist = dx * dx + dz * dz;
            if (dist <= reach * reach && dist < bestDist) {
                bestDist = dist;
                best = placed.pos();
            }
        }
        return best;
    }

    private record PlacedStructure(Structure structure, BlockPos pos) {
    }

    public record ParticleCall(ParticleOptions options, double x, double y, double z, int count, double xDist, double yDist,
                               double zDist, double speed) {
    }
}
