// Stand-in for Minecraft's DefaultAttributes: the attribute set each living entity type is created with.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    /**
     * The sets mods put in through EntityAttributeCreationEvent (Forge's FORGE_ATTRIBUTES): the host hands
     * this map to the event; stand-in vanilla types put theirs here too.
     */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new ConcurrentHashMap<>();

    private DefaultAttributes() {
    }

    /** getSupplier: a type without a registered set gets the plain living attributes */
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = FORGE_ATTRIBUTES.get(type);
        return supplier != null ? supplier : LivingEntity.m_21183_().m_22265_();
    }
}
