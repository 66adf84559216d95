// Replacement for cybetro.lib's CybetroAnimatable: an entity with a list of animations that it plays, replays and stops.
package cybetro.lib.animation;

import java.util.List;

import net.minecraft.world.entity.Entity;

import cybetro.lib.util.MiscUtil;

/**
 * On the server the default methods send the animation packet to the players tracking the entity;
 * on the client they act on the animation's AnimationState directly.
 */
public interface CybetroAnimatable {
    List<CybetroAnimation> getAnimations();

    default void playAnimation(Entity entity, CybetroAnimation animation) {
        if (shouldPlayAnimation(entity, animation)) {
            apply(entity, animation, MiscUtil.START);
        }
    }

    default void playAnimationIfStopped(Entity entity, CybetroAnimation animation) {
        if (shouldPlayAnimation(entity, animation)) {
            apply(entity, animation, MiscUtil.START_IF_STOPPED);
        }
    }

    default void stopAnimation(Entity entity, CybetroAnimation animation) {
        apply(entity, animation, MiscUtil.STOP);
    }

    /** Whether play calls go through: by default while the entity is alive. */
    default boolean shouldPlayAnimation(Entity entity, CybetroAnimation animation) {
        return entity.m_6084_();
    }

    private static void apply(Entity entity, CybetroAnimation animation, int action) {
        if (entity.m_9236_().f_46443_) {
            MiscUtil.applyAnimation(entity, animation, action);
        } else {
            MiscUtil.sendAnimationPacket(entity, action, animation.getId());
        }
    }
}
