// Replacement for cybetro.lib's MiscUtil: sends animation start/stop messages to the players tracking an entity.
package cybetro.lib.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;

import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.network.AnimationPacket;
import cybetro.lib.network.VLNetwork;

public class MiscUtil {
    public static final int START = 0;
    public static final int START_IF_STOPPED = 1;
    public static final int STOP = 2;

    /** action 0 starts, 1 starts if stopped, 2 stops; sent from a server level only (a client call does nothing). */
    public static void sendAnimationPacket(Entity entity, int action, int animationId) {
        if (entity.m_9236_() instanceof ServerLevel) {
            VLNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity),
                    new AnimationPacket(entity.m_19879_(), action, animationId));
        }
    }

    /** What an animation message does where it arrives: acts on the animation's state at the entity's tick count. */
    public static void applyAnimation(Entity entity, CybetroAnimation animation, int action) {
        switch (action) {
            case START -> animation.getState().m_216977_(entity.f_19797_);
            case START_IF_STOPPED -> animation.getState().m_216982_(entity.f_19797_);
            case STOP -> animation.getState().m_216973_();
            default -> throw new IllegalArgumentException("Unknown animation action " + action);
        }
    }
}
