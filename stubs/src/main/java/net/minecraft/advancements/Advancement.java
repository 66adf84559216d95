// Stand-in for Minecraft's Advancement: an id, its named criteria and the requirements over them.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final List<String> criteria;
    private final List<List<String>> requirements;

    /**
     * requirements: each group needs one of its criteria met; with none given, every criterion is
     * its own group (all are needed), as in vanilla.
     */
    public Advancement(ResourceLocation id, List<String> criteria, List<List<String>> requirements) {
        this.id = id;
        this.criteria = Collections.unmodifiableList(new ArrayList<>(criteria));
        List<List<String>> groups = new ArrayList<>();
        if (requirements == null || requirements.isEmpty()) {
            for (String criterion : criteria) {
                groups.add(List.of(criterion));
            }
        } else {
            for (List<String> group : requirements) {
                groups.add(List.copyOf(group));
            }
        }
        this.requirements = Collections.unmodifiableList(groups);
    }

    /** The names of the criteria. */
    public List<String> criteria() {
        return criteria;
    }

    /** The requirement groups: the advancement is done when each group has a met criterion. */
    public List<List<String>> requirements() {
        return requirements;
    }

    @Override
    public String toString() {
        return "Advancement[" + id + "]";
    }
}
