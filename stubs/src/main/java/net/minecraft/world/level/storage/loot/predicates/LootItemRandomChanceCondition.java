// Stand-in for Minecraft's LootItemRandomChanceCondition: passes with the given chance.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

public final class LootItemRandomChanceCondition implements LootItemCondition {
    private LootItemRandomChanceCondition() {
    }

    /** randomChance */
    public static LootItemCondition.Builder m_81927_(float chance) {
        // Minecraft's builder yields a condition object, not its JSON.
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("condition", "minecraft:random_chance");
            json.addProperty("chance", chance);
            return json;
        };
    }
}
