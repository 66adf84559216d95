// Stand-in for Minecraft's SetItemCountFunction: sets the dropped stack's count.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    private SetItemCountFunction() {
    }

    /** setCount */
    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider count) {
        // Minecraft also offers a setCount overload that adds to the stack; here the count is
        // always set, never added.
        return new Simple(json -> {
            json.addProperty("function", "minecraft:set_count");
            json.add("count", count.json());
            json.addProperty("add", false);
        });
    }
}
