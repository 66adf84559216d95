/*
 * Holds the hadean enforcer's animation clips as static definitions built once when the class
 * loads, each from one turn channel per named part, with each channel spanning its clip's full
 * length. The clips are independent, and nothing here picks which one plays. Only IDLE, SPRINT and
 * SPRINT_PHASE_2 take the extra m_232274_ call; all the others are built without it.
 */
package cybetro.hadean.breathe.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Animations of the hadean enforcer, on the parts of HadeanEnforcerEntityModel.
 * The keyframes are plain placeholders (the art is not in this tree): each animation turns the
 * named parts out to the given angles at half its length and back.
 */
public class HadeanEnforcerEntityAnimation {
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
            .m_232279_("head", turn(2.0F, -30F, 0F, 0F))
            .m_232282_();

    /**
     * Right arm to -90 around x at 0.75 of 1.5, then back.
     */
    public static final AnimationDefinition FIST = AnimationDefinition.Builder.m_232275_(1.5F)
            .m_232279_("right_arm", turn(1.5F, -90F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition KICK = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("right_leg", turn(1.0F, -80F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition SPRINT = AnimationDefinition.Builder.m_232275_(0.5F).m_232274_()
            .m_232279_("left_leg", turn(0.5F, 45F, 0F, 0F))
            .m_232279_("right_leg", turn(0.5F, -45F, 0F, 0F))
            .m_232282_();

    /**
     * The three dodges tilt only the body: BACK_DODGE forward by 30 around x, LEFT_DODGE and
     * RIGHT_DODGE by -20 and 20 around z, all peaking at 0.5.
     */
    public static final AnimationDefinition BACK_DODGE = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("body", turn(1.0F, 30F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition LEFT_DODGE = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("body", turn(1.0F, 0F, 0F, -20F))
            .m_232282_();

    public static final AnimationDefinition RIGHT_DODGE = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("body", turn(1.0F, 0F, 0F, 20F))
            .m_232282_();

    /**
     * The longest attack here: both arms reach -90 around x at 2.0 of 4.0, so each arm spends half
     * the clip rising and half falling.
     */
    public static final AnimationDefinition BARRAGE = AnimationDefinition.Builder.m_232275_(4.0F)
            .m_232279_("left_arm", turn(4.0F, -90F, 0F, 0F))
            .m_232279_("right_arm", turn(4.0F, -90F, 0F, 0F))
            .m_232282_();

    /**
     * -150 around x, the steepest arm angle in these clips, reached at 0.5.
     */
    public static final AnimationDefinition UPPERCUT = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("right_arm", turn(1.0F, -150F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition BLOCK = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("left_arm", turn(1.0F, -90F, 0F, 0F))
            .m_232279_("right_arm", turn(1.0F, -90F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition SWORD_BLOCK = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("right_arm", turn(1.0F, -90F, 0F, 0F))
            .m_232282_();

    /**
     * Half the length of BLOCK, with the body tipping 30 around x by 0.25.
     */
    public static final AnimationDefinition BLOCK_HURT = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("body", turn(0.5F, 30F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition SKULL_SHOOT = AnimationDefinition.Builder.m_232275_(1.5F)
            .m_232279_("left_arm", turn(1.5F, -90F, 0F, 0F))
            .m_232282_();

    /**
     * Same leg and angle as KICK, -80 around x, but over 0.75 instead of 1.0, peaking at 0.375.
     */
    public static final AnimationDefinition SHORT_KICK = AnimationDefinition.Builder.m_232275_(0.75F)
            .m_232279_("right_leg", turn(0.75F, -80F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition SWEEP = AnimationDefinition.Builder.m_232275_(1.5F)
            .m_232279_("right_arm", turn(1.5F, -90F, 60F, 0F))
            .m_232282_();

    public static final AnimationDefinition SLASH = AnimationDefinition.Builder.m_232275_(1.5F)
            .m_232279_("right_arm", turn(1.5F, -120F, 0F, 0F))
            .m_232282_();

    /**
     * Same parts and angles as SPRINT, so the two clips move alike.
     */
    public static final AnimationDefinition SPRINT_PHASE_2 = AnimationDefinition.Builder.m_232275_(0.5F).m_232274_()
            .m_232279_("left_leg", turn(0.5F, 45F, 0F, 0F))
            .m_232279_("right_leg", turn(0.5F, -45F, 0F, 0F))
            .m_232282_();

    /**
     * The arms turn 60 and -60 around y in opposite directions while both rise to -90, peaking at
     * 1.0.
     */
    public static final AnimationDefinition DOUBLE_SWEEP = AnimationDefinition.Builder.m_232275_(2.0F)
            .m_232279_("right_arm", turn(2.0F, -90F, 60F, 0F))
            .m_232279_("left_arm", turn(2.0F, -90F, -60F, 0F))
            .m_232282_();

    public static final AnimationDefinition CHARGE = AnimationDefinition.Builder.m_232275_(2.0F)
            .m_232279_("body", turn(2.0F, 30F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition SHOOT = AnimationDefinition.Builder.m_232275_(1.5F)
            .m_232279_("right_arm", turn(1.5F, -90F, 0F, 0F))
            .m_232282_();

    /**
     * The body reaches 360 around y at 2.5 and then turns back to 0 by 5.0: one full turn out and
     * one back, rather than two turns the same way.
     */
    public static final AnimationDefinition SPIN = AnimationDefinition.Builder.m_232275_(5.0F)
            .m_232279_("body", turn(5.0F, 0F, 360F, 0F))
            .m_232282_();

    public static final AnimationDefinition JUMP = AnimationDefinition.Builder.m_232275_(1.5F)
            .m_232279_("body", turn(1.5F, 30F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition SUMMON = AnimationDefinition.Builder.m_232275_(2.0F)
            .m_232279_("left_arm", turn(2.0F, -90F, 0F, 0F))
            .m_232279_("right_arm", turn(2.0F, -90F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition STOP = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("body", turn(1.0F, 30F, 0F, 0F))
            .m_232282_();

    public static final AnimationDefinition PHASE = AnimationDefinition.Builder.m_232275_(3.0F)
            .m_232279_("left_arm", turn(3.0F, -90F, 0F, 0F))
            .m_232279_("right_arm", turn(3.0F, -90F, 0F, 0F))
            .m_232282_();

    /**
     * At 14.5 this is the longest clip; the head peaks at -30 around x at 7.25.
     */
    public static final AnimationDefinition SPAWN = AnimationDefinition.Builder.m_232275_(14.5F)
            .m_232279_("head", turn(14.5F, -30F, 0F, 0F))
            .m_232282_();

    /**
     * Body to 90 around z at 2.5 and back upright by 5.0, so it ends at rest like every clip here.
     */
    public static final AnimationDefinition DEATH = AnimationDefinition.Builder.m_232275_(5.0F)
            .m_232279_("body", turn(5.0F, 0F, 0F, 90F))
            .m_232282_();

    /** A part turning from rest to (x, y, z) degrees at half the length and back to rest at its end. */
    private static AnimationChannel turn(float length, float x, float y, float z) {
        // Each call gets the same length as its clip, so the last keyframe lands on the clip's
        // end; the middle keyframe, at length / 2, is the only one carrying the given angles.
        return new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(length / 2.0F, KeyframeAnimations.m_253186_(x, y, z), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(length, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_));
    }
}
