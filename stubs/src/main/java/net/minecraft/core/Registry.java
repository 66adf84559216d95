// Stand-in for Minecraft's Registry: the type a registry key points at (the entries live in Forge's registries here).
package net.minecraft.core;

public interface Registry<T> {
}
