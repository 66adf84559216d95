// Replacement for cybetro.lib's network channel: the server-to-client messages of the lib (animations, camera shake and zoom).
package cybetro.lib.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class VLNetwork {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("cybetrolib", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    private static boolean registered;

    /** Registers the messages once (the lib's mod class calls it while loading). */
    public static synchronized void init() {
        if (registered) {
            return;
        }
        registered = true;
        int id = 0;
        CHANNEL.registerMessage(id++, AnimationPacket.class, AnimationPacket::encode, AnimationPacket::decode,
                AnimationPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, CameraShakePacket.class, CameraShakePacket::encode, CameraShakePacket::decode,
                CameraShakePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, CameraZoomPacket.class, CameraZoomPacket::encode, CameraZoomPacket::decode,
                CameraZoomPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
