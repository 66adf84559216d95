// Stand-in for Forge's DatapackBuiltinEntriesProvider: runs each bootstrap of a RegistrySetBuilder and writes every entry as JSON under data/<ns>/<registry>/.
package net.minecraftforge.common.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import standin.DataJson;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final Set<String> modIds;
    /** Every entry the bootstraps registered, in order. */
    private final List<Map.Entry<ResourceKey<?>, Object>> entries = new ArrayList<>();
    private final HolderLookup.Provider registryProvider = new HolderLookup.Provider();

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.modIds = modIds;
        registryProvider.addAll(registries.join());
        for (RegistrySetBuilder.Entry<?> entry : builder.entries()) {
            bootstrap(entry);
        }
    }

    private <T> void bootstrap(RegistrySetBuilder.Entry<T> entry) {
        entry.bootstrap().m_254882_(new BootstapContext<T>() {
            @Override
            public void m_255272_(ResourceKey<T> key, T value) {
                // Vanilla's registry builder reports a second registration of the same key as a
                // duplicate error, but this stub keeps both entries and writes both.
                entries.add(Map.entry(key, value));
                registryProvider.add(key);
            }

            @Override
            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
                return new HolderGetter<S>() {
                    @Override
                    public Holder.Reference<S> m_255043_(ResourceKey<S> key) {
                        // Vanilla fails the build for a key that is looked up but never
                        // registered, but this getter hands out a holder for any key unchecked.
                        return new Holder.Reference<>(key);
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public HolderSet.Named<S> m_254956_(TagKey<S> tag) {
                        return new HolderSet.Named<>(tag);
                    }
                };
            }
        });
    }

    /** The lookup holding the given registries plus every entry the bootstraps made. */
    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return CompletableFuture.completedFuture(registryProvider);
    }

    @Override
    public void run() {
        for (Map.Entry<ResourceKey<?>, Object> entry : entries) {
            ResourceLocation id = entry.getKey().m_135782_();
            if (!modIds.contains(id.m_135827_())) {
                continue;
            }
            // Vanilla registries sit under their path (worldgen/structure), others under namespace/path (forge/biome_modifier).
            ResourceLocation registry = entry.getKey().m_211136_();
            String dir = registry.m_135827_().equals("minecraft") ? registry.m_135815_() : registry.m_135827_() + "/" + registry.m_135815_();
            Path file = output.m_245269_(PackOutput.Target.DATA_PACK, dir).m_245731_(id);
            DataJson.write(file, DataJson.tree(entry.getValue()));
        }
    }

    @Override
    public String m_6055_() {
        return "Datapack registries";
    }
}
