// Stand-in for Forge's SimpleChannel: indexed messages; sending encodes to a FriendlyByteBuf, decodes it and hands the copy to the handler in this JVM.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Sending runs the handler at once on the calling thread, unlike Forge, where the message crosses
 * the connection and its handler starts on a network thread.
 */
public class SimpleChannel {
    private record Message<MSG>(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
    }

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
            Optional<NetworkDirection> networkDirection) {
        if (byIndex.containsKey(index)) {
            throw new IllegalArgumentException("Message index " + index + " already used on channel " + name);
        }
        Message<MSG> message = new Message<>(index, messageType, encoder, decoder, messageConsumer, networkDirection);
        byIndex.put(index, message);
        byType.put(messageType, message);
    }

    /** The message classes registered on this channel (the host lists them). */
    public java.util.Set<Class<?>> getMessageTypes() {
        return java.util.Collections.unmodifiableSet(byType.keySet());
    }

    /** From the client: the message reaches the server as sent by the player the client plays as. */
    public <MSG> void sendToServer(MSG message) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player == null ? null : player.getServerPlayer()));
    }

    /** From the server: the message reaches the client when the target includes the player the client plays as. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        // Reaches only the player the local client plays as, unlike Forge, which sends to every
        // connected player the target includes.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null && target.includes(player.getServerPlayer())) {
            deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
        }
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkEvent.Context context) {
        Message<MSG> entry = (Message<MSG>) byType.get(message.getClass());
        if (entry == null) {
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + name);
        }
        if (entry.direction().isPresent() && entry.direction().get() != context.getDirection()) {
            throw new IllegalStateException("Message " + message.getClass().getName() + " may only travel " + entry.direction().get());
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeInt(entry.index());
        entry.encoder().accept(message, buffer);
        Message<MSG> received = (Message<MSG>) byIndex.get(buffer.readInt());
        MSG copy = received.decoder().apply(buffer);
        if (buffer.readableBytes() > 0) {
            throw new IllegalStateException("Message " + message.getClass().getName() + " left " + buffer.readableBytes() + " bytes unread");
        }
        received.handler().accept(copy, () -> context);
    }
}
