// Stand-in for Minecraft's StructurePoolElement: one piece a template pool can place, written with its element_type.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

public abstract class StructurePoolElement {
    private final String elementType;

    protected StructurePoolElement(String elementType) {
        this.elementType = elementType;
    }

    /** single: a single-template piece of that template, with the empty processor list */
    public static Function<StructureTemplatePool.Projection, SinglePoolElement> m_210526_(String location) {
        return projection -> new SinglePoolElement(location, "minecraft:empty", projection);
    }
}
