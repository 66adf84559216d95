// Stand-in for Minecraft's HolderSet: a set of registry entries, listed directly or named by a tag.
package net.minecraft.core;

import java.util.List;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    /** direct */
    @SafeVarargs
    static <T> HolderSet.Direct<T> m_205809_(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    record Direct<T>(List<Holder<T>> holders) implements HolderSet<T> {
    }

    record Named<T>(TagKey<T> tag) implements HolderSet<T> {
    }
}
