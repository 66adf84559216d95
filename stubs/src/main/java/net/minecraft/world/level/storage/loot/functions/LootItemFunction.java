// Stand-in for Minecraft's LootItemFunction: a change to dropped items; its Builder gives the function's data.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    interface Builder {
        /** The function as written in a loot table. */
        JsonObject json();
    }
}
