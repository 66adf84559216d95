// Replacement for cybetro.lib's CybetroAnimation: one named animation of an entity, its id (index in the owner's list) and its AnimationState.
package cybetro.lib.animation;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;

public class CybetroAnimation {
    private final ResourceLocation location;
    private final int id;
    private final AnimationState state = new AnimationState();

    private CybetroAnimation(ResourceLocation location, int id) {
        this.location = location;
        this.id = id;
    }

    /** A new animation of owner, added to the end of owner.getAnimations(); its id is its index there. */
    public static CybetroAnimation register(CybetroAnimatable owner, ResourceLocation location) {
        CybetroAnimation animation = new CybetroAnimation(location, owner.getAnimations().size());
        owner.getAnimations().add(animation);
        return animation;
    }

    public int getId() {
        return id;
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public AnimationState getState() {
        return state;
    }

    /** Starts the state at tickCount unless it is already running. */
    public void playIfStopped(int tickCount) {
        state.m_216982_(tickCount);
    }

    @Override
    public String toString() {
        return location + "#" + id;
    }
}
