// Stand-in for Minecraft's Mth: the math helpers the mod calls (plain java.lang.Math underneath).
package net.minecraft.util;

public class Mth {
    private Mth() {
    }

    /** sin of radians */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    /** cos of radians */
    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    /** ceil */
    public static int m_14165_(double value) {
        return (int) Math.ceil(value);
    }

    /** atan2 */
    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    /** lerp */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** square */
    public static double m_144952_(double value) {
        return value * value;
    }

    /** nextInt(random, min, max): min to max, both inclusive */
    public static int m_216271_(RandomSource random, int min, int max) {
        return min >= max ? min : random.m_188503_(max - min + 1) + min;
    }

    /** nextDouble(random, min, max) */
    public static double m_216263_(RandomSource random, double min, double max) {
        return min >= max ? min : random.m_188500_() * (max - min) + min;
    }

    /** randomBetween(random, min, max) for floats */
    public static float m_216267_(RandomSource random, float min, float max) {
        return random.m_188501_() * (max - min) + min;
    }
}
