// Stand-in for Minecraft's HeightProvider: a way of picking a height, written with its type.
package net.minecraft.world.level.levelgen.heightproviders;

public abstract class HeightProvider {
    private final String type;

    protected HeightProvider(String type) {
        this.type = type;
    }
}
