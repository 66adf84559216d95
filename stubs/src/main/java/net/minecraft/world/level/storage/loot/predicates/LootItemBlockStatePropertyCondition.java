// Stand-in for Minecraft's LootItemBlockStatePropertyCondition: passes when the broken block's state has the given property values.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.block.Block;
import standin.DataJson;

public final class LootItemBlockStatePropertyCondition implements LootItemCondition {
    private LootItemBlockStatePropertyCondition() {
    }

    /** hasBlockStateProperties */
    public static Builder m_81769_(Block block) {
        return new Builder(block);
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private StatePropertiesPredicate.Builder properties;

        Builder(Block block) {
            this.block = block;
        }

        /** setProperties */
        public Builder m_81784_(StatePropertiesPredicate.Builder properties) {
            this.properties = properties;
            return this;
        }

        /**
         * Minecraft's builder has no json(); it builds a condition that the loot table serializer
         * writes, while this stub writes the JSON itself.
         */
        @Override
        public JsonObject json() {
            JsonObject json = new JsonObject();
            json.addProperty("condition", "minecraft:block_state_property");
            json.addProperty("block", DataJson.id(block));
            if (properties != null) {
                json.add("properties", properties.json());
            }
            return json;
        }
    }
}
