// Stand-in for Minecraft's BootstapContext: what datagen hands a bootstrap method to register datapack entries into.
package net.minecraft.data.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    /** register: adds the value under the key */
    void m_255272_(ResourceKey<T> key, T value);

    /** lookup: holders of another registry's entries and tags */
    <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry);
}
