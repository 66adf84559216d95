// Stand-in for Minecraft's IntrinsicHolderTagsProvider: a tags provider whose entries are the registered objects themselves.
package net.minecraft.data.tags;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceKey<T>> keyExtractor;

    protected IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registry, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceKey<T>> keyExtractor, String modId, ExistingFileHelper existingFileHelper) {
        super(output, registry, lookupProvider, modId, existingFileHelper);
        this.keyExtractor = keyExtractor;
    }

    @Override
    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(super.m_206424_(tag).entries, keyExtractor);
    }

    public static class IntrinsicTagAppender<T> extends TagsProvider.TagAppender<T> {
        private final Function<T, ResourceKey<T>> keyExtractor;

        IntrinsicTagAppender(List<String> entries, Function<T, ResourceKey<T>> keyExtractor) {
            super(entries);
            this.keyExtractor = keyExtractor;
        }

        /** add(values...) */
        @SafeVarargs
        public final IntrinsicTagAppender<T> m_255179_(T... values) {
            for (T value : values) {
                m_255204_(keyExtractor.apply(value));
            }
            return this;
        }
    }
}
