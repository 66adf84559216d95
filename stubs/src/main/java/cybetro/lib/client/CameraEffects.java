// Replacement for cybetro.lib's client camera effects: the shakes and zooms the client received, each active for its duration of game ticks.
package cybetro.lib.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

import cybetro.lib.network.CameraShakePacket;
import cybetro.lib.network.CameraZoomPacket;

public class CameraEffects {
    /** A received effect and the client level's game time when it arrived. */
    public record Received<P>(P packet, long gameTime) {
    }

    private static final List<Received<CameraShakePacket>> SHAKES = new ArrayList<>();
    private static final List<Received<CameraZoomPacket>> ZOOMS = new ArrayList<>();

    private static long now() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        return level == null ? 0L : level.m_46467_();
    }

    public static synchronized void addShake(CameraShakePacket packet) {
        SHAKES.add(new Received<>(packet, now()));
    }

    public static synchronized void addZoom(CameraZoomPacket packet) {
        ZOOMS.add(new Received<>(packet, now()));
    }

    /** The shakes still running (received less than their duration ago). */
    public static synchronized List<Received<CameraShakePacket>> shakes() {
        long now = now();
        SHAKES.removeIf(r -> now - r.gameTime() >= r.packet().duration());
        return List.copyOf(SHAKES);
    }

    /** The zooms still running (zooming in, holding, or easing out). */
    public static synchronized List<Received<CameraZoomPacket>> zooms() {
        long now = now();
        ZOOMS.removeIf(r -> now - r.gameTime() >= r.packet().inTime() + r.packet().holdTime()
                + Math.max(1, Math.round(1.0F / Math.max(0.01F, r.packet().outSpeed()))));
        return List.copyOf(ZOOMS);
    }
}
