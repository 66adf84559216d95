// Stand-in for Minecraft's ClientLevel: the client's level; in this one-JVM host it is built over the server level's world, so it sees the same blocks and entities.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Level server;

    /** A client level showing the given server level (same dimension). The server ticks the shared world; the client level does not. */
    public ClientLevel(Level server) {
        super(server.m_46472_(), true, RandomSource.m_216327_(), server);
        this.server = server;
    }

    /** The server level this client level shows. */
    public Level getServerLevel() {
        return server;
    }

    /** entitiesForRendering */
    public Iterable<Entity> m_104735_() {
        return getAllEntities();
    }

    /** addParticle: handed to the client's particle engine */
    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        Minecraft.m_91087_().f_91061_.m_107370_(options, x, y, z, xd, yd, zd);
    }
}
