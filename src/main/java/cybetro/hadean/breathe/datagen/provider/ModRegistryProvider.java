/*
 * Collects the mod's bootstrapped data-driven registry entries into one RegistrySetBuilder and
 * hands it to Forge's datapack provider, so data generation writes them out as JSON. The builder
 * is static, built once when the class loads and shared by every provider instance.
 */
package cybetro.hadean.breathe.datagen.provider;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;

import cybetro.hadean.breathe.init.ModBiomeModifier;
import cybetro.hadean.breathe.init.ModConfiguredFeature;
import cybetro.hadean.breathe.init.ModDamageType;
import cybetro.hadean.breathe.init.ModPlacedFeature;
import cybetro.hadean.breathe.init.ModStructure;
import cybetro.hadean.breathe.init.ModStructureSet;
import cybetro.hadean.breathe.init.ModTemplatePool;

public class ModRegistryProvider extends DatapackBuiltinEntriesProvider {

    /**
     * Each chained call ties one registry key to a bootstrap method that registers entries into
     * it. BIOME_MODIFIERS is the only key taken from ForgeRegistries rather than Registries.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256911_, ModConfiguredFeature::bootstrap)
            .m_254916_(Registries.f_256988_, ModPlacedFeature::bootstrap)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifier::bootstrap)
            .m_254916_(Registries.f_256944_, ModStructure::bootstrap)
            .m_254916_(Registries.f_256998_, ModStructureSet::bootstrap)
            .m_254916_(Registries.f_256948_, ModTemplatePool::bootstrap)
            .m_254916_(Registries.f_268580_, ModDamageType::bootstrap);

    public ModRegistryProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // The namespace set limits output to entries under minecraft or hadean_breathe, so entries
        // from other namespaces in the lookup are not written.
        super(output, registries, BUILDER, Set.of("minecraft", "hadean_breathe"));
    }
}
