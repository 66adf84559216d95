// Stand-in for Minecraft's Structure: a kind of generated structure, known by id; its tags come from the data files (data/NS/tags/worldgen/structure/PATH.json) on the classpath.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.HolderSet;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;

public class Structure {
    /** Members (structure ids) of each structure tag, read once from its data files. */
    private static final Map<ResourceLocation, Set<ResourceLocation>> TAG_MEMBERS = new ConcurrentHashMap<>();

    private final ResourceLocation id;

    public Structure(ResourceLocation id) {
        this.id = id;
    }

    /** A structure built by a datagen bootstrap from its settings (its data, not a placed structure). */
    protected Structure(StructureSettings settings) {
        this((ResourceLocation) null);
    }

    /** The biomes, spawn overrides, step and terrain adaptation every structure has. */
    public record StructureSettings(HolderSet<Biome> biomes, Map<MobCategory, ?> spawnOverrides, GenerationStep.Decoration step, TerrainAdjustment terrainAdaptation) {
    }

    public ResourceLocation id() {
        return id;
    }

    /** Whether the tag's data files list the structure (directly or through a nested tag). */
    public boolean is(TagKey<Structure> tag) {
        return tagMembers(tag.f_203868_()).contains(id);
    }

    private static Set<ResourceLocation> tagMembers(ResourceLocation tag) {
        Set<ResourceLocation> cached = TAG_MEMBERS.get(tag);
        if (cached != null) {
            return cached;
        }
        Set<ResourceLocation> members = new HashSet<>();
        TAG_MEMBERS.put(tag, members);
        String path = "data/" + tag.m_135827_() + "/tags/worldgen/structure/" + tag.m_135815_() + ".json";
        try {
            for (URL url : Collections.list(Structure.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) {
                            members.addAll(tagMembers(new ResourceLocation(entry.substring(1))));
                        } else {
                            members.add(new ResourceLocation(entry));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return members;
    }

    @Override
    public String toString() {
        return "Structure{" + id + "}";
    }
}
