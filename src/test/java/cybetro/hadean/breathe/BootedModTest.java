package cybetro.hadean.breathe;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;

import standin.Launcher;

/**
 * Base of the tests: boots the mod once per JVM through the stand-in host's launcher, the way
 * Forge loads it (mods.toml, @Mod construction, registration and setup events), and gives tests a
 * fresh ticking server level with a player in it.
 */
public abstract class BootedModTest {
    @BeforeAll
    static void bootMod() {
        Launcher.boot();
    }

    /** A new world: a server level with a floor (top at y 0) and a survival player at (0.5, 0, 0.5). */
    protected static ServerLevel newWorld() {
        return Launcher.startServer();
    }

    protected static ServerPlayer player() {
        return Launcher.player();
    }

    /** Runs n game ticks of the host: queued network work, the server level, the client. */
    protected static void tick(int n) {
        for (int i = 0; i < n; i++) {
            Launcher.tick();
        }
    }
}
