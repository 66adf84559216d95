// Stand-in for Minecraft's AttributeInstance: one entity's base value and modifiers for an attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.jetbrains.annotations.Nullable;

/**
 * Recomputes the value from base and modifiers on every read, where Minecraft caches it behind a
 * dirty flag and reports changes through a callback for syncing.
 */
public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifierById = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    /** getBaseValue */
    public double m_22115_() {
        return this.baseValue;
    }

    /** setBaseValue */
    public void m_22100_(double value) {
        this.baseValue = value;
    }

    /** getModifier */
    @Nullable
    public AttributeModifier m_22111_(UUID id) {
        return this.modifierById.get(id);
    }

    /** addPermanentModifier */
    public void m_22125_(AttributeModifier modifier) {
        this.addModifier(modifier);
    }

    private void addModifier(AttributeModifier modifier) {
        if (this.modifierById.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /** removeModifier */
    public void m_22130_(AttributeModifier modifier) {
        this.modifierById.remove(modifier.m_22209_());
    }

    /** getValue: base, plus additions, times (1 + sum of base multipliers), times each (1 + total multiplier) */
    public double m_22135_() {
        double base = this.baseValue;
        for (AttributeModifier m : this.modifierById.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION) {
                base += m.m_22218_();
            }
        }
        double value = base;
        for (AttributeModifier m : this.modifierById.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) {
                value += base * m.m_22218_();
            }
        }
        for (AttributeModifier m : this.modifierById.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                value *= 1.0D + m.m_22218_();
            }
        }
        return this.attribute.m_6740_(value);
    }
}
