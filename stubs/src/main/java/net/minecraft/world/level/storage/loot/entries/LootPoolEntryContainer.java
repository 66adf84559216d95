// Stand-in for Minecraft's LootPoolEntryContainer: one entry of a loot pool; its Builder gives the entry's data.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> {
        protected final JsonArray conditions = new JsonArray();

        /** when */
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.json());
            return m_6897_();
        }

        /** getThis */
        protected abstract T m_6897_();

        /** The entry as written in a loot pool. */
        public abstract JsonObject json();
    }
}
