/*
 * Declares one damage type key, hadean_fire, and registers its data at bootstrap: message id
 * hadean_breathe.hadean_fire, scaling NEVER so difficulty does not change the damage, and 0.1
 * exhaustion per hit.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageType {
    public static ResourceKey<DamageType> HADEAN_FIRE = create("hadean_fire");

    public static ResourceKey<DamageType> create(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.fromNamespaceAndPath("hadean_breathe", name));
    }

    public static void bootstrap(BootstapContext<DamageType> context) {
        context.m_255272_(HADEAN_FIRE, new DamageType("hadean_breathe.hadean_fire", DamageScaling.NEVER, 0.1F));
    }
}
