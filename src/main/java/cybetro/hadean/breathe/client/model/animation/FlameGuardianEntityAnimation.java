package cybetro.hadean.breathe.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Animations of the flame guardian, on the parts of FlameGuardianEntityModel.
 * The keyframes are plain placeholders (the art is not in this tree): each animation turns the
 * named parts out to the given angles at half its length and back.
 */
public class FlameGuardianEntityAnimation {
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
            .m_232279_("head", turn(2.0F, -30F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition DORMANCY = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
            .m_232279_("body", turn(2.0F, 30F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition AWAKENING = AnimationDefinition.Builder.m_232275_(2.0F)
            .m_232279_("head", turn(2.0F, -30F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition HEAVY_ATTACK = AnimationDefinition.Builder.m_232275_(2.0F)
            .m_232279_("left_arm", turn(2.0F, -90F, 0F, 0F))
            .m_232279_("right_arm", turn(2.0F, -90F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition SWEEP = AnimationDefinition.Builder.m_232275_(1.5F)
            .m_232279_("right_arm", turn(1.5F, -90F, 60F, 0F))
            .m_232282_();

    public static final AnimationDefinition STEP = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("right_leg", turn(1.0F, -80F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition LASER = AnimationDefinition.Builder.m_232275_(3.0F)
            .m_232279_("head", turn(3.0F, -30F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition DEATH = AnimationDefinition.Builder.m_232275_(2.0F)
            .m_232279_("body", turn(2.0F, 0F, 0F, 90F))
            .m_232282_();

    /** A part turning from rest to (x, y, z) degrees at half the length and back to rest at its end. */
    private static AnimationChannel turn(float length, float x, float y, float z) {
        return new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(length / 2.0F, KeyframeAnimations.m_253186_(x, y, z), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(length, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_));
    }
}
