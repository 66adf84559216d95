// Stand-in for Minecraft's BlockLootSubProvider (with Forge's getKnownBlocks): block drops and vanilla's table helpers; every known block with a loot table needs one.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;
import standin.DataJson;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * Both arguments are ignored here. Vanilla keeps explosionResistant to leave out the
     * survives-explosion condition for those items, and keeps enabledFeatures to skip blocks that
     * are not enabled.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
    }

    /** generate: the subclass adds its tables */
    protected abstract void m_245660_();

    protected Iterable<Block> getKnownBlocks() {
        return ForgeRegistries.BLOCKS.getValues();
    }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        // Unlike vanilla, this loop checks every known block with no feature-flag filter. It also
        // does not skip a loot table id it has already emitted, so two blocks sharing one table
        // throw here because the second remove finds nothing.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = block.m_60589_();
            if (id.equals(ResourceLocation.withDefaultNamespace("empty"))) {
                continue;
            }
            LootTable.Builder table = map.remove(id);
            if (table == null) {
                throw new IllegalStateException(String.format("Missing loottable '%s' for '%s'", id, ForgeRegistries.BLOCKS.getKey(block)));
            }
            output.accept(id, table);
        }
        if (!map.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
        }
    }

    /** add(block, table) */
    protected void m_247577_(Block block, LootTable.Builder table) {
        map.put(block.m_60589_(), table);
    }

    /** add(block, factory) */
    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        m_247577_(block, factory.apply(block));
    }

    /** dropSelf: one of the block, if it survives the explosion */
    protected void m_245724_(Block block) {
        // The survives_explosion condition is always added here. Vanilla omits it when the item is
        // in the explosion-resistant set.
        m_247577_(block, LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block)).m_79080_(condition("minecraft:survives_explosion"))));
    }

    /** dropWhenSilkTouch: the block, only when mined with silk touch */
    protected void m_245644_(Block block) {
        m_247577_(block, LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block)).m_79080_(silkTouch())));
    }

    /** createOreDrop: the block with silk touch, otherwise the item with fortune's ore bonus and explosion decay */
    protected LootTable.Builder m_246109_(Block block, Item item) {
        JsonObject silk = LootItem.m_79579_(block).m_79080_(silkTouch()).json();
        JsonObject drop = LootItem.m_79579_(item)
                .m_79078_(LootItemConditionalFunction.of("minecraft:apply_bonus", json -> {
                    json.addProperty("enchantment", "minecraft:fortune");
                    json.addProperty("formula", "minecraft:ore_drops");
                }))
                .m_79078_(LootItemConditionalFunction.of("minecraft:explosion_decay", json -> { }))
                .json();
        JsonObject alternatives = new JsonObject();
        alternatives.addProperty("type", "minecraft:alternatives");
        JsonArray children = new JsonArray();
        children.add(silk);
        children.add(drop);
        alternatives.add("children", children);
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().entry(alternatives));
    }

    /** createNameableBlockEntityTable: the block, keeping its block entity's custom name */
    protected LootTable.Builder m_247334_(Block block) {
        // As in dropSelf, the survives_explosion condition is added regardless of explosion
        // resistance, unlike vanilla.
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_()
                .m_79076_(LootItem.m_79579_(block).m_79078_(LootItemConditionalFunction.of("minecraft:copy_name", json -> json.addProperty("source", "block_entity"))))
                .m_79080_(condition("minecraft:survives_explosion")));
    }

    /** createSlabItemTable: one slab, two from a double slab, with explosion decay */
    protected LootTable.Builder m_247233_(Block block) {
        String id = DataJson.id(Objects.requireNonNull(block));
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_()
                .m_79076_(LootItem.m_79579_(block)
                        .m_79078_(LootItemConditionalFunction.of("minecraft:set_count", json -> {
                            json.addProperty("count", 2.0F);
                            json.addProperty("add", false);
                            JsonObject properties = new JsonObject();
                            properties.addProperty("type", "double");
                            JsonObject state = new JsonObject();
                            state.addProperty("condition", "minecraft:block_state_property");
                            state.addProperty("block", id);
                            state.add("properties", properties);
                            JsonArray conditions = new JsonArray();
                            conditions.add(state);
                            json.add("conditions", conditions);
                        }))
                        .m_79078_(LootItemConditionalFunction.of("minecraft:explosion_decay", json -> { }))));
    }

    private static LootItemCondition.Builder condition(String name) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("condition", name);
            return json;
        };
    }

    private static LootItemCondition.Builder silkTouch() {
        return () -> {
            JsonObject levels = new JsonObject();
            levels.addProperty("min", 1);
            JsonObject enchantment = new JsonObject();
            enchantment.addProperty("enchantment", "minecraft:silk_touch");
            enchantment.add("levels", levels);
            JsonArray enchantments = new JsonArray();
            enchantments.add(enchantment);
            JsonObject predicate = new JsonObject();
            predicate.add("enchantments", enchantments);
            JsonObject json = new JsonObject();
            json.addProperty("condition", "minecraft:match_tool");
            json.add("predicate", predicate);
            return json;
        };
    }
}
