// Stand-in for Minecraft's FeatureFlags: the feature flag registry.
package net.minecraft.world.flag;

public final class FeatureFlags {
    /** REGISTRY */
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry();

    private FeatureFlags() {
    }
}
