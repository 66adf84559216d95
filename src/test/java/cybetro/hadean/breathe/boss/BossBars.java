package cybetro.hadean.breathe.boss;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;

/** What the client's boss overlay holds (its bar map is package-private in the host). */
final class BossBars {
    private BossBars() {
    }

    static boolean shownOnClient(UUID barId) {
        try {
            Field events = BossHealthOverlay.class.getDeclaredField("f_93699_");
            events.setAccessible(true);
            return ((Map<?, ?>) events.get(Minecraft.m_91087_().f_91065_.m_93090_())).containsKey(barId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
