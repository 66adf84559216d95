/*
 * Holds one keyframed idle animation, built once into a static constant, that moves six parts
 * named tentacle1 to tentacle6. The builder takes the length first, then one channel per call in
 * the order given. The final call returns the AnimationDefinition stored in IDLE. Each tentacle
 * gets a pair of channels: the first moves its first component between -12.5 and 12.5 and back,
 * and the second keeps all three components at zero. The part names are plain strings, so they
 * must match the part names of whichever model plays this animation.
 */
package cybetro.hadean.breathe.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Only a holder for the constant below; it has no instance state or methods.
 */
public class MiniHadeanGhastEntityAnimation {
	/**
	 * The length of 1.0 equals the time of the last keyframe in every channel, and each channel's
	 * first and last keyframes hold the same value, so the pose at the end of the cycle equals the
	 * pose at its start. Odd-numbered tentacles start at -12.5 and even-numbered ones at 12.5, so
	 * tentacle1 and tentacle2 swing in opposite directions at the same times. The middle keyframe
	 * time differs per tentacle: tentacle1 and tentacle2 reach the far value at 0.5, tentacle3 at
	 * 0.4167, tentacle4 at 0.625, tentacle5 at 0.375 and tentacle6 at 0.6667. For tentacle4 that
	 * means moving from 12.5 to -12.5 over 0.625 and back over the remaining 0.375, so its return
	 * is quicker. Each zero channel uses the same three keyframe times as its partner, but every
	 * value is zero, so it holds a constant zero for the whole cycle.
	 */
	public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
			.m_232279_("tentacle1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0.0F, KeyframeAnimations.m_253186_(-12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.5F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253186_(-12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle1", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.5F, KeyframeAnimations.m_253186_(-12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle2", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle3", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0.0F, KeyframeAnimations.m_253186_(-12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.4167F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253186_(-12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle3", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.4167F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle4", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.625F, KeyframeAnimations.m_253186_(-12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle4", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.625F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle5", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0.0F, KeyframeAnimations.m_253186_(-12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.375F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253186_(-12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle5", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle6", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.6667F, KeyframeAnimations.m_253186_(-12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232279_("tentacle6", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.6667F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
			))
			.m_232282_();
}
