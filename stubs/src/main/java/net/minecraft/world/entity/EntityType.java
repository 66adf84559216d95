// Stand-in for Minecraft's EntityType: a factory with size, category and id; its Builder and EntityFactory.
package net.minecraft.world.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    /** Members (entity type ids) of each entity type tag, read once from data/NS/tags/entity_types/PATH.json on the classpath. */
    private static final Map<ResourceLocation, Set<ResourceLocation>> TAG_MEMBERS = new ConcurrentHashMap<>();

    /** CHICKEN */
    public static final EntityType<Chicken> f_20555_ = EntityType.Builder.<Chicken>m_20704_(Chicken::new, MobCategory.CREATURE)
            .m_20699_(0.4F, 0.7F).m_20712_("chicken");

    /** HUSK */
    public static final EntityType<Husk> f_20458_ = EntityType.Builder.<Husk>m_20704_(Husk::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.95F).m_20712_("husk");

    /** ITEM */
    public static final EntityType<ItemEntity> f_20461_ = EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F).m_20712_("item");

    /** PLAYER: players are made by the server, not by the type */
    public static final EntityType<Player> f_20532_ = EntityType.Builder.<Player>m_20710_(MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20712_("player");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final boolean fireImmune;
    private final EntityDimensions dimensions;
    private final ResourceLocation id;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean fireImmune, EntityDimensions dimensions, ResourceLocation id) {
        this.factory = factory;
        this.category = category;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
        this.id = id;
    }

    /** create: a new entity of this type in the level */
    @Nullable
    public T m_20615_(Level level) {
        return this.factory.m_20721_(this, level);
    }

    /** getCategory */
    public MobCategory m_20674_() {
        return this.category;
    }

    /** getDefaultLootTable: NS:entities/PATH */
    public ResourceLocation m_20677_() {
        return new ResourceLocation(this.id.m_135827_(), "entities/" + this.id.m_135815_());
    }

    /** fireImmune */
    public boolean m_20672_() {
        return this.fireImmune;
    }

    /** getDimensions */
    public EntityDimensions m_20680_() {
        return this.dimensions;
    }

    /** getDescriptionId: entity.NAMESPACE.PATH */
    public String m_20675_() {
        return "entity." + this.id.m_135827_() + "." + this.id.m_135815_().replace('/', '.');
    }

    /** getDescription */
    public Component m_20676_() {
        return Component.m_237115_(this.m_20675_());
    }

    /** is(tag): whether the tag's data file lists this type (directly or through a nested tag) */
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return tagMembers(tag.f_203868_()).contains(this.id);
    }

    private static Set<ResourceLocation> tagMembers(ResourceLocation tag) {
        Set<ResourceLocation> cached = TAG_MEMBERS.get(tag);
        if (cached != null) {
            return cached;
        }
        Set<ResourceLocation> members = new HashSet<>();
        TAG_MEMBERS.put(tag, members);
        String path = "data/" + tag.m_135827_() + "/tags/entity_types/" + tag.m_135815_() + ".json";
        try {
            Enumeration<URL> urls = EntityType.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    for (JsonElement value : json.getAsJsonArray("values")) {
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
        return this.id.toString();
    }

    /**
     * Vanilla's parameter is EntityType<T>; here it is raw so that a constructor reference to a class with
     * several two-argument constructors (as the mod's entities have) still infers T from the class.
     */
    @SuppressWarnings("rawtypes")
    public interface EntityFactory<T extends Entity> {
        /** create */
        T m_20721_(EntityType type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean fireImmune;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** createNothing: a type whose entities are made elsewhere */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /** fireImmune */
        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        /** build: the id string names the type ("namespace:path", or a plain vanilla path) */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(this.factory, this.category, this.fireImmune, this.dimensions, new ResourceLocation(id));
        }
    }
}
