// Stand-in for Minecraft's StructurePlacement: where a structure set may start, written with its type.
package net.minecraft.world.level.levelgen.structure.placement;

public abstract class StructurePlacement {
    private final String type;

    protected StructurePlacement(String type) {
        this.type = type;
    }
}
