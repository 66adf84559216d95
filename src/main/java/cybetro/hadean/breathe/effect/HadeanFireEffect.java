/*
 * Damages the affected entity by 1.5 with the mod's HADEAN_FIRE damage type, at an interval that
 * gets shorter as the amplifier rises.
 */
package cybetro.hadean.breathe.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModDamageType;

public class HadeanFireEffect extends MobEffect {

    public HadeanFireEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(@NotNull LivingEntity entity, int amplifier) {
        super.m_6742_(entity, amplifier);

        // m_6469_ returns true only when the damage was actually applied. Only in that case is the
        // entity's f_19802_ field reset to 0.
        if (entity.m_6469_(entity.m_269291_().m_269079_(ModDamageType.HADEAN_FIRE), 1.5F)) {
            entity.f_19802_ = 0;
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // 10 shifted right by the amplifier sets the spacing. Amplifier 0 gives 10, so the method
        // returns true on every tenth duration; 1 gives 5, 2 gives 2 and 3 gives 1. From 4 upward
        // the shift yields 0. The else branch then returns true every time, which also avoids a
        // modulo by zero.
        int i = 10 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }
}
