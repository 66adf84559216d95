// Stand-in for Minecraft's EnchantWithLevelsFunction: enchants the stack as an enchanting table would at the given levels.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Only writes this function's JSON entry, unlike the real class, which enchants the stack when
 * loot is rolled.
 */
public class EnchantWithLevelsFunction extends LootItemConditionalFunction {
    private EnchantWithLevelsFunction() {
    }

    /** enchantWithLevels */
    public static Builder m_165196_(NumberProvider levels) {
        return new Builder(levels);
    }

    public static class Builder extends LootItemConditionalFunction.Builder<Builder> {
        private final NumberProvider levels;
        private boolean treasure;

        Builder(NumberProvider levels) {
            this.levels = levels;
        }

        /** allowTreasure */
        public Builder m_80499_() {
            this.treasure = true;
            return this;
        }

        @Override
        protected Builder m_6477_() {
            return this;
        }

        @Override
        protected void write(JsonObject json) {
            json.addProperty("function", "minecraft:enchant_with_levels");
            json.add("levels", levels.json());
            json.addProperty("treasure", treasure);
        }
    }
}
