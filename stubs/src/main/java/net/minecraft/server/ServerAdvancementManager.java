// Stand-in for Minecraft's ServerAdvancementManager: the server's advancements by id, read from data/<ns>/advancements/<path>.json on the classpath.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    /** Each id looked up so far, with its advancement or empty when there is no such file. */
    private final Map<ResourceLocation, Optional<Advancement>> advancements = new HashMap<>();

    /**
     * getAdvancement: the advancement of that id, read once from its JSON file ("criteria" and
     * optional "requirements"); null when there is no such file.
     */
    public synchronized Advancement m_136041_(ResourceLocation id) {
        return advancements.computeIfAbsent(id, ServerAdvancementManager::read).orElse(null);
    }

    private static Optional<Advancement> read(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json";
        try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return Optional.empty();
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                List<String> criteria = new ArrayList<>();
                if (json.has("criteria")) {
                    criteria.addAll(json.getAsJsonObject("criteria").keySet());
                }
                List<List<String>> requirements = new ArrayList<>();
                if (json.has("requirements")) {
                    for (JsonElement group : json.getAsJsonArray("requirements")) {
                        List<String> names = new ArrayList<>();
                        for (JsonElement name : group.getAsJsonArray()) {
                            names.add(name.getAsString());
                        }
                        requirements.add(names);
                    }
                }
                return Optional.of(new Advancement(id, criteria, requirements));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Can't read " + path, e);
        }
    }
}
