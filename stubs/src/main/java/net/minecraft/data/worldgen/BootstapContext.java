// Stand-in for Minecraft's BootstapContext: what datagen hands a bootstrap method to register datapack entries into.
package net.minecraft.data.worldgen;

import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    /** register: adds the value under the key */
    void m_255272_(ResourceKey<T> key, T value);
}
