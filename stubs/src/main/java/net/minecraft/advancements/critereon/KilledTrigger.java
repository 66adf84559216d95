// Stand-in for Minecraft's KilledTrigger: the player kills an entity.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/**
 * Only holds criterion JSON; unlike Minecraft's class, it has no trigger method.
 */
public class KilledTrigger {
    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        private TriggerInstance(JsonObject conditions) {
            super(new ResourceLocation("minecraft", "player_killed_entity"), conditions);
        }

        /** playerKilledEntity */
        public static TriggerInstance m_48134_(EntityPredicate.Builder entity) {
            JsonObject conditions = new JsonObject();
            conditions.add("entity", entityProperties(entity.json.deepCopy()));
            return new TriggerInstance(conditions);
        }
    }
}
