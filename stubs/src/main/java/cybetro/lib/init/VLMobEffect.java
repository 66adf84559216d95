// Replacement for cybetro.lib's mob effects: VERTIGO, a harmful effect (a stunned mob: the mod's bosses skip skills under it).
package cybetro.lib.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VLMobEffect {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "cybetrolib");

    public static final RegistryObject<MobEffect> VERTIGO = MOB_EFFECTS.register("vertigo", VertigoEffect::new);

    /** Harmful, with no per-tick action of its own: its holders check for it. */
    private static class VertigoEffect extends MobEffect {
        VertigoEffect() {
            super(MobEffectCategory.HARMFUL, 0xB0A060);
        }
    }
}
