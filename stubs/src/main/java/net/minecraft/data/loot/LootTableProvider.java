// Stand-in for Minecraft's LootTableProvider: runs its sub-providers and writes each table to data/<ns>/loot_tables/<path>.json.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import standin.DataJson;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = List.copyOf(subProviders);
    }

    @Override
    public void run() {
        Map<ResourceLocation, com.google.gson.JsonObject> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().m_245126_((id, builder) -> {
                if (tables.put(id, builder.json(entry.paramSet().name(), id)) != null) {
                    throw new IllegalStateException("Duplicate loot table " + id);
                }
            });
        }
        // Only missing required ids are checked here, and the first one throws. Vanilla also
        // validates every table with a ValidationContext and reports all problems together before
        // failing.
        for (ResourceLocation required : requiredTables) {
            if (!tables.containsKey(required)) {
                throw new IllegalStateException("Missing built-in table: " + required);
            }
        }
        PackOutput.PathProvider paths = output.m_245269_(PackOutput.Target.DATA_PACK, "loot_tables");
        tables.forEach((id, json) -> DataJson.write(paths.m_245731_(id), json));
    }

    @Override
    public String m_6055_() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
