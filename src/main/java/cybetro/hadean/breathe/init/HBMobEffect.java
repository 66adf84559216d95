/*
 * Registers three mob effects lazily in the MOB_EFFECTS DeferredRegister, each built by its own
 * effect class when the effect registry is filled.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import cybetro.hadean.breathe.mob_effect.DemonizeEffect;
import cybetro.hadean.breathe.mob_effect.HadeanFireEffect;
import cybetro.hadean.breathe.mob_effect.SpicySprintEffect;

public class HBMobEffect {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS
            = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "hadean_breathe");

    /**
     * The category marks the effect as harmful or beneficial for vanilla handling, and the int is
     * the packed colour that the MobEffect constructor takes.
     */
    public static final RegistryObject<MobEffect> HADEAN_FIRE = MOB_EFFECTS.register("hadean_fire",
            () -> new HadeanFireEffect(MobEffectCategory.HARMFUL, 16750375));

    public static final RegistryObject<MobEffect> DEMONIZE = MOB_EFFECTS.register("demonize",
            () -> new DemonizeEffect(MobEffectCategory.BENEFICIAL, 14755651));

    public static final RegistryObject<MobEffect> SPICY_SPRINT = MOB_EFFECTS.register("spicy_sprint",
            () -> new SpicySprintEffect(MobEffectCategory.BENEFICIAL, 14371345));



}
