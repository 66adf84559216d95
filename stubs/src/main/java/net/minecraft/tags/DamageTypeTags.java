// Stand-in for Minecraft's DamageTypeTags: the vanilla damage type tags the mod checks or fills.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public interface DamageTypeTags {
    /** BYPASSES_ARMOR */
    TagKey<DamageType> f_268490_ = create("bypasses_armor");
    /** BYPASSES_SHIELD */
    TagKey<DamageType> f_268413_ = create("bypasses_shield");
    /** BYPASSES_INVULNERABILITY */
    TagKey<DamageType> f_268738_ = create("bypasses_invulnerability");
    /** NO_KNOCKBACK */
    TagKey<DamageType> f_276146_ = create("no_knockback");
    /** IS_FIRE */
    TagKey<DamageType> f_268745_ = create("is_fire");
    /** IS_PROJECTILE */
    TagKey<DamageType> f_268524_ = create("is_projectile");
    /** IS_EXPLOSION */
    TagKey<DamageType> f_268415_ = create("is_explosion");
    /** IS_FALL */
    TagKey<DamageType> f_268549_ = create("is_fall");

    private static TagKey<DamageType> create(String name) {
        return TagKey.m_203882_(Registries.f_268580_, ResourceLocation.withDefaultNamespace(name));
    }
}
