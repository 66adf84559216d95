/*
 * Runs a long summon sequence in which the enforcer rises, hangs in place and spawns a
 * HadeanGhastEntity, which it keeps in the ghastEntity field across calls to effect. Tick 10 lifts
 * the entity 12 blocks. Ticks 20 to 649 emit trail particles and pull living entities inward. Tick
 * 25 spawns the ghast, and from 145 the ghast's charging flag toggles on a 100-tick cycle. If the
 * ghast dies early, the skill stops and the enforcer is penalized. Otherwise the ghast is removed
 * at 650 and the enforcer drifts upward for 20 ticks. A mob aiming at the enforcer is redirected
 * onto the living ghast.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.monster.HadeanGhastEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.init.VLSoundEvent;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.particle.SpinTrailParticleOptions;
import cybetro.lib.particle.TrailParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.MiscUtil;

public class SummonSkill extends BaseSkill<HadeanEnforcerEntity> {
	
	public static final int ID = 17;
	/**
	 * Holds the ghast spawned at tick 25 so later calls can drive and check it. It stays null
	 * until the first spawn, which the null check in effect relies on.
	 */
	@Nullable private HadeanGhastEntity ghastEntity;
	
	public SummonSkill() {
		super(ID, 720, 32.0f, 520);
	}
	
	@Override
	public void tick(HadeanEnforcerEntity self) {
		
	}
	
	@Override
	public void effect(HadeanEnforcerEntity self) {
		self.m_21573_().m_26573_();
		
		// The entity is moved 12 blocks up in one step, and the teleport packet at the end of this
		// block lets clients jump to the new position.
		if (self.getSkillTick() == 10) {
			if (self.m_9236_() instanceof ServerLevel serverLevel) serverLevel.m_8767_(new HorizontalRippleParticleOptions(8.0f, 10), self.m_20185_(), self.m_20186_(), self.m_20189_(), 0, 0.0d, 0.0d, 0.0d, 0.0d);
			self.m_6021_(self.m_20185_(), self.m_20186_() + 12.0d, self.m_20189_());
			self.m_216990_(SoundEvents.f_11852_);
			self.m_216990_(SoundEvents.f_12513_);
			CameraUtil.sendCameraShakePacket(self.m_9236_(), self.m_20185_(), self.m_20186_(), self.m_20189_(), 32.0d, 2.5f, 10);
			if (self.m_9236_() instanceof ServerLevel serverLevel) serverLevel.m_7726_().m_8394_(self, new ClientboundTeleportEntityPacket(self));
		}
		
		if (self.getSkillTick() == 20) {
			self.m_216990_(SoundEvents.f_11852_);
		}
		
		// A 630-tick window that matches the ghast's lifetime; both end where the ghast is removed
		// at 650.
		if (self.getSkillTick() >= 20 && self.getSkillTick() < 650) {
			if (self.m_9236_() instanceof ServerLevel serverLevel) {
				serverLevel.m_8767_(
						new SpinTrailParticleOptions(
								79,
								28,
								40,
								40,
								0.15f,
								self.m_217043_().m_188500_() - 0.5d,
								4.0f),
						self.m_20185_(),
						self.m_20186_() + self.m_20206_() / 2.0d,
						self.m_20189_(),
						0,
						(self.m_217043_().m_188500_() - 0.5d) * 2.0d + self.m_20184_().m_7096_(),
						(self.m_217043_().m_188500_() - 0.5d) + self.m_20184_().m_7098_(),
						(self.m_217043_().m_188500_() - 0.5d) * 2.0d + self.m_20184_().m_7094_(),
						1.0d);
			}
			
			// Pull nearby entities in the column below towards the entity
			for (LivingEntity livingEntity : self.m_9236_().m_45976_(LivingEntity.class, self.m_20191_().m_82377_(1.0d, 16.0d, 1.0d))) {
				if (livingEntity != self) {
					// Strength 2 is used with the horizontal offset from the victim to the
					// enforcer. The box is inflated 16 up and down, but only 1 sideways.
					EntityUtil.knockback(livingEntity, 2.0d, self.m_20185_() - livingEntity.m_20185_(), self.m_20189_() - livingEntity.m_20189_());
					livingEntity.f_19864_ = true;
				}
			}
		}
		
		if (self.getSkillTick() == 25) {
			// A new ghast is built each time tick 25 is reached. It receives self and isDuck() and
			// is placed 8 blocks above the enforcer before being added to the level.
			this.ghastEntity = new HadeanGhastEntity(self.m_9236_(), self, self.isDuck());
			this.ghastEntity.m_146884_(self.m_20182_().m_82520_(0.0d, 8.0d, 0.0d));
			self.m_9236_().m_7967_(this.ghastEntity);
		}
		
		if (this.ghastEntity != null) {
			// The ghast was killed before the skill finished: interrupt and punish
			if (self.getSkillTick() >= 25 && self.getSkillTick() < 650 && !this.ghastEntity.m_6084_()) {
				stop(self);
				EntityUtil.forceAddEffect(self, new MobEffectInstance(VLMobEffect.VERTIGO.get(), 100, 0, false, false));
				self.m_21153_(self.m_21223_() - 30.0f);
				MiscUtil.sendAnimationPacket(self, 0, self.stopAnimation.getId());
				MiscUtil.sendAnimationPacket(self, 2, self.summonAnimation.getId());
				self.m_216990_(self.isDuck() ? VLSoundEvent.DUCK.get() : SoundEvents.f_12557_);
				
				if (self.m_9236_() instanceof ServerLevel serverLevel) {
					// Twenty particles start at the body's center and use the random offsets as
					// directions at speed 0.1, so they burst outward.
					for (int i = 0; i < 20; i++) {
						double particleDX = (self.m_217043_().m_188500_() - 0.5d) * 6.0d;
						double particleDY = (self.m_217043_().m_188500_() - 0.5d) * 6.0d;
						double particleDZ = (self.m_217043_().m_188500_() - 0.5d) * 6.0d;
						
						serverLevel.m_8767_(
								new TrailParticleOptions(
										255,
										0,
										0,
										20,
										0.25f),
								self.m_20185_(),
								self.m_20186_() + self.m_20206_() / 2.0d,
								self.m_20189_(),
								0,
								particleDX,
								particleDY,
								particleDZ,
								0.1d);
					}
				}
			}
			
			// While the ghast is not charging, particles start up to 9 blocks from its center on
			// each axis and move back toward it.
			if (self.getSkillTick() >= 145 && self.getSkillTick() < 650 && !this.ghastEntity.isCharging()) {
				if (self.m_9236_() instanceof ServerLevel serverLevel) {
					double particleDX = (this.ghastEntity.m_217043_().m_188500_() - 0.5d) * 18.0d;
					double particleDY = (this.ghastEntity.m_217043_().m_188500_() - 0.5d) * 18.0d;
					double particleDZ = (this.ghastEntity.m_217043_().m_188500_() - 0.5d) * 18.0d;
					
					serverLevel.m_8767_(
							new TrailParticleOptions(
									224,
									68,
									60,
									20,
									0.5f),
							this.ghastEntity.m_20185_() + particleDX,
							this.ghastEntity.m_20186_() + this.ghastEntity.m_20206_() / 2.0d + particleDY,
							this.ghastEntity.m_20189_() + particleDZ,
							0,
							-particleDX,
							-particleDY,
							-particleDZ,
							0.05d);
				}
			}
			
			// Charging turns on at 145, 245, 345, 445 and 545, and the block below turns it off 60
			// ticks later at 205 through 605. That gives five 60-tick charges, each starting 100
			// ticks after the previous one.
			if (self.getSkillTick() == 145 || self.getSkillTick() == 245 || self.getSkillTick() == 345 || self.getSkillTick() == 445 || self.getSkillTick() == 545) {
				this.ghastEntity.setCharging(true);
			}
			
			if (self.getSkillTick() == 205 || self.getSkillTick() == 305 || self.getSkillTick() == 405 || self.getSkillTick() == 505 || self.getSkillTick() == 605) {
				this.ghastEntity.setCharging(false);
			}
			
			// Fires five ticks after each release, with an extra firing at 645, just before
			// removal, that has no matching charge.
			if (self.getSkillTick() == 210 || self.getSkillTick() == 310 || self.getSkillTick() == 410 || self.getSkillTick() == 510 || self.getSkillTick() == 610 || self.getSkillTick() == 645) {
				this.ghastEntity.m_5634_(4.0f);
				this.ghastEntity.m_216990_(SoundEvents.f_215772_);
			}
			
			// The field is left set after removal, so the redirect check further down depends on
			// m_6084_ rather than on null.
			if (self.getSkillTick() == 650) {
				this.ghastEntity.remove();
			}
		}
		
		// Twenty ticks of upward velocity 0.2, with m_5634_(1.25f) on each tick, for 25 in total.
		if (self.getSkillTick() >= 650 && self.getSkillTick() < 670) {
			self.m_20334_(0.0d, 0.2d, 0.0d);
			self.m_5634_(1.25f);
			
			if (self.m_9236_() instanceof ServerLevel serverLevel) {
				double particleDX = (self.m_217043_().m_188500_() - 0.5d) * 6.0d;
				double particleDY = (self.m_217043_().m_188500_() - 0.5d) * 6.0d;
				double particleDZ = (self.m_217043_().m_188500_() - 0.5d) * 6.0d;
				
				serverLevel.m_8767_(
						new TrailParticleOptions(
								255,
								0,
								0,
								10,
								0.25f),
						self.m_20185_() + particleDX,
						self.m_20186_() + self.m_20206_() / 2.0d + particleDY,
						self.m_20189_() + particleDZ,
						0,
						-particleDX,
						-particleDY,
						-particleDZ,
						0.1d);
			}
		}
		
		// Redirect a mob targeting the entity onto the living ghast
		if (self.m_5448_() instanceof Mob targetMob && this.ghastEntity != null && this.ghastEntity.m_6084_() && targetMob.m_5448_() == self) {
			// The check that the mob's own target is self means a mob already fighting something
			// else is left alone.
			targetMob.m_6710_(this.ghastEntity);
			targetMob.m_6703_(this.ghastEntity);
		}
		
		// Velocity is zeroed from 10 to 649 to hold the enforcer in the air after the lift. From
		// 670 to 699 a teleport packet goes out every other tick, 15 in all, to keep clients in
		// step.
		if (self.getSkillTick() >= 10 && self.getSkillTick() < 650) self.m_20256_(Vec3.f_82478_);
		if (self.m_9236_() instanceof ServerLevel serverLevel && (self.getSkillTick() >= 670 && self.getSkillTick() < 700 && self.getSkillTick() % 2 == 0)) {
			serverLevel.m_7726_().m_8394_(self, new ClientboundTeleportEntityPacket(self));
		}
		
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanEnforcerEntity self) {
		return self.summonAnimation;
	}
	
}
