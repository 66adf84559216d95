/*
 * A leap and slam. On skill tick 10 it records its own position and the target's. Over ticks 10 to
 * 17 it steers toward a point on an arc between them. On tick 20 it stops and damages every
 * non-allied living entity nearby. startPos and targetPos carry the leap across calls, and
 * teleport packets every other tick keep clients in step with the server-driven motion.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModSoundEvent;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;

public class JumpSkill extends BaseSkill<HadeanEnforcerEntity> {
	public static final int ID = 16;
	
	/**
	 * Held across effect calls. Values from an earlier use stay until the next tick 10 overwrites
	 * them.
	 */
	private Vec3 startPos, targetPos;

	public JumpSkill() {
		super(ID, 50, 16, 60);
	}

	@Override
	public void tick(HadeanEnforcerEntity e) {
	}

	@Override
	public void effect(HadeanEnforcerEntity e) {
		e.m_21573_().m_26573_();
		LivingEntity nt = e.m_5448_();
		
		// Start and target are captured only here. Without a target on tick 10, both fields are
		// cleared and the leap below is skipped.
		if (e.getSkillTick() == 10) {
			if (nt != null) {
				startPos = e.m_20182_();
				targetPos = nt.m_20182_();
			} else {
				startPos = null;
				targetPos = null;
			}
			EntityUtil.spawnTiltingBlocks(e.m_9236_(), e.m_20183_().m_7495_(), 1, 25, 30);
			e.m_5496_(ModSoundEvent.SWING.get(), 2, 0.6F);
			if (e.m_9236_() instanceof ServerLevel level) {
				level.m_8767_(new HorizontalRippleParticleOptions(4, 10), 
								e.m_20185_(), e.m_20186_() + 0.5, e.m_20189_(), 
								0, 0, 0, 0, 0);
			}
		}
		
		// parabolic leap from the start position to the target position over 8 ticks
		if (e.getSkillTick() >= 10 && e.getSkillTick() < 18 && startPos != null && targetPos != null) {
			// s steps 0, 0.125, …, 0.875 over ticks 10 to 17, so the arc point never quite reaches
			// targetPos. The slam on tick 20 happens wherever the enforcer ended up.
			int tick = e.getSkillTick() - 10;
			double s = tick / 8d;
			Vec3 pos = startPos.m_82549_(targetPos.m_82546_(startPos).m_82490_(s));
			// The height term is 0 at s = 0 and peaks at s = 0.5, where 18 * 0.5 * 0.5 = 4.5.
			double currentY = 18 * s * (1 - s);
		    // Motion is the gap from the current position to the arc point, plus the height term,
		    // scaled by 1.5. The entity therefore chases the curve each tick rather than sitting
		    // on it. At s = 0 the arc point is startPos, so motion is only the small gap.
		    Vec3 motion = (pos.m_82546_(e.m_20182_())).m_82549_(new Vec3(0, currentY, 0)).m_82490_(1.5);
			e.m_20256_(motion);
		}
		
		if (e.getSkillTick() == 20) {
			e.m_20256_(Vec3.f_82478_);
			
			for (LivingEntity target : e.m_9236_().m_45976_(LivingEntity.class, e.m_20191_().m_82377_(2, 0, 2))) {
				if (target != e && !e.m_7307_(target)) {
					// For each entity that accepts the 10 damage, the enforcer calls e.m_5634_(4)
					// and the target is set to vertical motion 1 with f_19864_ raised.
					if (target.m_6469_(e.m_269291_().m_269333_(e), 10)) {
						e.m_5634_(4);
						target.m_20334_(0, 1, 0);
						target.f_19864_ = true;
					}
				}
			}
			EntityUtil.spawnTiltingBlocks(e.m_9236_(), e.m_20183_().m_7495_(), 3, 25, 30);
			if (e.m_9236_() instanceof ServerLevel serverLevel) {
				serverLevel.m_8767_(new HorizontalRippleParticleOptions(8, 15), 
								e.m_20185_(), e.m_20186_() + 0.5, e.m_20189_(), 
								0, 0, 0, 0, 0);
			}
			e.m_216990_(SoundEvents.f_12513_);
			CameraUtil.sendCameraShakePacket(e.m_9236_(), e.m_20185_(), e.m_20186_(), e.m_20189_(), 32, 4.0F, 10);
		}
		
		if (e.m_9236_() instanceof ServerLevel serverLevel) {
			// Ticks 10, 12, … 22 each send a packet, seven in all, spanning both the leap and the
			// slam.
			if (e.getSkillTick() >= 10 && e.getSkillTick() < 24 && e.getSkillTick() % 2 == 0) {
				serverLevel.m_7726_().m_8394_(e, new ClientboundTeleportEntityPacket(e));
			}
		}
	}

	@Override
	public CybetroAnimation getAnimation(HadeanEnforcerEntity e) {
		return e.jumpAnimation;
	}
}
