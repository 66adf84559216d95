/*
 * Registers four mob effects, two harmful and two beneficial, through a DeferredRegister in the
 * hadean_breathe namespace. Each lambda builds its effect class from a category and an integer
 * passed straight through as the constructor's second argument.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import cybetro.hadean.breathe.effect.DemonizeEffect;
import cybetro.hadean.breathe.effect.HadeanFireEffect;
import cybetro.hadean.breathe.effect.PyreheartCurseEffect;
import cybetro.hadean.breathe.effect.SpicySprintEffect;

public class ModMobEffect {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "hadean_breathe");

    /**
     * The lambda runs only at registration, so HADEAN_FIRE.get() has no effect to return before
     * then. These registry names also form the ids that commands use, such as
     * hadean_breathe:hadean_fire.
     */
    public static final RegistryObject<MobEffect> HADEAN_FIRE = MOB_EFFECTS.register("hadean_fire",
            () -> new HadeanFireEffect(MobEffectCategory.HARMFUL, 16750375));

    public static final RegistryObject<MobEffect> DEMONIZE = MOB_EFFECTS.register("demonize",
            () -> new DemonizeEffect(MobEffectCategory.BENEFICIAL, 14755651));

    public static final RegistryObject<MobEffect> SPICY_SPRINT = MOB_EFFECTS.register("spicy_sprint",
            () -> new SpicySprintEffect(MobEffectCategory.BENEFICIAL, 14371345));

    public static final RegistryObject<MobEffect> PYREHEART_CURSE = MOB_EFFECTS.register("pyreheart_curse",
            () -> new PyreheartCurseEffect(MobEffectCategory.HARMFUL, 7676193));

}
