// Stand-in for Minecraft's DamageSources: builds damage sources from damage type keys and their tags.
package net.minecraft.world.damagesource;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private static final ResourceKey<DamageType> IN_FIRE = vanilla("in_fire");
    private static final ResourceKey<DamageType> ON_FIRE = vanilla("on_fire");
    private static final ResourceKey<DamageType> MOB_ATTACK = vanilla("mob_attack");
    private static final ResourceKey<DamageType> MOB_PROJECTILE = vanilla("mob_projectile");
    private static final ResourceKey<DamageType> PLAYER_ATTACK = vanilla("player_attack");

    /**
     * The damage types by key and the tags each type is in: vanilla's own are written in code;
     * other namespaces' types and every tag's extra entries are read from the data files on the
     * classpath (data/<ns>/damage_type/<name>.json, data/<ns>/tags/damage_type/<tag>.json).
     */
    private static final Map<ResourceKey<DamageType>, DamageType> TYPES = new ConcurrentHashMap<>();
    private static final Map<ResourceKey<DamageType>, Set<TagKey<DamageType>>> TAGS = new HashMap<>();

    static {
        // Only these vanilla types are built in, each with only the tags listed, and Minecraft
        // puts some of them in more tags. Here any other vanilla type or tag membership exists
        // only if a data/minecraft file on the classpath supplies it; a missing type makes
        // m_268998_ throw.
        define(IN_FIRE, "inFire", 0.1F, DamageTypeTags.f_268745_);
        define(MOB_ATTACK, "mob", 0.1F);
        define(MOB_PROJECTILE, "mob", 0.1F, DamageTypeTags.f_268524_);
        define(PLAYER_ATTACK, "player", 0.1F);
        define(DamageTypes.f_268515_, "magic", 0.0F, DamageTypeTags.f_268490_, DamageTypeTags.f_268413_);
        define(DamageTypes.f_268530_, "indirectMagic", 0.0F, DamageTypeTags.f_268490_, DamageTypeTags.f_268413_);
        define(DamageTypes.f_268493_, "wither", 0.0F, DamageTypeTags.f_268490_, DamageTypeTags.f_268413_);
        define(ON_FIRE, "onFire", 0.0F, DamageTypeTags.f_268745_, DamageTypeTags.f_268490_, DamageTypeTags.f_268413_);
        define(vanilla("lava"), "lava", 0.1F, DamageTypeTags.f_268745_);
        define(vanilla("hot_floor"), "hotFloor", 0.1F, DamageTypeTags.f_268745_);
        define(vanilla("fireball"), "fireball", 0.1F, DamageTypeTags.f_268745_, DamageTypeTags.f_268524_);
        define(vanilla("unattributed_fireball"), "onFire", 0.1F, DamageTypeTags.f_268745_, DamageTypeTags.f_268524_);
        define(vanilla("arrow"), "arrow", 0.1F, DamageTypeTags.f_268524_);
        define(vanilla("thrown"), "thrown", 0.1F, DamageTypeTags.f_268524_);
        define(vanilla("explosion"), "explosion", 0.1F, DamageTypeTags.f_268415_);
        define(vanilla("player_explosion"), "explosion.player", 0.1F, DamageTypeTags.f_268415_);
        define(vanilla("fall"), "fall", 0.0F, DamageTypeTags.f_268549_, DamageTypeTags.f_268490_, DamageTypeTags.f_268413_);
        define(vanilla("fell_out_of_world"), "outOfWorld", 0.0F, DamageTypeTags.f_268738_, DamageTypeTags.f_268490_, DamageTypeTags.f_268413_);
        define(vanilla("generic_kill"), "genericKill", 0.0F, DamageTypeTags.f_268738_, DamageTypeTags.f_268490_, DamageTypeTags.f_268413_);
    }

    private static ResourceKey<DamageType> vanilla(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.withDefaultNamespace(name));
    }

    @SafeVarargs
    private static void define(ResourceKey<DamageType> key, String msgId, float exhaustion, TagKey<DamageType>... tags) {
        TYPES.put(key, new DamageType(msgId, exhaustion));
        TAGS.put(key, new HashSet<>(Set.of(tags)));
    }

    private static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> TAG_FILES = new HashMap<>();

    /** Whether the type is in the tag: the in-code vanilla tags, plus the tag files on the classpath. */
    static boolean isInTag(ResourceKey<DamageType> key, TagKey<DamageType> tag) {
        Set<TagKey<DamageType>> tags = TAGS.get(key);
        return tags != null && tags.contains(tag) || tagFile(tag).contains(key);
    }

    private static synchronized Set<ResourceKey<DamageType>> tagFile(TagKey<DamageType> tag) {
        Set<ResourceKey<DamageType>> members = TAG_FILES.get(tag);
        if (members == null) {
            TAG_FILES.put(tag, Set.of());
            members = readTag(tag);
            TAG_FILES.put(tag, members);
        }
        return members;
    }

    private static Set<ResourceKey<DamageType>> readTag(TagKey<DamageType> tag) {
        Set<ResourceKey<DamageType>> members = new HashSet<>();
        ResourceLocation id = tag.f_203868_();
        for (JsonObject json : readAll("data/" + id.m_135827_() + "/tags/damage_type/" + id.m_135815_() + ".json")) {
            // Unlike Minecraft's tag loader, this ignores a file's replace flag, so every copy on
            // the classpath adds to the tag. An object entry counts by its id whether or not it is
            // marked as not required.
            for (JsonElement value : json.getAsJsonArray("values")) {
                String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                if (entry.startsWith("#")) {
                    TagKey<DamageType> inner = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(entry.substring(1)));
                    // A nested tag's in-code members are sought only among types already in TYPES,
                    // while Minecraft resolves nested tags over the whole registry.
                    TYPES.keySet().stream().filter(k -> isInTag(k, inner)).forEach(members::add);
                    members.addAll(tagFile(inner));
                } else {
                    members.add(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(entry)));
                }
            }
        }
        return members;
    }

    /** A damage type of another namespace, from its data file. */
    private static DamageType readType(ResourceKey<DamageType> key) {
        ResourceLocation id = key.m_135782_();
        List<JsonObject> files = readAll("data/" + id.m_135827_() + "/damage_type/" + id.m_135815_() + ".json");
        if (files.isEmpty()) {
            return null;
        }
        JsonObject json = files.get(0);
        DamageScaling scaling = DamageScaling.valueOf(json.get("scaling").getAsString().toUpperCase(Locale.ROOT));
        // Only message_id, scaling and exhaustion are read; Minecraft's files may also set effects
        // and a death message type, which this drops.
        return new DamageType(json.get("message_id").getAsString(), scaling, json.get("exhaustion").getAsFloat());
    }

    private static List<JsonObject> readAll(String path) {
        List<JsonObject> result = new ArrayList<>();
        try {
            Enumeration<URL> urls = DamageSources.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    result.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return result;
    }

    private final Map<ResourceKey<DamageType>, DamageSource> plainSources = new HashMap<>();

    /** source(key): a source with no entity */
    public DamageSource m_269079_(ResourceKey<DamageType> key) {
        // Repeated calls give one cached object per DamageSources, while Minecraft builds a new
        // source on each call.
        return plainSources.computeIfAbsent(key, k -> m_268998_(k, null, null));
    }

    /** source(key, direct, causing) */
    public DamageSource m_268998_(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
        DamageType type = TYPES.get(key);
        if (type == null) {
            type = readType(key);
            if (type != null) {
                TYPES.put(key, type);
            }
        }
        if (type == null) {
            throw new IllegalStateException("Missing damage type " + key.m_135782_() + ": no data/"
                    + key.m_135782_().m_135827_() + "/damage_type/" + key.m_135782_().m_135815_() + ".json on the classpath");
        }
        return new DamageSource(key, type, directEntity, causingEntity);
    }

    /** inFire */
    public DamageSource m_269387_() {
        return m_269079_(IN_FIRE);
    }

    /** onFire: burning (Entity.baseTick's hurt while the fire ticks last) */
    public DamageSource m_269549_() {
        return m_269079_(ON_FIRE);
    }

    /** mobAttack: a mob's melee hit */
    public DamageSource m_269333_(LivingEntity mob) {
        return m_268998_(MOB_ATTACK, mob, mob);
    }

    /** playerAttack: a player's melee hit */
    public DamageSource m_269075_(Player player) {
        return m_268998_(PLAYER_ATTACK, player, player);
    }

    /** mobProjectile: a projectile hit whose cause is the shooting mob */
    public DamageSource m_269299_(Entity projectile, LivingEntity owner) {
        return m_268998_(MOB_PROJECTILE, projectile, owner);
    }
}
