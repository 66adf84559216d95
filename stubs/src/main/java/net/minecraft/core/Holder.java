// Stand-in for Minecraft's Holder: a reference to a registry entry by its key (datagen writes the key's id).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    /** The key the holder refers to. */
    ResourceKey<T> key();

    /** A holder bound to a key. */
    record Reference<T>(ResourceKey<T> key) implements Holder<T> {
    }
}
