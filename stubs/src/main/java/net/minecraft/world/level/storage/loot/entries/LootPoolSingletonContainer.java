// Stand-in for Minecraft's LootPoolSingletonContainer: a pool entry of one kind of drop, with weight and functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        /**
         * This builder has no setQuality as Minecraft's does, so the entries it writes never carry
         * a quality field.
         */
        private int weight = 1;
        private final JsonArray functions = new JsonArray();

        /** setWeight */
        public T m_79707_(int weight) {
            this.weight = weight;
            return m_6897_();
        }

        /** apply */
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.json());
            return m_6897_();
        }

        /** The entry's own fields (type, name). */
        protected abstract void write(JsonObject json);

        @Override
        public JsonObject json() {
            JsonObject json = new JsonObject();
            write(json);
            if (weight != 1) {
                json.addProperty("weight", weight);
            }
            if (!functions.isEmpty()) {
                json.add("functions", functions.deepCopy());
            }
            if (!conditions.isEmpty()) {
                json.add("conditions", conditions.deepCopy());
            }
            return json;
        }
    }
}
