// Stand-in for Minecraft's LootTable: its pools; written with the table's type and random sequence.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class LootTable {
    /** lootTable */
    public static Builder m_79147_() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();

        /** withPool */
        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        /** The table file: {"type", "pools", "random_sequence"} (no pools key when empty). */
        public JsonObject json(String type, ResourceLocation id) {
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            if (!pools.isEmpty()) {
                JsonArray array = new JsonArray();
                pools.forEach(p -> array.add(p.json()));
                json.add("pools", array);
            }
            json.addProperty("random_sequence", id.toString());
            return json;
        }
    }
}
