// Stand-in for Minecraft's TagsProvider (with Forge's constructor): collects the tags a provider builds and writes each as {"values": [...]}.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;
import standin.DataJson;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput f_252539_;
    protected final ResourceKey<? extends Registry<T>> f_254716_;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    /** Each tag built so far with its entries ("id" or "#tag") in the order added. */
    private final Map<TagKey<T>, List<String>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registry, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.f_252539_ = output;
        this.f_254716_ = registry;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    /** addTags */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** tag: the builder of that tag */
    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag, t -> new ArrayList<>()));
    }

    /** Forge's tag folder: tags/blocks, tags/items, tags/entity_types...; tags/<path> for the other vanilla registries. */
    private String tagDir() {
        ResourceLocation registry = f_254716_.m_135782_();
        String path = registry.m_135815_();
        if (!registry.m_135827_().equals("minecraft")) {
            return "tags/" + registry.m_135827_() + "/" + path;
        }
        return switch (path) {
            case "block", "item", "fluid", "game_event" -> "tags/" + path + "s";
            case "entity_type" -> "tags/entity_types";
            default -> "tags/" + path;
        };
    }

    @Override
    public void run() {
        HolderLookup.Provider lookup = lookupProvider.join();
        m_6577_(lookup);
        // A direct entry must exist in the registry when the lookup holds that registry, as in vanilla.
        Set<ResourceLocation> known = lookup.ids(f_254716_.m_135782_());
        for (Map.Entry<TagKey<T>, List<String>> tag : builders.entrySet()) {
            JsonArray values = new JsonArray();
            for (String entry : tag.getValue()) {
                // Vanilla resolves the registry with lookupOrThrow, so it fails where this stub
                // skips the check on null. Vanilla also checks "#tag" entries against the built
                // tags, and Forge checks them against existing files too. Every missing reference
                // is listed in one error there, instead of throwing at the first.
                if (known != null && !entry.startsWith("#") && !known.contains(new ResourceLocation(entry))) {
                    throw new IllegalArgumentException("Couldn't define tag " + tag.getKey().f_203868_() + " as it is missing following references: " + entry);
                }
                values.add(entry);
            }
            JsonObject json = new JsonObject();
            json.add("values", values);
            DataJson.write(f_252539_.m_245269_(PackOutput.Target.DATA_PACK, tagDir()).m_245731_(tag.getKey().f_203868_()), json);
        }
    }

    @Override
    public String m_6055_() {
        return "Tags for " + f_254716_.m_135782_() + " mod id " + modId;
    }

    public static class TagAppender<T> {
        protected final List<String> entries;

        protected TagAppender(List<String> entries) {
            this.entries = entries;
        }

        /** add(key) */
        public TagAppender<T> m_255204_(ResourceKey<T> key) {
            entries.add(key.m_135782_().toString());
            return this;
        }
    }
}
