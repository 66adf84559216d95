// Stand-in for Minecraft's GameRules: the world's rules (only the ones asked for), each with its vanilla default.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    /** RULE_MOBGRIEFING */
    public static final GameRules.Key<GameRules.BooleanValue> f_46132_ = new GameRules.Key<>("mobGriefing", true);

    private final Map<GameRules.Key<GameRules.BooleanValue>, GameRules.BooleanValue> booleans = new HashMap<>();

    /** getRule */
    public GameRules.BooleanValue m_46170_(GameRules.Key<GameRules.BooleanValue> key) {
        // Rules are made on first request with their default; vanilla creates every registered
        // rule when GameRules is built.
        return booleans.computeIfAbsent(key, k -> new GameRules.BooleanValue(k.defaultValue));
    }

    /** getBoolean */
    public boolean m_46207_(GameRules.Key<GameRules.BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    public static final class Key<T> {
        private final String id;
        private final boolean defaultValue;

        Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        /** get */
        public boolean m_46223_() {
            return value;
        }
    }
}
