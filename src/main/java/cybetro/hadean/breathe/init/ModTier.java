/*
 * Supplies three item tiers. Each constant's numbers are fixed and returned unchanged by the Tier
 * overrides; only the repair ingredient is built on each call.
 */
package cybetro.hadean.breathe.init;

import java.util.function.Supplier;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public enum ModTier implements Tier {
    // Level, Uses, Speed, Damage, Enchantability
    FLAME_COPPER(4, 1782, 9f, 4.5f, 14, () -> Ingredient.m_43929_(ModItem.FLAME_COPPER_INGOT.get())),
    PLATINUM(4, 2716, 11f, 5f, 17, () -> Ingredient.m_43929_(ModItem.PLATINUM_INGOT.get())),
    /**
     * EMBER has level 5 and 0 uses, and takes its repair ingredient from a method reference
     * instead of an ingot.
     */
    EMBER(5, 0, 15f, 12f, 36, Ingredient::m_151265_);

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    /**
     * Ingot suppliers keep ModItem lookups out of enum construction, because the constants are
     * built when the class loads, possibly before items are registered.
     */
    private final Supplier<Ingredient> repairIngredient;

    ModTier(int level, int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> ingredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = ingredient;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return damage;
    }

    @Override
    public int m_6604_() {
        return level;
    }

    @Override
    @NotNull
    public Ingredient m_6282_() {
        return repairIngredient.get();
    }

    @Override
    public int m_6601_() {
        return enchantmentValue;
    }
}
