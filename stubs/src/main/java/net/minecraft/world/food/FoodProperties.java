// Stand-in for Minecraft's FoodProperties: what eating an item gives (food, saturation, effects with chances).
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final List<PossibleEffect> effects;

    FoodProperties(Builder builder) {
        this.nutrition = builder.nutrition;
        this.saturationModifier = builder.saturationModifier;
        this.canAlwaysEat = builder.canAlwaysEat;
        this.effects = Collections.unmodifiableList(new ArrayList<>(builder.effects));
    }

    /** getNutrition */
    public int m_38744_() {
        return nutrition;
    }

    /** getSaturationModifier */
    public float m_38745_() {
        return saturationModifier;
    }

    /** canAlwaysEat */
    public boolean m_38747_() {
        return canAlwaysEat;
    }

    /** The effects eating may give, each built fresh from its supplier, with its chance. */
    public List<PossibleEffect> effects() {
        return effects;
    }

    /** One effect eating may give: the effect (made when eaten) and its chance from 0 to 1. */
    public record PossibleEffect(Supplier<MobEffectInstance> effect, float probability) {
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private final List<PossibleEffect> effects = new ArrayList<>();

        /** nutrition */
        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationMod */
        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        /** alwaysEat: can be eaten on a full food bar */
        public Builder m_38765_() {
            this.canAlwaysEat = true;
            return this;
        }

        /** Forge: an effect made by the supplier each time the food is eaten, given with the chance. */
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            this.effects.add(new PossibleEffect(effect, probability));
            return this;
        }

        /** build */
        public FoodProperties m_38767_() {
            return new FoodProperties(this);
        }
    }
}
