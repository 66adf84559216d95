// Stand-in for Minecraft's MobEffects: the vanilla effects the mod names.
package net.minecraft.world.effect;

public class MobEffects {
    /** FIRE_RESISTANCE: fire-tagged damage does not hurt its holder */
    public static final MobEffect f_19607_ = new MobEffect(MobEffectCategory.BENEFICIAL, 14981690) {
        @Override
        public String toString() {
            return "minecraft:fire_resistance";
        }
    };
}
