/*
 * Runs a three-swing melee combo. On ticks 9, 18 and 29, effect hits living entities in a cone in
 * front of the body, plays sounds and nudges the enforcer toward a target at least 2 away. The
 * third swing also spawns tilting blocks and shakes the camera. Separately, sweep particles go out
 * on ticks 6, 15 and 26, three ticks before each swing, using an offset half the body's height up
 * and one block forward along f_20883_.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.particle.SweepParticleOptions;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class SweepSkill extends BaseSkill<HadeanEnforcerEntity> {
	
	public static final int ID = 10;
	
	public SweepSkill() {
		super(ID, 50, 2.5f, 0);
	}
	
	@Override
	public void tick(HadeanEnforcerEntity self) {
		
	}
	
	@Override
	public void effect(HadeanEnforcerEntity self) {
		LivingEntity targetEntity = self.m_5448_();
		self.m_21573_().m_26573_();
		
		if (self.getSkillTick() == 9 || self.getSkillTick() == 18 || self.getSkillTick() == 29) {
			// The third swing is longer and narrower: reach 3.25 with a 15-degree half-angle,
			// against 2.75 and 60 degrees for the first two.
			boolean isThirdSwing = self.getSkillTick() == 29;
			Vec3 direction = Vec3.m_82498_(0.0f, self.f_20883_).m_82541_();
			boolean hasHit = false;
			
			// The box grows 3.5 sideways and not at all vertically, so only entities overlapping
			// the enforcer's own height span are checked.
			for (LivingEntity livingEntity : self.m_9236_().m_45976_(LivingEntity.class, self.m_20191_().m_82377_(3.5d, 0.0d, 3.5d))) {
				Vec3 toTarget = self.m_20182_().m_82505_(livingEntity.m_20182_());
				// Flattening to y = 0 keeps height out of range and angle. Squared length is
				// compared with 3.25² ≈ 10.56 or 2.75² ≈ 7.56. The dot product of unit vectors is
				// compared with cos 15° ≈ 0.966 or cos 60° = 0.5. An entity at exactly the same x
				// and z normalizes to zero, fails the angle test and is never hit.
				Vec3 toTarget2D = new Vec3(toTarget.f_82479_, 0.0d, toTarget.f_82481_);
				
				// Hit only targets inside the swing's range and cone in front of the body
				if (livingEntity != self && !self.m_7307_(livingEntity) && toTarget2D.m_82556_() <= (isThirdSwing ? Mth.m_144952_(3.25d) : Mth.m_144952_(2.75d)) && direction.m_82526_(toTarget2D.m_82541_()) >= Math.cos(Math.toRadians(isThirdSwing ? 15.0d : 60.0d))) {
					// Zeroed for every candidate just before the damage call, on each of the three
					// swings.
					livingEntity.f_19802_ = 0;
					
					// Arguments are 1 and 8 on the third swing, and -7 and 5 otherwise. Only a
					// successful hit zeroes the victim's velocity and sets hasHit.
					if (EntityUtil.doHurtTarget(self, livingEntity, isThirdSwing ? 1.0f : -7.0f, isThirdSwing ? 8.0f : 5.0f)) {
						if (isThirdSwing) livingEntity.m_7311_(Math.max(livingEntity.m_20094_(), 100));
						livingEntity.m_20256_(Vec3.f_82478_);
						livingEntity.f_19864_ = true;
						hasHit = true;
						
						if (self.m_9236_() instanceof ServerLevel serverLevel) {
							// Animation id 4 plays the critical hit effect
							serverLevel.m_7726_().m_8394_(livingEntity, new ClientboundAnimatePacket(livingEntity, 4));
							if (isThirdSwing) serverLevel.m_8767_(ParticleTypes.f_123744_, livingEntity.m_20185_(), livingEntity.m_20186_() + livingEntity.m_20206_() / 2.0d, livingEntity.m_20189_(), 8, 0.0d, 0.0d, 0.0d, 0.25d);
						}
					}
				}
			}
			
			// The impact sound needs at least one hit, while the swing sound below plays on every
			// swing.
			if (hasHit) {
				self.m_216990_(SoundEvents.f_12313_);
			}
			
			self.m_5496_(SoundEvents.f_12520_, 1.0f, 0.75f);
			
			// The step of 0.5 along f_20885_ happens only when the target is 2 or more away, so a
			// close target is not pushed into. Vertical velocity is set to 0.
			if (targetEntity != null && self.m_20270_(targetEntity) >= 2.0d) {
				Vec3 moveDirection = Vec3.m_82498_(0.0f, self.f_20885_).m_82490_(0.5d);
				self.m_20334_(moveDirection.m_7096_(), 0.0d, moveDirection.m_7094_());
			}
			
			if (isThirdSwing) {
				// Tilting blocks are centered one block ahead of the body and one block down, at
				// the ground under the third swing.
				Vec3 resultPos = VecUtil.offsetForward(self.m_20182_(), 0.0f, self.f_20883_, 1.0d);
				
				EntityUtil.spawnTiltingBlocks(self.m_9236_(), BlockPos.m_274446_(resultPos).m_7495_(), 1, 25.0f, 30);
				CameraUtil.sendCameraShakePacket(self.m_9236_(), self.m_20185_(), self.m_20186_(), self.m_20189_(), 32.0d, 3.0f, 5);
			}
		}
		
		if (self.m_9236_() instanceof ServerLevel serverLevel) {
			Vec3 offset = VecUtil.offsetForward(new Vec3(0.0d, self.m_20206_() / 2.0d, 0.0d), 0.0f, self.f_20883_, 1.0d);
			Vec3 position = self.m_20182_().m_82549_(offset);
			
			// Each sweep particle leads its hit by three ticks (6 to 9, 15 to 18, 26 to 29), and
			// each swing uses different angle arguments.
			if (self.getSkillTick() == 6) {
				serverLevel.m_8767_(new SweepParticleOptions(90.0f, self.f_20883_, -190.0f, offset.m_7096_(), offset.m_7098_(), offset.m_7094_(), self.m_19879_()), position.m_7096_(), position.m_7098_(), position.m_7094_(), 0, 0.0d, 0.0d, 0.0d, 0.0d);
			}
			
			if (self.getSkillTick() == 15) {
				serverLevel.m_8767_(new SweepParticleOptions(90.0f, -self.f_20883_, 10.0f, offset.m_7096_(), offset.m_7098_(), offset.m_7094_(), self.m_19879_()), position.m_7096_(), position.m_7098_(), position.m_7094_(), 0, 0.0d, 0.0d, 0.0d, 0.0d);
			}
			
			if (self.getSkillTick() == 26) {
				serverLevel.m_8767_(new SweepParticleOptions(90.0f - self.f_20883_, 0.0f, 90.0f, offset.m_7096_(), offset.m_7098_(), offset.m_7094_(), self.m_19879_()), position.m_7096_(), position.m_7098_(), position.m_7094_(), 0, 0.0d, 0.0d, 0.0d, 0.0d);
			}
		}
		
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanEnforcerEntity self) {
		return self.sweepAnimation;
	}
	
}
