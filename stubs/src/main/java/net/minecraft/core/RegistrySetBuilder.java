// Stand-in for Minecraft's RegistrySetBuilder: the datapack registries and the bootstrap that fills each, in order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    public record Entry<T>(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
    }

    private final List<Entry<?>> entries = new ArrayList<>();

    /** add */
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(registry, bootstrap));
        return this;
    }

    public List<Entry<?>> entries() {
        return entries;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        /** run */
        void m_254882_(BootstapContext<T> context);
    }
}
