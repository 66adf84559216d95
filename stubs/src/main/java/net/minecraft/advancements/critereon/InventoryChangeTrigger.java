// Stand-in for Minecraft's InventoryChangeTrigger: the player holds items.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import standin.DataJson;

/**
 * Only holds criterion JSON; Minecraft's class also fires on inventory changes, this has no
 * trigger method.
 */
public class InventoryChangeTrigger {
    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        private TriggerInstance(JsonObject conditions) {
            super(new ResourceLocation("minecraft", "inventory_changed"), conditions);
        }

        /** hasItems: one item predicate per item, all held at once */
        public static TriggerInstance m_43199_(ItemLike... items) {
            JsonArray predicates = new JsonArray();
            for (ItemLike item : items) {
                predicates.add(items(DataJson.id(item.m_5456_())));
            }
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            return new TriggerInstance(conditions);
        }
    }
}
