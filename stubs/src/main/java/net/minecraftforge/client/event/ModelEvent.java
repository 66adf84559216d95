// Stand-in for Forge's ModelEvent: here only RegisterAdditional, fired on the mod bus so mods name extra models to bake.
package net.minecraftforge.client.event;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public abstract class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent {
        private final Set<ResourceLocation> models;

        public RegisterAdditional(Set<ResourceLocation> models) {
            this.models = models;
        }

        /** Adds a model to bake that no item or block state names. */
        public void register(ResourceLocation model) {
            models.add(model);
        }
    }
}
