// Stand-in for Minecraft's AbstractCriterionTriggerInstance: a trigger id with its conditions as written in advancement files.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance implements CriterionTriggerInstance {
    private final ResourceLocation criterion;
    private final JsonObject conditions;

    protected AbstractCriterionTriggerInstance(ResourceLocation criterion, JsonObject conditions) {
        this.criterion = criterion;
        this.conditions = conditions;
    }

    @Override
    public ResourceLocation m_7294_() {
        return criterion;
    }

    /**
     * The game's serializeToJson takes a serialization context and writes the player predicate;
     * this stub takes none and returns a copy of the prebuilt conditions.
     */
    @Override
    public JsonObject m_7683_() {
        return conditions.deepCopy();
    }

    /** An entity condition list: [{"condition": "minecraft:entity_properties", "entity": "this", "predicate": ...}] */
    static JsonArray entityProperties(JsonObject predicate) {
        JsonObject condition = new JsonObject();
        condition.addProperty("condition", "minecraft:entity_properties");
        condition.addProperty("entity", "this");
        condition.add("predicate", predicate);
        JsonArray list = new JsonArray();
        list.add(condition);
        return list;
    }

    /** An item predicate {"items": [id]} */
    static JsonObject items(String id) {
        JsonObject predicate = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(id);
        predicate.add("items", ids);
        return predicate;
    }
}
