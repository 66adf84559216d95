// Stand-in for Minecraft's MobSpawnType: why a mob was spawned (passed to finalizeSpawn).
package net.minecraft.world.entity;

public enum MobSpawnType {
    MOB_SUMMONED,
    SPAWN_EGG
}
