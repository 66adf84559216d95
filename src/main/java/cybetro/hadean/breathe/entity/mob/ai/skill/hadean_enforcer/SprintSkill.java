/*
 * Runs a charge attack for the enforcer, keyed entirely off the skill tick that effect reads on
 * each call, since tick holds no logic. Ticks 0 to 39 draw particles in toward the body. Tick 47
 * launches the entity level toward its target. Ticks 47 to 51 hit whatever is within reach, apply
 * effects and break weak blocks around it. getAnimation supplies the matching animation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;

public class SprintSkill extends BaseSkill<HadeanEnforcerEntity> {
	
	public static final int ID = 3;
	
	public SprintSkill() {
		super(ID, 70, 16.0f, 0);
	}
	
	@Override
	public void tick(HadeanEnforcerEntity self) {
		
	}
	
	@Override
	public void effect(HadeanEnforcerEntity self) {
		// Runs on every call before any tick check, so it is repeated for the whole skill rather
		// than once at the start.
		self.m_21573_().m_26573_();
		LivingEntity targetEntity = self.m_5448_();
		
		// The launch needs a target. With none, the charge-up still plays and the 47 to 51 hit
		// window still damages anything touching the entity, but there is no lunge.
		if (targetEntity != null && self.getSkillTick() == 47) {
			self.m_5496_(SoundEvents.f_12601_, 1.0f, Mth.m_216267_(self.m_217043_(), 0.5f, 0.75f));
			// The unit direction is scaled by half of m_20270_ and then by 0.8, which is 0.4 times
			// that value. At 10 it gives a length of 4, so a farther target gets a stronger lunge.
			Vec3 atTarget = targetEntity.m_20182_().m_82546_(self.m_20182_()).m_82541_().m_82490_(self.m_20270_(targetEntity) / 2.0d).m_82490_(0.8d);
			
			// The vertical component is forced to 0 so the lunge stays level whatever the height
			// difference to the target.
			self.m_20334_(atTarget.m_7096_(), 0.0d, atTarget.m_7094_());
			CameraUtil.sendCameraShakePacket(self.m_9236_(), self.m_20185_(), self.m_20186_(), self.m_20189_(), 32.0d, 4.0f, 10);
		}
		
		if (self.getSkillTick() >= 0 && self.getSkillTick() < 40) {
			if (self.m_9236_() instanceof ServerLevel serverLevel) {
				// Particles drawn inwards towards the entity while charging up
				for (int i = 0; i < 2; i++) {
					// Offsets are uniform in [-3, 3) on each axis. With a particle count of 0, the
					// next three arguments act as a direction, so the negated offset sends each
					// particle back toward the body at speed 0.05. Two per tick over 40 ticks
					// makes 80 particles.
					double particleDX = (self.m_217043_().m_188500_() - 0.5d) * 6.0d;
					double particleDY = (self.m_217043_().m_188500_() - 0.5d) * 6.0d;
					double particleDZ = (self.m_217043_().m_188500_() - 0.5d) * 6.0d;
					
					serverLevel.m_8767_(
							ParticleTypes.f_123744_,
							self.m_20185_() + particleDX,
							self.m_20186_() + self.m_20206_() / 2.0d + particleDY,
							self.m_20189_() + particleDZ,
							0,
							-particleDX,
							-particleDY,
							-particleDZ,
							0.05d);
				}
			}
		}
		
		// This five-tick window overlaps the launch tick, so the 1-block-inflated box is checked
		// while the entity is moving.
		if (self.getSkillTick() >= 47 && self.getSkillTick() < 52) {
			self.m_9236_().m_45976_(LivingEntity.class, self.m_20191_().m_82400_(1.0d)).forEach(livingEntity -> {
				// m_5634_ and both effects run only when m_6469_ returns true, so an entity that
				// refuses the 24 damage gives nothing back to the enforcer.
				if (livingEntity != self && !self.m_7307_(livingEntity) && livingEntity.m_6469_(self.m_269291_().m_269333_(self), 24.0f)) {
					self.m_5634_(8.0f);
					livingEntity.m_7292_(new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 80, 0, false, false));
					livingEntity.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 100, 0, false, false));
					// Math.max keeps the larger of self's m_20094_ and 60, so the value passed is
					// never below 60.
					livingEntity.m_7311_(Math.max(self.m_20094_(), 60));
					
					// Animation id 4 plays the critical hit effect
					if (self.m_9236_() instanceof ServerLevel serverLevel) serverLevel.m_7726_().m_8394_(livingEntity, new ClientboundAnimatePacket(livingEntity, 4));
				}
			});
			
			// Block breaking depends on the mob-griefing event. When that event denies it, terrain
			// is untouched but damage still applies.
			if (ForgeEventFactory.getMobGriefingEvent(self.m_9236_(), self)) {
				// Covers 5 by 5 columns, two layers tall from the entity's block position: 50
				// positions, rechecked on each of the five ticks.
				for (BlockPos targetPos : BlockPos.m_121940_(self.m_20183_().m_7918_(-2, 0, -2), self.m_20183_().m_7918_(2, 1, 2))) {
					BlockState targetState = self.m_9236_().m_8055_(targetPos);
					
					// Air is skipped, and the m_60800_ value must lie within 0 to 3 inclusive.
					// Negative values fall outside this range, so such blocks are never broken.
					if (!targetState.m_60795_() && targetState.m_60800_(self.m_9236_(), targetPos) >= 0.0f && targetState.m_60800_(self.m_9236_(), targetPos) <= 3.0f) {
						self.m_9236_().m_46953_(targetPos, false, self);
					}
				}
			}
			
			if (self.m_9236_() instanceof ServerLevel serverLevel) {
				serverLevel.m_8767_(new VerticalRippleParticleOptions(0.0f, -self.f_20883_, 0.0f, 1.0f, 10), self.m_20185_(), self.m_20186_() + self.m_20206_() * 0.5d, self.m_20189_(), 0, 0.0d, 0.0d, 0.0d, 0.0d);
			}
		}
		
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanEnforcerEntity self) {
		return self.sprintAnimation;
	}
	
}
