// Stand-in for Minecraft's HolderLookup: the registries' entries known to datagen, by registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface HolderLookup<T> {
    /**
     * The entry ids of each registry the lookup holds (datapack registries built by a
     * RegistrySetBuilder); a registry it does not hold is unknown, not empty.
     */
    class Provider {
        private final Map<ResourceLocation, Set<ResourceLocation>> entries = new HashMap<>();

        public void add(ResourceKey<?> entry) {
            entries.computeIfAbsent(entry.m_211136_(), r -> new LinkedHashSet<>()).add(entry.m_135782_());
        }

        public void addAll(Provider other) {
            other.entries.forEach((registry, ids) -> entries.computeIfAbsent(registry, r -> new LinkedHashSet<>()).addAll(ids));
        }

        /** The ids of the registry's entries, or null when the lookup does not hold that registry. */
        public Set<ResourceLocation> ids(ResourceLocation registry) {
            return entries.get(registry);
        }
    }
}
