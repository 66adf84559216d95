// Stand-in for Minecraft's LootContextParamSet: the kind of loot table (block, entity, chest), by its name.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
    private final String name;

    LootContextParamSet(String name) {
        this.name = name;
    }

    /** The table type written in the file, e.g. minecraft:block. */
    public String name() {
        return name;
    }
}
