// Stand-in for Forge's SoundDefinition: the sound files of one sound event and its subtitle.
package net.minecraftforge.common.data;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public final class SoundDefinition {
    private final List<Sound> sounds = new ArrayList<>();
    private String subtitle;

    SoundDefinition() {
    }

    public SoundDefinition with(Sound... sounds) {
        this.sounds.addAll(List.of(sounds));
        return this;
    }

    public SoundDefinition subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /** {"sounds": [name...], "subtitle": ...}: sounds with default settings are written as their name alone. */
    JsonObject serialize() {
        JsonObject json = new JsonObject();
        JsonArray array = new JsonArray();
        sounds.forEach(s -> array.add(s.name.toString()));
        json.add("sounds", array);
        if (subtitle != null) {
            json.addProperty("subtitle", subtitle);
        }
        return json;
    }

    public static final class Sound {
        private final ResourceLocation name;

        Sound(ResourceLocation name) {
            this.name = name;
        }
    }
}
