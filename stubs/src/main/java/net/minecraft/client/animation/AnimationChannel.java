// Stand-in for Minecraft's AnimationChannel: one target (position, rotation or scale) of a bone with its keyframes; interpolations linear and Catmull-Rom.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public record AnimationChannel(AnimationChannel.Target target, Keyframe... keyframes) {

    public interface Target {
        /** apply the animated vector to the part */
        void m_232247_(ModelPart part, Vector3f vector);
    }

    public interface Interpolation {
        /** the value at alpha between keyframes[current] and keyframes[target], times scale */
        Vector3f m_232222_(Vector3f out, float alpha, Keyframe[] keyframes, int current, int target, float scale);
    }

    public static class Targets {
        /** POSITION */
        public static final Target f_232250_ = ModelPart::m_252854_;
        /** ROTATION */
        public static final Target f_232251_ = ModelPart::m_253123_;
    }

    public static class Interpolations {
        /** LINEAR */
        public static final Interpolation f_232229_ = (out, alpha, keyframes, current, target, scale) -> {
            Vector3f from = keyframes[current].target();
            Vector3f to = keyframes[target].target();
            return from.lerp(to, alpha, out).mul(scale);
        };
        /** CATMULLROM */
        public static final Interpolation f_232230_ = (out, alpha, keyframes, current, target, scale) -> {
            Vector3f p0 = keyframes[Math.max(0, current - 1)].target();
            Vector3f p1 = keyframes[current].target();
            Vector3f p2 = keyframes[target].target();
            Vector3f p3 = keyframes[Math.min(keyframes.length - 1, target + 1)].target();
            out.set(Mth.m_216244_(alpha, p0.x(), p1.x(), p2.x(), p3.x()) * scale,
                    Mth.m_216244_(alpha, p0.y(), p1.y(), p2.y(), p3.y()) * scale,
                    Mth.m_216244_(alpha, p0.z(), p1.z(), p2.z(), p3.z()) * scale);
            return out;
        };
    }
}
