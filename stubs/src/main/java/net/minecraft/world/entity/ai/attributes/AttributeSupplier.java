// Stand-in for Minecraft's AttributeSupplier: the attributes (with base values) an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    public AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = new LinkedHashMap<>(baseValues);
    }

    /** The attributes the type has. */
    Iterable<Attribute> attributes() {
        return this.baseValues.keySet();
    }

    /** createInstance: a fresh instance at the type's base value, or null when the type lacks the attribute */
    @Nullable
    public AttributeInstance m_22250_(Attribute attribute) {
        Double base = this.baseValues.get(attribute);
        if (base == null) {
            return null;
        }
        AttributeInstance instance = new AttributeInstance(attribute);
        instance.m_22100_(base);
        return instance;
    }

    /** builder */
    public static Builder m_22244_() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Attribute, Double> builder = new LinkedHashMap<>();

        public Builder() {
        }

        /** add with the attribute's default value */
        public Builder m_22266_(Attribute attribute) {
            return this.m_22268_(attribute, attribute.m_22082_());
        }

        /** add with a base value */
        public Builder m_22268_(Attribute attribute, double value) {
            this.builder.put(attribute, value);
            return this;
        }

        /** build */
        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(this.builder);
        }
    }
}
