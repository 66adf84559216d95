/*
 * Sets up one Forge network channel and registers the single packet it carries, which travels from
 * client to server only.
 */
package cybetro.hadean.breathe.init;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import cybetro.hadean.breathe.network.DemonModePacket;

public class ModNetwork {
    public static final String PROTOCOL_VERSION = "1.0";
    /**
     * Both acceptance predicates compare against the same literal, so a peer reporting any version
     * other than "1.0" is refused. Change PROTOCOL_VERSION whenever a packet's encoding changes.
     */
    public static SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "main"),
            () -> PROTOCOL_VERSION,  // Protocol version of this side
            PROTOCOL_VERSION::equals, // Client's acceptance of the server version
            PROTOCOL_VERSION::equals // Server's acceptance of the client version
    );

    /**
     * Holds the next message index; init must run only once, because each call takes the next
     * index.
     */
    private static int id = 0;

    public static void init() {
        CHANNEL.registerMessage(
                id++,
                DemonModePacket.class,
                DemonModePacket::encode,
                DemonModePacket::decode,
                DemonModePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
    }
}
