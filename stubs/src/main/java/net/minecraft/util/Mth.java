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

    /** lerp (double) */
    public static double m_14139_(double delta, double start, double end) {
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

    /** SQRT_OF_TWO */
    public static final float f_13994_ = (float) Math.sqrt(2.0D);

    /** clamp for floats */
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** abs for floats */
    public static float m_14154_(float value) {
        return Math.abs(value);
    }

    /** catmullrom: the Catmull-Rom spline through p1..p2 at alpha */
    public static float m_216244_(float alpha, float p0, float p1, float p2, float p3) {
        return 0.5F * (2.0F * p1 + (p2 - p0) * alpha + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * alpha * alpha
                + (3.0F * p1 - p0 - 3.0F * p2 + p3) * alpha * alpha * alpha);
    }
}
