// Stand-in for Minecraft's LootItem: a pool entry that drops an item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import net.minecraft.world.level.ItemLike;
import standin.DataJson;

public class LootItem extends LootPoolSingletonContainer {
    private LootItem() {
    }

    /** lootTableItem */
    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        // The entry keeps only the item's id string, where Minecraft's entry keeps the Item
        // itself.
        return new ItemBuilder(DataJson.id(item));
    }

    static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final String name;

        ItemBuilder(String name) {
            this.name = name;
        }

        @Override
        protected ItemBuilder m_6897_() {
            return this;
        }

        @Override
        protected void write(JsonObject json) {
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", name);
        }
    }
}
