/*
 * A pickaxe-based hammer. Its tier is built inline from fixed numbers, with haderite ingots as the
 * repair ingredient. On a hit it plays a sound on the struck entity and force-adds effects to it
 * before falling back to the normal pickaxe hit handling.
 */
package cybetro.hadean.breathe.item;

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

import cybetro.hadean.breathe.init.HBItem;
import cybetro.hadean.breathe.init.HBMobEffect;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.EntityUtil;

public class AshHammerItem extends PickaxeItem {
    public AshHammerItem(Item.Properties properties) {
        // A new anonymous tier is created for each hammer, but every value in it is a constant, so
        // all hammers share the same stats. The 0 and -3.3f passed after it are the pickaxe's
        // attack-damage and attack-speed adjustments.
        super(new Tier() {
            public int m_6609_() {
                return 0;
            }

            public float m_6624_() {
                return 14.0f;
            }

            public float m_6631_() {
                return 11.0f;
            }

            public int m_6604_() {
                return 5;
            }

            public int m_6601_() {
                return 36;
            }

            public @NotNull Ingredient m_6282_() {
                return Ingredient.m_43929_(new ItemLike[]{(ItemLike) HBItem.HADERITE_INGOT.get()});
            }
        }, 0, -3.3f, properties);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity pEntity, @NotNull LivingEntity pAttacker) {
        pEntity.m_216990_(SoundEvents.f_11669_);
        // Both effects go through forceAddEffect with ambient and visible set to false, and level
        // 0, so the fire lasts 40 ticks.
        EntityUtil.forceAddEffect(pEntity, new MobEffectInstance((MobEffect) HBMobEffect.HADEAN_FIRE.get(), 40, 0, false, false));
        // The roll comes from the struck entity's own random source. Only a value of 0.3 or less
        // adds the 20-tick vertigo on top of the fire.
        if (pEntity.m_217043_().m_188500_() <= 0.3) {
            EntityUtil.forceAddEffect(pEntity, new MobEffectInstance((MobEffect) MobEffectInit.VERTIGO.get(), 20, 0, false, false));
        }


        // Returning the superclass result keeps the usual pickaxe hit behaviour after the extra
        // effects.
        return super.m_7579_(stack, pEntity, pAttacker);
    }
}
