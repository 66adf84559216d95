// Stand-in for Minecraft's ServerAdvancementManager: the server's advancements by id, read from data/<ns>/advancements/<path>.json on the classpath, and the consume_item trigger over them.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerAdvancementManager {
    /** Each id looked up so far, with its advancement or empty when there is no such file. */
    private final Map<ResourceLocation, Optional<Advancement>> advancements = new HashMap<>();
    /** Every advancement file's id, found on the classpath the first time a trigger needs them. */
    private List<ResourceLocation> allIds;

    /**
     * getAdvancement: the advancement of that id, read once from its JSON file ("criteria" and
     * optional "requirements"); null when there is no such file.
     */
    public synchronized Advancement m_136041_(ResourceLocation id) {
        return advancements.computeIfAbsent(id, ServerAdvancementManager::read).orElse(null);
    }

    /**
     * The consume_item trigger: a player finished using up the stack; each criterion of that trigger
     * whose item predicate names the stack's item is met.
     */
    public void consumeItem(ServerPlayer player, ItemStack stack) {
        String item = String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        for (ResourceLocation id : allIds()) {
            JsonObject json = readJson(id);
            if (json == null || !json.has("criteria")) {
                continue;
            }
            for (Map.Entry<String, JsonElement> criterion : json.getAsJsonObject("criteria").entrySet()) {
                JsonObject body = criterion.getValue().getAsJsonObject();
                JsonObject conditions = body.getAsJsonObject("conditions");
                JsonObject predicate = conditions == null ? null : conditions.getAsJsonObject("item");
                if ("minecraft:consume_item".equals(body.get("trigger").getAsString()) && (predicate == null
                        || !predicate.has("items") || predicate.getAsJsonArray("items").contains(new JsonPrimitive(item)))) {
                    player.m_8960_().m_135988_(m_136041_(id), criterion.getKey());
                }
            }
        }
    }

    private synchronized List<ResourceLocation> allIds() {
        if (allIds == null) {
            allIds = new ArrayList<>();
            try {
                for (URL url : Collections.list(ServerAdvancementManager.class.getClassLoader().getResources("data"))) {
                    List<String> paths = new ArrayList<>();
                    if (url.getProtocol().equals("jar")) {
                        try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                            for (JarEntry entry : Collections.list(jar.entries())) {
                                paths.add(entry.getName());
                            }
                        }
                    } else {
                        Path root = Paths.get(url.toURI()).getParent();
                        try (Stream<Path> files = Files.walk(root.resolve("data"))) {
                            files.forEach(f -> paths.add(root.relativize(f).toString().replace('\\', '/')));
                        }
                    }
                    for (String path : paths) {
                        // data/NS/advancements/PATH.json
                        String[] parts = path.split("/", 4);
                        if (parts.length == 4 && parts[0].equals("data") && parts[2].equals("advancements") && parts[3].endsWith(".json")) {
                            allIds.add(new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - ".json".length())));
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new UncheckedIOException(new IOException("Can't list the advancements", e));
            }
        }
        return allIds;
    }

    private static Optional<Advancement> read(ResourceLocation id) {
        JsonObject json = readJson(id);
        if (json == null) {
            return Optional.empty();
        }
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

    /** The advancement's JSON file, or null when there is none. */
    private static JsonObject readJson(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json";
        try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Can't read " + path, e);
        }
    }
}
