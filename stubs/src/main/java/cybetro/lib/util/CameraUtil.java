// Replacement for cybetro.lib's CameraUtil: sends camera shakes and zooms to the players near a point.
package cybetro.lib.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

import cybetro.lib.network.CameraShakePacket;
import cybetro.lib.network.CameraZoomPacket;
import cybetro.lib.network.VLNetwork;

public class CameraUtil {
    /** On a server level, every player within radius of (x, y, z) gets the shake; on a client level nothing happens. */
    public static void sendCameraShakePacket(Level level, double x, double y, double z, double radius, float strength, int duration) {
        if (level instanceof ServerLevel serverLevel) {
            CameraShakePacket packet = new CameraShakePacket(x, y, z, radius, strength, duration);
            for (ServerPlayer player : serverLevel.m_6907_()) {
                if (player.m_20275_(x, y, z) <= radius * radius) {
                    VLNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
                }
            }
        }
    }

    /** As the shake: zoomIn, inTime, amount, holdTime and outSpeed go to every player within radius. */
    public static void sendCameraZoomPacket(Level level, double x, double y, double z, double radius, float zoomIn, int inTime,
            float amount, int holdTime, float outSpeed) {
        if (level instanceof ServerLevel serverLevel) {
            CameraZoomPacket packet = new CameraZoomPacket(x, y, z, radius, zoomIn, inTime, amount, holdTime, outSpeed);
            for (ServerPlayer player : serverLevel.m_6907_()) {
                if (player.m_20275_(x, y, z) <= radius * radius) {
                    VLNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
                }
            }
        }
    }
}
