/*
 * A two-part kick. On skill tick 9, effect lunges forward with a ripple, and tick hits the current
 * target three ticks later and lifts it. On tick 21 a heavy swing spawns a sweep. For ticks 21
 * through 28, effect damages every non-allied living entity in a small box, adding vertigo,
 * knockback and a hit animation. No state is kept; each step is chosen by the skill tick alone.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModSoundEvent;
import cybetro.hadean.breathe.particle.SweepParticleOptions;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.EntityUtil;

public class KickSkill extends BaseSkill<HadeanEnforcerEntity> {
	public static final int ID = 1;

	public KickSkill() {
		super(ID, 45, 1.75F, 0);
	}

	@Override
	public void tick(HadeanEnforcerEntity e) {
		LivingEntity nt = e.m_5448_();
		
		// Written as 9+3 to tie the hit to the lunge on tick 9, three ticks later.
		if (nt != null && e.getSkillTick() == (9+3)) {
			// 0.5F * 8 is 4.0. The return value is ignored, so the lift to (0, 0.5, 0) applies
			// whether or not the hit landed.
			EntityUtil.doHurtTarget(e, nt, 2.0F, 0.5F * 8);
			nt.m_20334_(0, 0.5, 0);
		}
	}

	@Override
	public void effect(HadeanEnforcerEntity e) {
		e.m_21573_().m_26573_();
		if (e.getSkillTick() == 9) {
			Vec3 vec = Vec3.m_82498_(0, e.f_20885_).m_82490_(0.65);
			e.m_20334_(vec.m_7096_(), 0, vec.m_7094_());
			
			if (e.m_9236_() instanceof ServerLevel serverLevel) {
				// This scaled heading goes into the offset slots of the ripple spawn, with 1 as
				// the last argument.
				Vec3 pos = Vec3.m_82498_(0, e.f_20883_).m_82490_(0.5);
				serverLevel.m_8767_(new VerticalRippleParticleOptions(0, -e.f_20883_, 0, 1.5F, 15),
						e.m_20185_(), e.m_20186_() + e.m_20206_() * 0.5, e.m_20189_(), 
						0, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1);
			}
			
			e.m_216990_(ModSoundEvent.SWING.get());
		}
		
		Vec3 pos;
		if (e.getSkillTick() == 21) {
			e.m_216990_(ModSoundEvent.HEAVY_SWING.get());
			
			if (e.m_9236_() instanceof ServerLevel level) {
				pos = new Vec3(0, e.m_20206_() / 2, 0);
			    pos = e.m_20182_().m_82549_(pos);
	
			    level.m_8767_(new SweepParticleOptions(90, e.f_20883_, -180, 
																0.0, e.m_20206_() / 2, 0.0, e.m_19879_()),
									pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0, 0, 0);
			}
		}
		
		// The box check repeats on each of these 8 ticks. Vertigo, knockback, sound and animation
		// run only on ticks where m_6469_ returns true.
		if (e.getSkillTick() >= 21 && e.getSkillTick() < 29) {	
			for (LivingEntity target : e.m_9236_().m_45976_(LivingEntity.class, e.m_20191_().m_82377_(1.25, 0, 1.25))) {
				if (target != e && !e.m_7307_(target)) {
					if (target.m_6469_(e.m_269291_().m_269333_(e), 8)) {
						// The duration is 20 * 4 = 80 at amplifier 0.
						target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 20 * 4, 0, false, false));
						
						// Strength 0.75, against 1 for the fist finisher, with direction enforcer
						// minus target.
						EntityUtil.knockback(target, 0.75, e.m_20185_() - target.m_20185_(), e.m_20189_() - target.m_20189_());

						target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), ModSoundEvent.PUNCH.get(), target.m_5720_(), 1.0F, 1.0F);

						if (e.m_9236_() instanceof ServerLevel serverLevel) {
		                    serverLevel.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
		                }
					}
				}
			}
		}
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanEnforcerEntity e) {
		return e.kickAnimation;
	}
}
