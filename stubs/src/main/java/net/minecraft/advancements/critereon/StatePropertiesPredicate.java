// Stand-in for Minecraft's StatePropertiesPredicate: required block-state property values ({"name": "value"}).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.world.level.block.state.properties.Property;

public class StatePropertiesPredicate {
    public static class Builder {
        private final JsonObject json = new JsonObject();

        /** properties */
        public static Builder m_67693_() {
            return new Builder();
        }

        /** hasProperty(property, int value) */
        public Builder m_67694_(Property<Integer> property, int value) {
            json.addProperty(property.m_61708_(), property.m_6940_(value));
            return this;
        }

        /**
         * Minecraft's Builder has build(), not this; returns a copy of the properties.
         */
        public JsonObject json() {
            return json.deepCopy();
        }
    }
}
