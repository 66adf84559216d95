// Stand-in for Forge's LivingDropsEvent: fired on death with the item entities about to be dropped; canceling drops none.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent {
    private final DamageSource source;
    private final Collection<ItemEntity> drops;

    /** The looting level and whether a player hit the entity recently are Forge's too; no handler here reads them. */
    public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
        super(entity);
        this.source = source;
        this.drops = drops;
    }

    public DamageSource getSource() {
        return source;
    }

    /** The live collection: items added here are spawned by the host after the event. */
    public Collection<ItemEntity> getDrops() {
        return drops;
    }
}
