/*
 * A pickaxe-based hammer built on an anonymous tier whose ingredient method returns the haderite
 * ingot. On each hit it plays a sound on the target, applies HADEAN_FIRE and sometimes VERTIGO,
 * and only then runs the base hit handling.
 */
package cybetro.hadean.breathe.item.combat;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.util.EntityUtil;

public class AshHammerItem extends PickaxeItem {

    public AshHammerItem(Properties properties) {
        // The tier values are fixed literals, and the ingredient is rebuilt from the registry
        // object each time it is asked for, so the ingot is looked up lazily rather than at
        // construction.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 0;
            }

            @Override
            public float m_6624_() {
                return 14.0f;
            }

            @Override
            public float m_6631_() {
                return 11.0f;
            }

            @Override
            public int m_6604_() {
                return 5;
            }

            @Override
            public int m_6601_() {
                return 36;
            }

            @Override
            public @NotNull Ingredient m_6282_() {
                return Ingredient.m_43929_(ModItem.HADERITE_INGOT.get());
            }
        }, 0, -3.3f, properties);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        target.m_216990_(SoundEvents.f_11669_);
        // 40 ticks is two seconds at the standard 20 ticks per second; amplifier 0 is the first
        // level, and the two false flags make the effect non-ambient with hidden particles.
        EntityUtil.forceAddEffect(target, new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 40, 0, false, false));
        // The draw comes from the target's random source; for a uniform draw in [0,1) the check
        // passes about 30% of the time and adds one second of VERTIGO.
        if(target.m_217043_().m_188500_() <= 0.3d){
            EntityUtil.forceAddEffect(target, new MobEffectInstance(VLMobEffect.VERTIGO.get(), 20, 0, false, false));
        }
        return super.m_7579_(stack, target, attacker);
    }
}
