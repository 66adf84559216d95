// Replacement for cybetro.lib's camera zoom message: a zoom-in, hold and zoom-out of the client's field of view near a point.
package cybetro.lib.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import cybetro.lib.client.CameraEffects;

/**
 * zoomIn: the field of view factor reached; inTime: ticks to reach it; amount: the extra offset held;
 * holdTime: ticks held; outSpeed: how fast it eases back (read from the callers' argument order).
 */
public record CameraZoomPacket(double x, double y, double z, double radius, float zoomIn, int inTime, float amount,
        int holdTime, float outSpeed) {
    public static void encode(CameraZoomPacket packet, FriendlyByteBuf buffer) {
        buffer.writeDouble(packet.x);
        buffer.writeDouble(packet.y);
        buffer.writeDouble(packet.z);
        buffer.writeDouble(packet.radius);
        buffer.writeFloat(packet.zoomIn);
        buffer.writeInt(packet.inTime);
        buffer.writeFloat(packet.amount);
        buffer.writeInt(packet.holdTime);
        buffer.writeFloat(packet.outSpeed);
    }

    public static CameraZoomPacket decode(FriendlyByteBuf buffer) {
        return new CameraZoomPacket(buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(),
                buffer.readFloat(), buffer.readInt(), buffer.readFloat(), buffer.readInt(), buffer.readFloat());
    }

    public static void handle(CameraZoomPacket packet, Supplier<NetworkEvent.Context> context) {
        CameraEffects.addZoom(packet);
        context.get().setPacketHandled(true);
    }
}
