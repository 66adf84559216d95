// Stand-in for Minecraft's ConsumeItemTrigger: the player eats or drinks an item.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import standin.DataJson;

/**
 * Only holds criterion JSON; unlike Minecraft's class, it has no trigger method.
 */
public class ConsumeItemTrigger {
    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        private TriggerInstance(JsonObject conditions) {
            super(new ResourceLocation("minecraft", "consume_item"), conditions);
        }

        /** usedItem */
        public static TriggerInstance m_23703_(ItemLike item) {
            JsonObject conditions = new JsonObject();
            conditions.add("item", items(DataJson.id(item.m_5456_())));
            return new TriggerInstance(conditions);
        }
    }
}
