// Stand-in for Minecraft's MobEffectInstance: an effect with duration and amplifier that ticks down.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    /** INFINITE_DURATION */
    public static final int f_267444_ = -1;

    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    /** A copy of another instance. */
    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
    }

    /** getEffect */
    public MobEffect m_19544_() {
        return effect;
    }

    /** getDuration */
    public int m_19557_() {
        return duration;
    }

    /** getAmplifier */
    public int m_19564_() {
        return amplifier;
    }

    /** isInfiniteDuration */
    public boolean m_267633_() {
        return duration == f_267444_;
    }

    private boolean hasRemainingDuration() {
        return m_267633_() || duration > 0;
    }

    /**
     * update: merges a new instance of the same effect: a higher amplifier replaces this one, an
     * equal amplifier keeps the longer duration. Returns whether anything changed.
     */
    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && isShorterDurationThan(other)) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient) {
            ambient = other.ambient;
            changed = true;
        }
        if (other.visible != visible) {
            visible = other.visible;
            changed = true;
        }
        return changed;
    }

    private boolean isShorterDurationThan(MobEffectInstance other) {
        return !m_267633_() && (duration < other.duration || other.m_267633_());
    }

    /**
     * tick: runs the effect's tick hook when its period allows, counts the duration down, and
     * returns whether any duration is left.
     */
    public boolean m_19552_(LivingEntity entity, Runnable onExpire) {
        if (hasRemainingDuration()) {
            int tick = m_267633_() ? entity.f_19797_ : duration;
            if (effect.m_6584_(tick, amplifier)) {
                m_19550_(entity);
            }
            if (!m_267633_()) {
                --duration;
            }
        }
        return hasRemainingDuration();
    }

    /** applyEffect */
    public void m_19550_(LivingEntity entity) {
        if (hasRemainingDuration()) {
            effect.m_6742_(entity, amplifier);
        }
    }

    @Override
    public String toString() {
        return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
