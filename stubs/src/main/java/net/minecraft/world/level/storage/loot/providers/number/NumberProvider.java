// Stand-in for Minecraft's NumberProvider: a number in loot data (constant or ranged), written as loot tables write it.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    /** The number as written in a loot table. */
    JsonElement json();
}
