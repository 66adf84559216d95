// Stand-in for Minecraft's FeatureFlagRegistry: hands out the set of all feature flags.
package net.minecraft.world.flag;

public final class FeatureFlagRegistry {
    private final FeatureFlagSet all = new FeatureFlagSet();

    FeatureFlagRegistry() {
    }

    /** allFlags */
    public FeatureFlagSet m_247355_() {
        return all;
    }
}
