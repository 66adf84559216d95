// The stand-in host's JSON writer for data runs (Gson, with registry things written as their ids the way Minecraft's packs write them) and its reader of one JSON file on the classpath.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.registries.ForgeRegistries;

public final class DataJson {
    private DataJson() {
    }

    /** Field names in snake case; ids for keys, holders, tags and registered objects; enums in lower case. */
    public static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            // The stand-in Structure's own runtime fields (id, tags) are not part of a structure's data.
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getDeclaringClass() == Structure.class;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .registerTypeHierarchyAdapter(ResourceLocation.class, (JsonSerializer<ResourceLocation>) (v, t, c) -> new JsonPrimitive(v.toString()))
            .registerTypeHierarchyAdapter(ResourceKey.class, (JsonSerializer<ResourceKey<?>>) (v, t, c) -> new JsonPrimitive(v.m_135782_().toString()))
            .registerTypeHierarchyAdapter(TagKey.class, (JsonSerializer<TagKey<?>>) (v, t, c) -> new JsonPrimitive(v.f_203868_().toString()))
            .registerTypeHierarchyAdapter(Holder.class, (JsonSerializer<Holder<?>>) (v, t, c) -> new JsonPrimitive(v.key().m_135782_().toString()))
            .registerTypeHierarchyAdapter(HolderSet.class, (JsonSerializer<HolderSet<?>>) (v, t, c) -> holderSet(v))
            .registerTypeHierarchyAdapter(Enum.class, (JsonSerializer<Enum<?>>) (v, t, c) -> new JsonPrimitive(v.name().toLowerCase(Locale.ROOT)))
            .registerTypeHierarchyAdapter(ItemLike.class, (JsonSerializer<ItemLike>) (v, t, c) -> new JsonPrimitive(id(v)))
            .registerTypeHierarchyAdapter(EntityType.class, (JsonSerializer<EntityType<?>>) (v, t, c) -> new JsonPrimitive(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(v))))
            .registerTypeHierarchyAdapter(BlockState.class, (JsonSerializer<BlockState>) (v, t, c) -> blockState(v))
            .create();

    /** The registry id of a block or item. */
    public static String id(ItemLike like) {
        if (like instanceof Block block) {
            return String.valueOf(ForgeRegistries.BLOCKS.getKey(block));
        }
        return String.valueOf(ForgeRegistries.ITEMS.getKey(like.m_5456_()));
    }

    /** A tag-named set as "#tag", a direct one as its single id or a list of ids. */
    private static JsonElement holderSet(HolderSet<?> set) {
        if (set instanceof HolderSet.Named<?> named) {
            return new JsonPrimitive("#" + named.tag().f_203868_());
        }
        HolderSet.Direct<?> direct = (HolderSet.Direct<?>) set;
        if (direct.holders().size() == 1) {
            return new JsonPrimitive(direct.holders().get(0).key().m_135782_().toString());
        }
        JsonArray array = new JsonArray();
        direct.holders().forEach(h -> array.add(h.key().m_135782_().toString()));
        return array;
    }

    private static JsonElement blockState(BlockState state) {
        JsonObject json = new JsonObject();
        json.addProperty("Name", id(state.m_60734_()));
        return json;
    }

    public static JsonElement tree(Object value) {
        return GSON.toJsonTree(value);
    }

    /** The JSON object of the classpath resource at path (the first one found), or null when there is none. */
    public static JsonObject read(String path) {
        try (InputStream in = DataJson.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Can't read " + path, e);
        }
    }

    /** Writes the JSON to the file, making its folders. */
    public static void write(Path file, JsonElement json) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(json) + "\n", StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("Can't write " + file, e);
        }
    }
}
