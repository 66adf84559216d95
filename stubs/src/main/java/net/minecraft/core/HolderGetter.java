// Stand-in for Minecraft's HolderGetter: hands out holders of a registry's entries and tags by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    /** getOrThrow(key) */
    Holder.Reference<T> m_255043_(ResourceKey<T> key);

    /** getOrThrow(tag) */
    HolderSet.Named<T> m_254956_(TagKey<T> tag);
}
