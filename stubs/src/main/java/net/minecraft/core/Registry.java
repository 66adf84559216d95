// Stand-in for Minecraft's Registry: the type a registry key points at (the entries live in Forge's registries here).
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    /** getKey: the id the value is registered under, or null */
    ResourceLocation m_7981_(T value);
}
