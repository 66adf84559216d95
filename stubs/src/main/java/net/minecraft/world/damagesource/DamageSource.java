// Stand-in for Minecraft's DamageSource: a damage type (with its tags) plus the direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> key;
    private final DamageType type;
    private final Entity directEntity;
    private final Entity causingEntity;

    /** Built by DamageSources, which knows the type behind each key and the tags of each type. */
    DamageSource(ResourceKey<DamageType> key, DamageType type, Entity directEntity, Entity causingEntity) {
        this.key = key;
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** getEntity: the entity responsible (the shooter for a projectile) */
    public Entity m_7639_() {
        return causingEntity;
    }

    /** getDirectEntity: the entity that struck (the projectile itself) */
    public Entity m_7640_() {
        return directEntity;
    }

    /** is(TagKey): whether the damage type is in the tag */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return DamageSources.isInTag(key, tag);
    }

    /** is(ResourceKey): whether the damage type is this one */
    public boolean m_276093_(ResourceKey<DamageType> typeKey) {
        return key == typeKey;
    }

    @Override
    public String toString() {
        return "DamageSource (" + key.m_135782_() + ", " + type.msgId + ")";
    }
}
