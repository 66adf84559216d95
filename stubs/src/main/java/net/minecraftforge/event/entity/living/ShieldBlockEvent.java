// Stand-in for Forge's ShieldBlockEvent: fired when a blocking entity's shield stops a hit; canceling lets the hit through.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ShieldBlockEvent extends LivingEvent {
    private final DamageSource source;
    private final float originalBlocked;

    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) {
        super(blocker);
        this.source = source;
        this.originalBlocked = blocked;
    }

    public DamageSource getDamageSource() {
        return source;
    }

    /** The damage the shield stopped, as the hit arrived. */
    public float getOriginalBlockedDamage() {
        return originalBlocked;
    }
}
