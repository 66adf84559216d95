package cybetro.hadean.breathe.datagen.provider.loot;

import java.util.List;
import java.util.Set;

import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/**
 * Joins the block, entity and chest loot sub-providers into one loot table provider. It sits in
 * this package because the block and entity sub-providers have protected constructors.
 */
public class ModLootTableProvider {
    public static LootTableProvider create(PackOutput output) {
        return new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(ModBlockLootSubProvider::new, LootContextParamSets.f_81421_),
                new LootTableProvider.SubProviderEntry(ModEntityLootSubProvider::new, LootContextParamSets.f_81415_),
                new LootTableProvider.SubProviderEntry(ModChestLootSubProvider::new, LootContextParamSets.f_81411_)));
    }
}
