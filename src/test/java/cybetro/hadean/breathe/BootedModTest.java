package cybetro.hadean.breathe;

import org.junit.jupiter.api.BeforeAll;

import standin.Launcher;

/**
 * Base of the tests: boots the mod once per JVM through the stand-in host's launcher, the way
 * Forge loads it (mods.toml, @Mod construction, registration and setup events).
 */
public abstract class BootedModTest {
    @BeforeAll
    static void bootMod() {
        Launcher.boot();
    }
}
