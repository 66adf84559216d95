// Stand-in for Minecraft's BlockPathTypes: kinds of ground a path may cross (mobs set a cost for each).
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    WATER,
    LAVA,
    DANGER_FIRE,
    DAMAGE_FIRE,
    UNPASSABLE_RAIL,
    POWDER_SNOW,
    DANGER_POWDER_SNOW
}
