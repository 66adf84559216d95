/*
 * A three-punch combo. tick deals damage to the current target on skill ticks 9, 17 and 22. On
 * those same ticks, effect lunges the enforcer forward, plays the swing sound and shakes the
 * camera. Tick 22 is the finisher, which adds knockback, a different impact sound, ripple and
 * punch particles, and a stronger shake.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.hadean.breathe.init.ModSoundEvent;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class FistSkill extends BaseSkill<HadeanEnforcerEntity> {
	public static final int ID = 0;

	public FistSkill() {
		super(ID, 40, 2, 0);
	}

	@Override
	public void tick(HadeanEnforcerEntity e) {
		LivingEntity nt = e.m_5448_();
		
		// These ticks match the lunge ticks in effect, so each hit lands on a forward step.
		if (nt != null && (e.getSkillTick() == 9 || e.getSkillTick() == 17 || e.getSkillTick() == 22)) {
			nt.f_19802_ = 0;
			if (e.getSkillTick() == 22) {
				// Both calls pass 0.5F * 6, which is 3.0. Only the third argument differs: -3.0
				// for the finisher and -1.0 for the first two punches.
				EntityUtil.doHurtTarget(e, nt, -3.0F, 0.5F * 6);	
			} else {
				EntityUtil.doHurtTarget(e, nt, -1.0F, 0.5F * 6);
			}			

			if (e.getSkillTick() == 22) {
				// The knockback direction is enforcer minus target in x and z. Light punches
				// instead play the punch sound at the target's own position.
				EntityUtil.knockback(nt, 1, e.m_20185_() - nt.m_20185_(), e.m_20189_() - nt.m_20189_());
				e.m_216990_(SoundEvents.f_12313_);
			} else {
				nt.m_9236_().m_6263_(null, nt.m_20185_(), nt.m_20186_(), nt.m_20189_(), ModSoundEvent.PUNCH.get(), nt.m_5720_(), 1.0F, 1.0F);
			}

			if (e.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_7726_().m_8394_(nt, new ClientboundAnimatePacket(nt, 4));
            }
		}		
	}

	@Override
	public void effect(HadeanEnforcerEntity e) {
		e.m_21573_().m_26573_();
		if (e.getSkillTick() == 9 || e.getSkillTick() == 17 || e.getSkillTick() == 22) {
			// The lunge uses f_20885_, while the particle placement below uses f_20883_, so the
			// two yaw fields are read independently.
			Vec3 vec = Vec3.m_82498_(0, e.f_20885_).m_82490_(0.5);
			e.m_20334_(vec.m_7096_(), 0, vec.m_7094_());
			e.m_216990_(ModSoundEvent.SWING.get());

			if (e.getSkillTick() == 22) {
				if (e.m_9236_() instanceof ServerLevel serverLevel) {
					Vec3 pos = VecUtil.offsetForward(e.m_20182_().m_82520_(0, e.m_20206_() * 0.75, 0), 0, e.f_20883_, 1.25);
					serverLevel.m_8767_(new VerticalRippleParticleOptions(0, -e.f_20883_, 0, 1, 10),
							pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0.0, 0.0, 0.0, 0.0);
					serverLevel.m_8767_(ModParticle.PUNCH.get(),
							pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0.0, 0.0, 0.0, 0.0);
				}
				// Both shakes use range 32 around the enforcer. The finisher passes 3.0F and 4,
				// and the light punches pass 1.0F and 2.
				CameraUtil.sendCameraShakePacket(e.m_9236_(), e.m_20185_(), e.m_20186_(), e.m_20189_(), 32, 3.0F, 4);
			}
			else {
				CameraUtil.sendCameraShakePacket(e.m_9236_(), e.m_20185_(), e.m_20186_(), e.m_20189_(), 32, 1.0F, 2);
			}
		}
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanEnforcerEntity e) {
		return e.fistAnimation;
	}
}
