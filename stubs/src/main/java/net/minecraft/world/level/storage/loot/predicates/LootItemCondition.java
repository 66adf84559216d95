// Stand-in for Minecraft's LootItemCondition: a condition on loot; its Builder gives the condition's data.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

public interface LootItemCondition {
    interface Builder {
        /** The condition as written in a loot table. */
        JsonObject json();
    }
}
