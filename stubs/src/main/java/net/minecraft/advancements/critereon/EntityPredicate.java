// Stand-in for Minecraft's EntityPredicate: what an entity must be (here its type).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityPredicate {
    public static class Builder {
        final JsonObject json = new JsonObject();

        /** entity */
        public static Builder m_36633_() {
            return new Builder();
        }

        /** of: the entity's type */
        public Builder m_36636_(EntityType<?> type) {
            json.addProperty("type", String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type)));
            return this;
        }
    }
}
