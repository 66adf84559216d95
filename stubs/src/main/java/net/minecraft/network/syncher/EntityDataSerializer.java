// Stand-in for Minecraft's EntityDataSerializer: how one kind of synced value is copied (values stay in the JVM here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
