// Stand-in for Minecraft's InSquarePlacement: spreads each try over the chunk.
package net.minecraft.world.level.levelgen.placement;

public class InSquarePlacement extends PlacementModifier {
    private InSquarePlacement() {
        super("minecraft:in_square");
    }

    /** spread */
    public static InSquarePlacement m_191715_() {
        return new InSquarePlacement();
    }
}
