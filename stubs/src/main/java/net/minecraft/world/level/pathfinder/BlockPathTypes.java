// Stand-in for Minecraft's BlockPathTypes: kinds of ground a path may cross, each with its default cost (-1 = never).
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    WATER(8.0F),
    LAVA(-1.0F),
    DANGER_FIRE(8.0F),
    DAMAGE_FIRE(16.0F),
    UNPASSABLE_RAIL(-1.0F),
    POWDER_SNOW(-1.0F),
    DANGER_POWDER_SNOW(0.0F);

    private final float malus;

    BlockPathTypes(float malus) {
        this.malus = malus;
    }

    /** getMalus */
    public float m_77124_() {
        return malus;
    }
}
