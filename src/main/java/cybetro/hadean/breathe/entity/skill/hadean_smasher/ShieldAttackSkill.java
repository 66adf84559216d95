/*
 * Shield bash that acts only on skill tick 11 in effect, while tick is empty. Living entities in a
 * box around the caster take damage if they are not the caster, m_7307_ rejects them and m_20280_
 * is at most 8. Each hurt one gets VERTIGO for 100 ticks, and every one that passes the check is
 * knocked back.
 */
package cybetro.hadean.breathe.entity.skill.hadean_smasher;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import cybetro.hadean.breathe.entity.HadeanSmasherEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.EntityUtil;

public class ShieldAttackSkill extends BaseSkill<HadeanSmasherEntity> {
    public static final int ID = 1;
    public ShieldAttackSkill() {
        super(ID, 25, 8, 0);
    }

    @Override
    public void tick(HadeanSmasherEntity entity) {

    }

    @Override
    public void effect(HadeanSmasherEntity entity) {
        if (entity.getSkillTick() == 11) {
            for (LivingEntity target : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.0, 0.0, 2.0))) {
                // The m_20280_ limit of 8 is a second filter on top of the 2.0 box margin.
                if (target != entity && !entity.m_7307_(target) && entity.m_20280_(target) <= 8) {
                    if (EntityUtil.doForceHurtTarget(entity, target, true, 0.5f, 2f)) {
                        EntityUtil.forceAddEffect(target, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 100, 0, false, false));
                    }
                    // Knockback of strength 1.5 and the hit sound happen for every entity that
                    // passes the check, whether or not the hurt succeeded. The direction is the
                    // caster-minus-target X and Z difference.
                    EntityUtil.forceKnockback(target, 1.5, entity.m_20185_() - target.m_20185_(), entity.m_20189_() - target.m_20189_());

                    entity.m_216990_(SoundEvents.f_12346_);
                }
            }

            // Played once per activation, however many targets were found.
            entity.m_5496_(SoundEvents.f_12317_, 1, 0.8F);
        }

    }
}
