// Replacement for cybetro.lib's animation message: tells clients to start, start-if-stopped or stop one animation of an entity.
package cybetro.lib.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

import cybetro.lib.animation.CybetroAnimatable;
import cybetro.lib.util.MiscUtil;

public record AnimationPacket(int entityId, int action, int animationId) {
    public static void encode(AnimationPacket packet, FriendlyByteBuf buffer) {
        buffer.writeInt(packet.entityId);
        buffer.writeInt(packet.action);
        buffer.writeInt(packet.animationId);
    }

    public static AnimationPacket decode(FriendlyByteBuf buffer) {
        return new AnimationPacket(buffer.readInt(), buffer.readInt(), buffer.readInt());
    }

    /** On the client: finds the entity in the client level and acts on that animation's state. */
    public static void handle(AnimationPacket packet, Supplier<NetworkEvent.Context> context) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            Entity entity = level.m_6815_(packet.entityId);
            if (entity instanceof CybetroAnimatable animatable
                    && packet.animationId >= 0 && packet.animationId < animatable.getAnimations().size()) {
                MiscUtil.applyAnimation(entity, animatable.getAnimations().get(packet.animationId), packet.action);
            }
        }
        context.get().setPacketHandled(true);
    }
}
