// Replacement for cybetro.lib's camera shake message: a shake of some strength and duration from a point, for the client's camera.
package cybetro.lib.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import cybetro.lib.client.CameraEffects;

public record CameraShakePacket(double x, double y, double z, double radius, float strength, int duration) {
    public static void encode(CameraShakePacket packet, FriendlyByteBuf buffer) {
        buffer.writeDouble(packet.x);
        buffer.writeDouble(packet.y);
        buffer.writeDouble(packet.z);
        buffer.writeDouble(packet.radius);
        buffer.writeFloat(packet.strength);
        buffer.writeInt(packet.duration);
    }

    public static CameraShakePacket decode(FriendlyByteBuf buffer) {
        return new CameraShakePacket(buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(),
                buffer.readFloat(), buffer.readInt());
    }

    public static void handle(CameraShakePacket packet, Supplier<NetworkEvent.Context> context) {
        CameraEffects.addShake(packet);
        context.get().setPacketHandled(true);
    }
}
