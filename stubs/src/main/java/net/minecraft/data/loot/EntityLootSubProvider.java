// Stand-in for Minecraft's EntityLootSubProvider (with Forge's getKnownEntityTypes): entity drops; every known non-MISC type needs a table.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class EntityLootSubProvider implements LootTableSubProvider {
    private final Map<EntityType<?>, LootTable.Builder> tables = new HashMap<>();

    protected EntityLootSubProvider(FeatureFlagSet enabledFeatures) {
    }

    /** generate: the subclass adds its tables */
    public abstract void m_246942_();

    /** add */
    protected void m_245309_(EntityType<?> type, LootTable.Builder table) {
        tables.put(type, table);
    }

    protected Stream<EntityType<?>> getKnownEntityTypes() {
        return ForgeRegistries.ENTITY_TYPES.getValues().stream();
    }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_246942_();
        getKnownEntityTypes().forEach(type -> {
            LootTable.Builder table = tables.remove(type);
            ResourceLocation id = type.m_20677_();
            // Every MISC type must have no table here. Vanilla's canHaveLootTable exempts the
            // player, armor stand, iron golem, snow golem and villager, which do get tables.
            if (type.m_20674_() == MobCategory.MISC) {
                if (table != null) {
                    throw new IllegalStateException("Weird loottable '" + id + "' for '" + type + "', not a LivingEntity so should not have loot");
                }
            } else if (table == null) {
                throw new IllegalStateException("Missing loottable '" + id + "' for '" + type + "'");
            } else {
                output.accept(id, table);
            }
        });
        if (!tables.isEmpty()) {
            throw new IllegalStateException("Created loot tables for entities not supported by datapack: " + tables.keySet());
        }
    }
}
