// Stand-in for Minecraft's MobEffect: category, colour, attribute modifiers and the per-tick hook.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** applyEffectTick: runs on the ticks m_6584_ allows; vanilla's base does nothing for custom effects */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /** isDurationEffectTick: whether m_6742_ runs at this remaining duration */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    /** addAttributeModifier: a modifier with a fixed UUID, its amount scaled by (amplifier + 1) when applied */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    /** removeAttributeModifiers: takes this effect's modifiers off the entity's attributes */
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.m_22146_(entry.getKey());
            if (instance != null) {
                instance.m_22130_(entry.getValue());
            }
        }
    }

    /** addAttributeModifiers: puts this effect's modifiers, scaled by level, on the entity's attributes */
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.m_22146_(entry.getKey());
            if (instance != null) {
                AttributeModifier modifier = entry.getValue();
                instance.m_22130_(modifier);
                instance.m_22125_(new AttributeModifier(modifier.m_22209_(), "effect " + amplifier,
                        m_7048_(amplifier, modifier), modifier.m_22217_()));
            }
        }
    }

    /** getAttributeModifierValue */
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return modifier.m_22218_() * (amplifier + 1);
    }
}
