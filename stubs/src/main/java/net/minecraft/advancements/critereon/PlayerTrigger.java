// Stand-in for Minecraft's PlayerTrigger: the player's location trigger.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/**
 * Only holds criterion JSON; unlike Minecraft's class, it has no trigger method.
 */
public class PlayerTrigger {
    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        private TriggerInstance(ResourceLocation criterion, JsonObject conditions) {
            super(criterion, conditions);
        }

        /** located: the player stands where the predicate says */
        public static TriggerInstance m_222635_(LocationPredicate location) {
            JsonObject predicate = new JsonObject();
            predicate.add("location", location.json.deepCopy());
            JsonObject conditions = new JsonObject();
            conditions.add("player", entityProperties(predicate));
            return new TriggerInstance(new ResourceLocation("minecraft", "location"), conditions);
        }
    }
}
