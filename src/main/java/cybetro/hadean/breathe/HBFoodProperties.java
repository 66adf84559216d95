package cybetro.hadean.breathe;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

import cybetro.hadean.breathe.init.ModMobEffect;

/**
 * Food values of the mod's edible items. Only the lava chicken item uses one.
 */
public class HBFoodProperties {
    /**
     * Matches one bite of the placed LavaChickenBlock: 5 food at a saturation modifier of 5, then
     * SPICY_SPRINT and fire resistance for 100 ticks each, always applied. Like the block it can
     * be eaten on a full food bar. The effects are built through suppliers, so the mod effect is
     * looked up only when the item is eaten, not when this class loads.
     */
    public static final FoodProperties LAVA_CHICKEN = new FoodProperties.Builder()
            .m_38760_(5)
            .m_38758_(5.0F)
            .m_38765_()
            .effect(() -> new MobEffectInstance(ModMobEffect.SPICY_SPRINT.get(), 100), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 100), 1.0F)
            .m_38767_();
}
