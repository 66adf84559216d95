/*
 * Performs a one-shot ground pound for HadeanSmasherEntity: tick is empty, and effect does all of
 * its work when getSkillTick equals 13. At that tick it force-hits nearby non-allied living
 * entities and scatters shooting flames at random around the smasher. It then adds a ripple
 * particle one block ahead, a sound and a camera shake.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.misc.ShootingFlameEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class EarthquakeSkill extends BaseSkill<HadeanSmasherEntity> {
	public static final int ID = 3;
	
	public EarthquakeSkill() {
		super(ID, 30, 8.0F, 100);
	}
	
	@Override
	public void tick(HadeanSmasherEntity entity) {
	}
	
	@Override
	public void effect(HadeanSmasherEntity entity) {
		if (entity.getSkillTick() == 13) {
			List<LivingEntity> targets = entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.5D, 0.0D, 2.5D));
			for (LivingEntity victim : targets) {
				if (victim != entity && !entity.m_7307_(victim)) {
					// Vertigo for 60 ticks is forced on only when doForceHurtTarget returns true;
					// the smasher itself and anything m_7307_ accepts are never hit.
					if (EntityUtil.doForceHurtTarget(entity, victim, true, 1.5F, 7.0F))
						EntityUtil.forceAddEffect(victim, new MobEffectInstance(VLMobEffect.VERTIGO.get(), 60, 0, false, false));
				}
			}
			
			int flameCount = Mth.m_216271_(entity.m_217043_(), 3, 5);
			for (int i = 0; i < flameCount; i++) {
				ShootingFlameEntity fire = new ShootingFlameEntity(entity.m_9236_(), entity);
				// Each flame gets x and z offsets of random·12 − 6, so within [−6, 6) of the
				// smasher at its own height. For example, draws of 0.25 and 0.75 give offsets of
				// −3 and +3.
				fire.m_146884_(entity.m_20182_().m_82520_(entity.m_217043_().m_188500_() * 12.0D - 6.0D, 0.0D, entity.m_217043_().m_188500_() * 12.0D - 6.0D));
				entity.m_9236_().m_7967_(fire);
			}
			
			if (entity.m_9236_() instanceof ServerLevel level) {
				Vec3 vec3 = VecUtil.offsetForward(entity.m_20182_(), 0.0F, entity.f_20883_, 1.0D);
				level.m_8767_(new HorizontalRippleParticleOptions(8.0F, 10), vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
			}
			
			entity.m_216990_(SoundEvents.f_12513_);
			CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 4.0F, 15);
		}
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanSmasherEntity entity) {
		// No CybetroAnimation is supplied, so callers of getAnimation must accept null.
		return null;
	}
	
}
