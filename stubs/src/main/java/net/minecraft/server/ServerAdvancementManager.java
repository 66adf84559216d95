// Stand-in for Minecraft's ServerAdvancementManager: the server's advancements by id, read from data/<ns>/advancements/<path>.json on the classpath, and the consume_item trigger over them.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import standin.DataJson;
import standin.Launcher;

public class ServerAdvancementManager {
    /** Each id looked up so far, with its advancement or empty when there is no such file. */
    private final Map<ResourceLocation, Optional<Advancement>> advancements = new HashMap<>();
    /** Each advancement file read so far, by id, or empty when there is no such file. */
    private final Map<ResourceLocation, Optional<JsonObject>> files = new HashMap<>();
    /** Every advancement file's id, found on the classpath the first time a trigger needs them. */
    private List<ResourceLocation> allIds;

    /**
     * getAdvancement: the advancement of that id, read once from its JSON file ("criteria" and
     * optional "requirements"); null when there is no such file.
     */
    public synchronized Advancement m_136041_(ResourceLocation id) {
        return advancements.computeIfAbsent(id, this::read).orElse(null);
    }

    /**
     * The consume_item trigger: a player finished using up the stack; each criterion of that trigger
     * whose item predicate names the stack's item is met.
     */
    public synchronized void consumeItem(ServerPlayer player, ItemStack stack) {
        String item = String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        for (ResourceLocation id : allIds()) {
            JsonObject json = file(id);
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

    private List<ResourceLocation> allIds() {
        if (allIds == null) {
            allIds = new ArrayList<>();
            try {
                for (URL url : Collections.list(ServerAdvancementManager.class.getClassLoader().getResources("data"))) {
                    for (String path : Launcher.classpathEntries(url, 1)) {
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

    private Optional<Advancement> read(ResourceLocation id) {
        JsonObject json = file(id);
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

    /** The advancement's JSON file, read once, or null when there is none. */
    private JsonObject file(ResourceLocation id) {
        return files.computeIfAbsent(id, k -> Optional.ofNullable(DataJson.read("data/" + k.m_135827_() + "/advancements/" + k.m_135815_() + ".json"))).orElse(null);
    }
}
