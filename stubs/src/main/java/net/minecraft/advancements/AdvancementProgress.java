// Stand-in for Minecraft's AdvancementProgress: which criteria of one advancement a player has met.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final List<String> criteria;
    private final List<List<String>> requirements;
    private final Set<String> completed = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.criteria = advancement.criteria();
        this.requirements = advancement.requirements();
    }

    /** isDone: each requirement group has a met criterion (never, without requirements) */
    public boolean m_8193_() {
        if (requirements.isEmpty()) {
            return false;
        }
        for (List<String> group : requirements) {
            boolean met = false;
            for (String criterion : group) {
                met |= completed.contains(criterion);
            }
            if (!met) {
                return false;
            }
        }
        return true;
    }

    /** grantProgress: meets the criterion; false when it is unknown or already met */
    public boolean m_8196_(String criterion) {
        return criteria.contains(criterion) && completed.add(criterion);
    }

    /** getRemainingCriteria */
    public Iterable<String> m_8219_() {
        List<String> remaining = new ArrayList<>();
        for (String criterion : criteria) {
            if (!completed.contains(criterion)) {
                remaining.add(criterion);
            }
        }
        return remaining;
    }
}
