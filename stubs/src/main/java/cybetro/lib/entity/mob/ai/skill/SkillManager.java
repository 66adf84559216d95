// Replacement for cybetro.lib's SkillManager: an entity's skills by id (their list index) and each one's cooldown.
package cybetro.lib.entity.mob.ai.skill;

import java.util.List;

import cybetro.lib.entity.mob.AbstractSkillEntity;

public class SkillManager<T extends AbstractSkillEntity> {
    private final T owner;
    private final List<BaseSkill<T>> skills;
    private final int[] cooldowns;

    public SkillManager(T owner, List<BaseSkill<T>> skills) {
        this.owner = owner;
        this.skills = List.copyOf(skills);
        this.cooldowns = new int[skills.size()];
    }

    public List<BaseSkill<T>> getSkills() {
        return skills;
    }

    /** Ticks left before skill id may start again; 0 means ready (an unknown id counts as never ready). */
    public int getCooldown(int id) {
        return id >= 0 && id < cooldowns.length ? cooldowns[id] : Integer.MAX_VALUE;
    }

    public void setCooldown(int id, int ticks) {
        if (id >= 0 && id < cooldowns.length) {
            cooldowns[id] = Math.max(0, ticks);
        }
    }

    /** One tick of every cooldown. */
    public void tickCooldowns() {
        for (int i = 0; i < cooldowns.length; i++) {
            if (cooldowns[i] > 0) {
                cooldowns[i]--;
            }
        }
    }
}
