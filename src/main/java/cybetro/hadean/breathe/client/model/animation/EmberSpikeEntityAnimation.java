/*
 * Builds one fixed animation, SPIKE, once when the class loads. It has a single channel on the
 * part named "root", whose keyframes move the second component from -6 up to 30 and back to -6.
 */
package cybetro.hadean.breathe.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class EmberSpikeEntityAnimation {
    /**
     * The six keyframes run -6 at 0.125, 30 at 0.25, 0.5 and 1.125, then -6 at 1.25 and 1.5. The
     * last time, 1.5, equals the value passed to m_232275_. The keyframes at 0.5 and 1.125 use
     * f_232229_, while the other four use f_232230_.
     */
    public static final AnimationDefinition SPIKE = AnimationDefinition.Builder.m_232275_(1.5F)
            .m_232279_("root",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.125F, KeyframeAnimations.m_253126_(0.0F, -6.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 30.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 30.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.125F, KeyframeAnimations.m_253126_(0.0F, 30.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.25F, KeyframeAnimations.m_253126_(0.0F, -6.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5F, KeyframeAnimations.m_253126_(0.0F, -6.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232282_();
}
