/*
 * Defines one fixed animation, IDLE, as a static constant that moves eighteen named tentacle
 * parts, tentacles_0 to tentacles_8 and tentacles_0_2 to tentacles_8_2. Each part gets two
 * channels. The one on Targets.f_232251_ moves its first component back and forth between two
 * values. The one on Targets.f_232250_ is (0, 0, 0) at every keyframe. Every channel ends at 2.25,
 * the value passed to m_232275_, and its last keyframe equals its first, so each part finishes
 * where it started.
 */
package cybetro.hadean.breathe.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Serves only as a holder for the IDLE constant and has no instance state or methods. For each
 * part, the channels are added as a pair, with the f_232251_ channel before the f_232250_ channel.
 */
public class HadeanGhastEntityAnimation {
    /**
     * Unlike SPIKE, the builder chain here calls m_232274_ before any channels are added. The
     * tentacles_N parts move between 12.5 and 25, and the tentacles_N_2 parts move between 17.5
     * and 32.5. Parts with even N start at the low value and peak midway, while parts with odd N
     * start high and dip. The middle keyframe falls at 0.75, 1.0, 1.25 or 1.5, depending on the
     * part, so the tentacles move out of step. For example, tentacles_0 rises over 1.25 and falls
     * over 1.0, while tentacles_2 rises over 0.75 and falls over 1.5. The first keyframe of each
     * _2 part is at 0.25, not 0.0.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(2.25F).m_232274_()
            .m_232279_("tentacles_0",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.25F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_0",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_1",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.75F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_3",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_3",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_4",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.25F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_4",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_5",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.75F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_5",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_6",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.75F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_6",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_7",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.25F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_7",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_8",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(25.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_8",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_2_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_2_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_0_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_0_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_1_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_1_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_3_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_3_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_4_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_4_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_5_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_5_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_6_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_6_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_7_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_7_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_8_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.25F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253186_(17.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("tentacles_8_2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232282_();
}
