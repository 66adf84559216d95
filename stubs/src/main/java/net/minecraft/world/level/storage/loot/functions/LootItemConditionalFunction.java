// Stand-in for Minecraft's LootItemConditionalFunction: a loot function that may carry its own conditions.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
        private final JsonArray conditions = new JsonArray();

        /** when */
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.json());
            return m_6477_();
        }

        /** getThis */
        protected abstract T m_6477_();

        /** The function's own fields. */
        protected abstract void write(JsonObject json);

        @Override
        public JsonObject json() {
            JsonObject json = new JsonObject();
            write(json);
            if (!conditions.isEmpty()) {
                json.add("conditions", conditions.deepCopy());
            }
            return json;
        }
    }

    /** A function whose fields are fixed when it is made. */
    static final class Simple extends Builder<Simple> {
        private final java.util.function.Consumer<JsonObject> fields;

        Simple(java.util.function.Consumer<JsonObject> fields) {
            this.fields = fields;
        }

        @Override
        protected Simple m_6477_() {
            return this;
        }

        @Override
        protected void write(JsonObject json) {
            fields.accept(json);
        }
    }

    /** A function of the given id and fields, for the host's own tables. */
    public static LootItemFunction.Builder of(String function, java.util.function.Consumer<JsonObject> fields) {
        return new Simple(json -> {
            json.addProperty("function", function);
            fields.accept(json);
        });
    }
}
