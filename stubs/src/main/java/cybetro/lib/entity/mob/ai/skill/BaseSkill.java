// Replacement for cybetro.lib's BaseSkill: one skill of a skill entity (id, duration, range, cooldown), its per-tick work and animation.
package cybetro.lib.entity.mob.ai.skill;

import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.AbstractSkillEntity;

public abstract class BaseSkill<T extends AbstractSkillEntity> {
    private final int id;
    private final int duration;
    private final float range;
    private final int cooldown;

    /** range: how near (in blocks) the target must be to start it; cooldown: ticks before it may start again. */
    public BaseSkill(int id, int duration, float range, int cooldown) {
        this.id = id;
        this.duration = duration;
        this.range = range;
        this.cooldown = cooldown;
    }

    public int getDuration() {
        return duration;
    }

    public float getRange() {
        return range;
    }

    public int getCooldown() {
        return cooldown;
    }

    /** Runs each tick the skill is in use, before effect. */
    public abstract void tick(T owner);

    /** Runs each tick the skill is in use, after tick. */
    public abstract void effect(T owner);

    /** The animation played when the skill starts, or null. */
    public abstract CybetroAnimation getAnimation(T owner);

    /** Stops the owner's animations, makes this its running skill from tick 0 and plays this one's. */
    public void start(T owner) {
        for (CybetroAnimation animation : owner.getAnimations()) {
            owner.stopAnimation(owner, animation);
        }
        owner.setSkillType(id);
        owner.setSkillTick(0);
        owner.setUsingSkill(true);
        CybetroAnimation animation = getAnimation(owner);
        if (animation != null) {
            owner.playAnimation(owner, animation);
        }
    }

    /** Ends the skill: stops its animation, starts its cooldown and has the owner pick its next skill. */
    public void stop(T owner) {
        owner.setUsingSkill(false);
        owner.setSkillTick(0);
        CybetroAnimation animation = getAnimation(owner);
        if (animation != null) {
            owner.stopAnimation(owner, animation);
        }
        owner.resetSkillDelay(id);
        owner.selectSkillType();
    }
}
