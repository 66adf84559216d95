// Stand-in for Forge's SoundDefinitionsProvider: the mod's sound events and their files, written to assets/<modid>/sounds.json.
package net.minecraftforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import standin.DataJson;

public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final Map<String, SoundDefinition> sounds = new LinkedHashMap<>();

    protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) {
        this.output = output;
        this.modId = modId;
    }

    public abstract void registerSounds();

    protected static SoundDefinition definition() {
        return new SoundDefinition();
    }

    protected static SoundDefinition.Sound sound(ResourceLocation name) {
        return new SoundDefinition.Sound(name);
    }

    /** The definition of the event, keyed by its path (its full id when of another namespace). */
    protected void add(SoundEvent soundEvent, SoundDefinition definition) {
        ResourceLocation id = soundEvent.m_11660_();
        String key = id.m_135827_().equals(modId) ? id.m_135815_() : id.toString();
        if (sounds.put(key, definition) != null) {
            throw new IllegalStateException("Sound event " + id + " already exists");
        }
    }

    @Override
    public void run() {
        registerSounds();
        // Forge validates every definition here and fails the run when a referenced sound file
        // does not exist, but this stub writes them unchecked.
        JsonObject json = new JsonObject();
        sounds.forEach((key, definition) -> json.add(key, definition.serialize()));
        DataJson.write(output.m_245114_().resolve("assets").resolve(modId).resolve("sounds.json"), json);
    }

    @Override
    public String m_6055_() {
        return "Sound Definitions";
    }
}
