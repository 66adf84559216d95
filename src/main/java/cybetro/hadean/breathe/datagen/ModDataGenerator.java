/*
 * Fills a data run with this mod's providers when Forge's GatherDataEvent reaches the mod bus. The
 * pack output, existing-file helper and lookup future are read from the event once and shared by
 * the providers that take them. Server data (registry entries, recipes, loot, tags, advancements)
 * is gated on includeServer, and client assets (block states, item models, particles, sounds) on
 * includeClient, so a run that asks for only one side writes nothing for the other.
 */
package cybetro.hadean.breathe.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ForgeAdvancementProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import cybetro.hadean.breathe.datagen.provider.ModParticleDescriptionProvider;
import cybetro.hadean.breathe.datagen.provider.ModRecipeProvider;
import cybetro.hadean.breathe.datagen.provider.ModRegistryProvider;
import cybetro.hadean.breathe.datagen.provider.ModSoundDefinitionsProvider;
import cybetro.hadean.breathe.datagen.provider.advancement.ModAdvancementGenerator;
import cybetro.hadean.breathe.datagen.provider.loot.ModLootTableProvider;
import cybetro.hadean.breathe.datagen.provider.model.ModBlockStateProvider;
import cybetro.hadean.breathe.datagen.provider.model.ModItemModelProvider;
import cybetro.hadean.breathe.datagen.provider.tag.ModBlockTagsProvider;
import cybetro.hadean.breathe.datagen.provider.tag.ModDamageTypeTagsProvider;
import cybetro.hadean.breathe.datagen.provider.tag.ModEntityTypeTagsProvider;

/**
 * Adds every data provider to a data run. The damage type tags take the lookup that holds the
 * registry provider's entries, so they can name hadean_fire.
 */
@Mod.EventBusSubscriber(modid = "hadean_breathe", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModDataGenerator {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper helper = event.getExistingFileHelper();
        // A future, not a finished lookup: it is handed to the providers unresolved.
        CompletableFuture<HolderLookup.Provider> lookup = event.getLookupProvider();

        // Kept in a variable because the damage type tags below are built from its lookup, so it
        // has to be created before them.
        ModRegistryProvider registries = generator.addProvider(event.includeServer(), new ModRegistryProvider(output, lookup));
        generator.addProvider(event.includeServer(), new ModRecipeProvider(output));
        generator.addProvider(event.includeServer(), ModLootTableProvider.create(output));
        generator.addProvider(event.includeServer(), new ModBlockTagsProvider(output, lookup, helper));
        generator.addProvider(event.includeServer(), new ModEntityTypeTagsProvider(output, lookup, helper));
        // Giving this provider the event's plain lookup instead would leave the tags unable to
        // name the mod's own damage type.
        generator.addProvider(event.includeServer(), new ModDamageTypeTagsProvider(output, registries.getRegistryProvider(), helper));
        // Forge's advancement provider is given a list holding the mod's single advancement
        // generator.
        generator.addProvider(event.includeServer(), new ForgeAdvancementProvider(output, lookup, helper, List.of(new ModAdvancementGenerator())));
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, helper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, helper));
        generator.addProvider(event.includeClient(), new ModParticleDescriptionProvider(output, helper));
        generator.addProvider(event.includeClient(), new ModSoundDefinitionsProvider(output, helper));
    }
}
