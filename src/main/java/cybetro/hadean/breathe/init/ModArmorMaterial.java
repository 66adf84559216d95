/*
 * Three armor materials are enum constants, and each one carries fixed stats that the
 * ArmorMaterial methods return. Per-piece values come from two EnumMaps keyed by ArmorItem.Type:
 * each constant has its own map, which is returned unscaled, and one shared table is scaled by
 * each constant's multiplier. The repair ingredient is held as a Supplier, so the ModItem ingot is
 * looked up only when asked for, not when the enum loads.
 */
package cybetro.hadean.breathe.init;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.NotNull;

/**
 * Constructor arguments in order: name, multiplier for the shared table, per-piece map,
 * enchantment value, sound, toughness, knockback resistance, repair supplier.
 */
public enum ModArmorMaterial implements ArmorMaterial {
    FLAME_COPPER("flame_copper", 35, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 3);
        map.put(ArmorItem.Type.LEGGINGS, 6);
        map.put(ArmorItem.Type.CHESTPLATE, 8);
        map.put(ArmorItem.Type.HELMET, 3);
    }), 13, SoundEvents.f_11677_, 2.5F, 0.1F, () -> Ingredient.m_43929_(new ItemLike[]{ModItem.FLAME_COPPER_INGOT.get()})),
    PLATINUM("platinum", 42, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 3);
        map.put(ArmorItem.Type.LEGGINGS, 7);
        map.put(ArmorItem.Type.CHESTPLATE, 8);
        map.put(ArmorItem.Type.HELMET, 4);
    }), 16, SoundEvents.f_11679_, 3.0F, 0.2F, () -> Ingredient.m_43929_(new ItemLike[]{ModItem.PLATINUM_INGOT.get()})),
    /**
     * HADERITE's multiplier is 0, so m_266425_ gives 0 for every piece, e.g. 16 * 0 = 0 for the
     * chestplate.
     */
    HADERITE("haderite", 0, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 5);
        map.put(ArmorItem.Type.LEGGINGS, 9);
        map.put(ArmorItem.Type.CHESTPLATE, 10);
        map.put(ArmorItem.Type.HELMET, 6);
    }), 18, SoundEvents.f_11679_, 4.5F, 0.3F, () -> Ingredient.m_43929_(new ItemLike[]{ModItem.HADERITE_INGOT.get()}));

    /**
     * Shared by all constants; m_266425_ multiplies an entry by durabilityMultiplier, e.g.
     * FLAME_COPPER chestplate 16 * 35 = 560, PLATINUM helmet 11 * 42 = 462.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FUNCTION_FOR_TYPE = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 13);
        map.put(ArmorItem.Type.LEGGINGS, 15);
        map.put(ArmorItem.Type.CHESTPLATE, 16);
        map.put(ArmorItem.Type.HELMET, 11);
    });



    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<ArmorItem.Type, Integer> protectionFunctionForType;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterial(String name, int durabilityMultiplier, EnumMap<ArmorItem.Type, Integer> protectionFunctionForType, int enchantmentValue, SoundEvent sound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionFunctionForType = protectionFunctionForType;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    public int m_266425_(ArmorItem.@NotNull Type type) {
        // The looked-up Integer is unboxed, so a type absent from the table would throw
        // NullPointerException.
        return HEALTH_FUNCTION_FOR_TYPE.get(type) * durabilityMultiplier;
    }

    public int m_7366_(ArmorItem.@NotNull Type type) {
        // Returns the entry unscaled, e.g. PLATINUM LEGGINGS gives 7.
        return this.protectionFunctionForType.get(type);
    }

    public int m_6646_() {
        return enchantmentValue;
    }

    public @NotNull SoundEvent m_7344_() {
        return sound;
    }

    public @NotNull Ingredient m_6230_() {
        // The supplier runs on every call, so nothing is cached here.
        return repairIngredient.get();
    }

    public @NotNull String m_6082_() {
        return name;
    }

    public float m_6651_() {
        return toughness;
    }

    public float m_6649_() {
        return knockbackResistance;
    }
}
