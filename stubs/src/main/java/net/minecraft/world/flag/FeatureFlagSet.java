// Stand-in for Minecraft's FeatureFlagSet: the enabled feature flags (all of them here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {
    }
}
