// Stand-in for Minecraft's LootContextParamSets: the kinds of loot table datagen writes.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    /** CHEST */
    public static final LootContextParamSet f_81411_ = new LootContextParamSet("minecraft:chest");
    /** ENTITY */
    public static final LootContextParamSet f_81415_ = new LootContextParamSet("minecraft:entity");
    /** BLOCK */
    public static final LootContextParamSet f_81421_ = new LootContextParamSet("minecraft:block");
}
