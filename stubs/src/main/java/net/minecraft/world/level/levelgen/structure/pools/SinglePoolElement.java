// Stand-in for Minecraft's SinglePoolElement: a piece made of one structure template.
package net.minecraft.world.level.levelgen.structure.pools;

public class SinglePoolElement extends StructurePoolElement {
    private final String location;
    private final String processors;
    private final StructureTemplatePool.Projection projection;

    /**
     * Location and processors stay strings; Minecraft's holds resolved references.
     */
    SinglePoolElement(String location, String processors, StructureTemplatePool.Projection projection) {
        super("minecraft:single_pool_element");
        this.location = location;
        this.processors = processors;
        this.projection = projection;
    }
}
