// Stand-in for Minecraft's Advancement: an id, its named criteria and the requirements over them.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.ItemLike;
import standin.DataJson;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final List<String> criteria;
    private final List<List<String>> requirements;
    /** The builder that made it (datagen), or null for one read from a file. */
    private Builder builder;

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

    /** getId */
    public ResourceLocation m_138327_() {
        return id;
    }

    /** deconstruct: the builder of a datagen-made advancement */
    public Builder m_138313_() {
        return builder;
    }

    /** Datagen's advancement builder: parent, display, criteria; saved under an id and written as the advancement file. */
    public static class Builder {
        private ResourceLocation parentId;
        private JsonObject display;
        private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

        /** advancement */
        public static Builder m_138353_() {
            return new Builder();
        }

        /** parent */
        public Builder m_138398_(Advancement parent) {
            this.parentId = parent.id;
            return this;
        }

        /** display */
        public Builder m_138371_(ItemLike icon, Component title, Component description, ResourceLocation background, FrameType frame, boolean showToast, boolean announceToChat, boolean hidden) {
            JsonObject json = new JsonObject();
            JsonObject iconJson = new JsonObject();
            iconJson.addProperty("item", DataJson.id(icon.m_5456_()));
            json.add("icon", iconJson);
            json.add("title", component(title));
            json.add("description", component(description));
            json.addProperty("frame", frame.name().toLowerCase(java.util.Locale.ROOT));
            json.addProperty("show_toast", showToast);
            json.addProperty("announce_to_chat", announceToChat);
            json.addProperty("hidden", hidden);
            if (background != null) {
                json.addProperty("background", background.toString());
            }
            this.display = json;
            return this;
        }

        private static JsonObject component(Component component) {
            JsonObject json = new JsonObject();
            MutableComponent text = component.m_6881_();
            if (text.getKey() != null) {
                json.addProperty("translate", text.getKey());
            } else {
                json.addProperty("text", text.getText());
            }
            return json;
        }

        /** addCriterion */
        public Builder m_138386_(String name, CriterionTriggerInstance trigger) {
            criteria.put(name, trigger);
            return this;
        }

        /** save: builds the advancement under the id and hands it to the saver */
        public Advancement m_138389_(Consumer<Advancement> saver, String id) {
            Advancement advancement = new Advancement(new ResourceLocation(id), List.copyOf(criteria.keySet()), null);
            advancement.builder = this;
            saver.accept(advancement);
            return advancement;
        }

        /** serializeToJson: the advancement file (each criterion is its own requirement group) */
        public JsonObject m_138400_() {
            JsonObject json = new JsonObject();
            if (parentId != null) {
                json.addProperty("parent", parentId.toString());
            }
            if (display != null) {
                json.add("display", display.deepCopy());
            }
            JsonObject criteriaJson = new JsonObject();
            JsonArray requirements = new JsonArray();
            criteria.forEach((name, trigger) -> {
                JsonObject criterion = new JsonObject();
                criterion.addProperty("trigger", trigger.m_7294_().toString());
                JsonObject conditions = trigger.m_7683_();
                if (conditions.size() != 0) {
                    criterion.add("conditions", conditions);
                }
                criteriaJson.add(name, criterion);
                JsonArray group = new JsonArray();
                group.add(name);
                requirements.add(group);
            });
            json.add("criteria", criteriaJson);
            json.add("requirements", requirements);
            json.addProperty("sends_telemetry_event", false);
            return json;
        }
    }

    @Override
    public String toString() {
        return "Advancement[" + id + "]";
    }
}
