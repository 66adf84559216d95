/*
 * Performs a single shield bash at getSkillTick 11 for HadeanSmasherEntity. Each nearby living
 * entity that is not the smasher and not accepted by m_7307_ takes a forced hit, may get vertigo
 * and is knocked back. A sound plays for each victim, plus one more at the end.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.util.EntityUtil;

public class ShieldAttackSkill extends BaseSkill<HadeanSmasherEntity> {
	public static final int ID = 1;
	
	public ShieldAttackSkill() {
		super(ID, 25, 8.0F, 0);
	}
	
	@Override
	public void tick(HadeanSmasherEntity entity) {
	}
	
	@Override
	public void effect(HadeanSmasherEntity entity) {
		// Shield bash
		if (entity.getSkillTick() == 11) {
			List<LivingEntity> targets = entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.0D, 0.0D, 2.0D));
			for (LivingEntity victim : targets) {
				// Victims must pass both the box query and m_20280_ <= 8.0. Knockback and the
				// per-victim sound apply even when the hit fails; only the 100-tick vertigo
				// depends on it.
				if (victim != entity && !entity.m_7307_(victim) && entity.m_20280_(victim) <= 8.0D) {
					if (EntityUtil.doForceHurtTarget(entity, victim, true, 0.5F, 2.0F))
						EntityUtil.forceAddEffect(victim, new MobEffectInstance(VLMobEffect.VERTIGO.get(), 100, 0, false, false));
					EntityUtil.knockback(victim, 1.5D, entity.m_20185_() - victim.m_20185_(), entity.m_20189_() - victim.m_20189_());
					entity.m_216990_(SoundEvents.f_12346_);
				}
			}
			entity.m_5496_(SoundEvents.f_12317_, 1.0F, 0.8F);
		}
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanSmasherEntity entity) {
		return null;
	}
	
}
