/*
 * Drives a hit-and-slam attack for HadeanEnforcerEntity, timed entirely by getSkillTick. tick
 * lands the uppercut on the current target at tick 10. effect handles the rest: a sweep particle
 * at tick 7, a lift and sound at tick 10, area damage with rings of flames at tick 39, and
 * position packets on even ticks between them. Both methods read the same tick counter, so moving
 * one timing without the other splits the hit from its lift and sound.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import java.util.List;

import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.misc.FlameExplodeEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.particle.SweepParticleOptions;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class UppercutSkill extends BaseSkill<HadeanEnforcerEntity> {
	public static final int ID = 2;
	
	public UppercutSkill() {
		super(ID, 60, 2.0F, 180);
	}
	
	@Override
	public void tick(HadeanEnforcerEntity entity) {
		// Without a target the tick-10 hit is skipped, but effect still lifts the entity and plays
		// its sound at that tick.
		LivingEntity target = entity.m_5448_();
		if (target != null) {
			// Hit
			if (entity.getSkillTick() == 10) {
				// Vertigo for 140 ticks is added only when doHurtTarget returns true, while the
				// m_20334_ call below runs either way, so a failed hit still gets (0, 1, 0).
				if (EntityUtil.doHurtTarget(entity, target, 2.0F, 5.0F))
					target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 140, 0, false, false));
				target.m_20334_(0.0D, 1.0D, 0.0D);
				
				entity.m_5496_(SoundEvents.f_12601_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
				CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 2.0F, 5);
			}
		}
	}
	
	@Override
	public void effect(HadeanEnforcerEntity entity) {
		entity.m_21573_().m_26573_();
		// Particle (Sweep)
		if (entity.getSkillTick() == 7 && entity.m_9236_() instanceof ServerLevel level) {
			// offset lies half the entity's height up and 0.5 forward of it. pos adds it
			// to m_20182_ as the spawn point, and the options carry the relative offset plus
			// m_19879_().
			Vec3 offset = VecUtil.offsetForward(new Vec3(0.0D, entity.m_20206_() / 2.0D, 0.0D), 0.0F, entity.f_20883_, 0.5D);
			Vec3 pos = entity.m_20182_().m_82549_(offset);
			level.m_8767_(new SweepParticleOptions(90.0F + entity.f_20883_, 0.0F, -90.0F, offset.m_7096_(), offset.m_7098_(), offset.m_7094_(), entity.m_19879_()),
					pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 0, 0.0D, 0.0D, 0.0D, 1.0D);
		}
		
		if (entity.getSkillTick() == 10) {
			entity.m_20334_(0.0D, 1.0D, 0.0D);
			entity.m_5496_(SoundEvents.f_12317_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
		}
		
		// Slam: area damage, tilting blocks and rings of flame explosions
		if (entity.getSkillTick() == 39) {
			List<LivingEntity> targets = entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.0D, 0.0D, 2.0D));
			for (LivingEntity victim : targets) {
				// Each hit that m_6469_ reports as true calls m_5634_(2.0F) once, so three struck
				// victims give three calls; the caster and anyone m_7307_ accepts are excluded.
				if (victim != entity && !entity.m_7307_(victim) && victim.m_6469_(entity.m_269291_().m_269333_(entity), 12.0F))
					entity.m_5634_(2.0F);
			}
			EntityUtil.spawnTiltingBlocks(entity.m_9236_(), entity.m_20183_().m_7495_(), 3, 25.0F, 30);
			
			// Ring i has radius 5 + 1.25i and duration 20 + 4i, giving radii 5, 6.25 and 7.5 with
			// durations 20, 24 and 28. Each ring draws its own start angle in [0, π).
			for (int i = 0; i < 3; i++) {
				double startAngle = entity.m_217043_().m_188500_() * Math.PI;
				double radius = 5.0D + i * 1.25D;
				int duration = 20 + i * 4;
				for (int j = 0; j < 16; j++) {
					// The 16 flames per ring sit π/8 (22.5 degrees) apart, a full circle, 48
					// flames in all. Position is x − sin(angle)·r, z + cos(angle)·r, so angle 0
					// puts a flame r blocks along +z.
					double angle = j * Math.PI / 8.0D + startAngle;
					FlameExplodeEntity fire = new FlameExplodeEntity(entity.m_9236_(), entity, duration);
					fire.m_6034_(entity.m_20185_() - Math.sin(angle) * radius, entity.m_20186_(), entity.m_20189_() + Math.cos(angle) * radius);
					entity.m_9236_().m_7967_(fire);
				}
			}
			
			if (entity.m_9236_() instanceof ServerLevel level)
				level.m_8767_(new HorizontalRippleParticleOptions(8.0F, 15), entity.m_20185_(), entity.m_20186_() + 0.5D, entity.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
			
			entity.m_216990_(SoundEvents.f_12513_);
			CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 4.0F, 10);
		}
		
		// Sync position to clients by packet
		if (entity.m_9236_() instanceof ServerLevel level)
			if (entity.getSkillTick() >= 20 && entity.getSkillTick() < 40 && entity.getSkillTick() % 2 == 0)
				level.m_7726_().m_8394_(entity, new ClientboundTeleportEntityPacket(entity));
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
		// Unlike the smasher skills, this one returns an animation, taken from the entity's
		// uppercutAnimation field.
		return entity.uppercutAnimation;
	}
	
}
