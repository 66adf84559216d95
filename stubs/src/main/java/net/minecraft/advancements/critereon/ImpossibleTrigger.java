// Stand-in for Minecraft's ImpossibleTrigger: a criterion only granted by name.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class ImpossibleTrigger {
    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        public TriggerInstance() {
            super(new ResourceLocation("minecraft", "impossible"), new JsonObject());
        }
    }
}
