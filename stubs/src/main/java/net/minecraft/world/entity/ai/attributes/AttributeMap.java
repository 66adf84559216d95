// Stand-in for Minecraft's AttributeMap: a living entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import org.jetbrains.annotations.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    /** getInstance: null when the entity type has no such attribute */
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return this.attributes.computeIfAbsent(attribute, this.supplier::m_22250_);
    }

    /** The base values, as the entity's save keeps them (keyed here by the attribute's name). */
    public CompoundTag saveBaseValues() {
        CompoundTag tag = new CompoundTag();
        this.attributes.forEach((attribute, instance) -> tag.m_128347_(attribute.toString(), instance.m_22115_()));
        return tag;
    }

    /** Loads the base values saveBaseValues wrote. */
    public void loadBaseValues(CompoundTag tag) {
        for (Attribute attribute : this.supplier.attributes()) {
            if (tag.m_128441_(attribute.toString())) {
                this.m_22146_(attribute).m_22100_(tag.m_128459_(attribute.toString()));
            }
        }
    }

    /** getValue */
    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = this.m_22146_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.m_22135_();
    }
}
