// Stand-in for Minecraft's KeyframeAnimations: builds keyframe vectors and applies an animation at a time onto a model's parts.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public class KeyframeAnimations {
    /**
     * animate: for each bone found by name, each channel adds its value at the elapsed time
     * (looping animations wrap at their length) onto the part.
     */
    public static void m_232319_(Function<String, Optional<ModelPart>> partByName, AnimationDefinition definition, long accumulatedMillis, float scale, Vector3f cache) {
        float seconds = accumulatedMillis / 1000.0F;
        float elapsed = definition.looping() ? seconds % definition.lengthInSeconds() : seconds;
        for (Map.Entry<String, List<AnimationChannel>> entry : definition.boneAnimations().entrySet()) {
            Optional<ModelPart> part = partByName.apply(entry.getKey());
            if (part.isEmpty()) {
                continue;
            }
            for (AnimationChannel channel : entry.getValue()) {
                Keyframe[] keyframes = channel.keyframes();
                int current = 0;
                while (current + 1 < keyframes.length && keyframes[current + 1].timestamp() <= elapsed) {
                    current++;
                }
                int target = Math.min(keyframes.length - 1, current + 1);
                Keyframe from = keyframes[current];
                Keyframe to = keyframes[target];
                float span = to.timestamp() - from.timestamp();
                float alpha = target != current && span > 0 ? Mth.m_14036_((elapsed - from.timestamp()) / span, 0.0F, 1.0F) : 0.0F;
                to.interpolation().m_232222_(cache, alpha, keyframes, current, target, scale);
                channel.target().m_232247_(part.get(), cache);
            }
        }
    }

    /** posVec: a position keyframe vector (y points down in model space) */
    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    /** degreeVec: a rotation keyframe vector in degrees, stored in radians */
    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f(x * ((float) Math.PI / 180.0F), y * ((float) Math.PI / 180.0F), z * ((float) Math.PI / 180.0F));
    }
}
