/*
 * At getSkillTick 20, spawns a random number of FlamedHuskEntity around a HadeanSmasherEntity,
 * each with a puff of particles. After that it plays a sound and a camera shake. Spawning needs a
 * ServerLevel, but the sound and shake run at tick 20 regardless; tick is empty.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.MobSpawnType;

import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlamedHuskEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.util.CameraUtil;

public class SummonSkill extends BaseSkill<HadeanSmasherEntity> {
	public static final int ID = 4;
	
	public SummonSkill() {
		super(ID, 40, 256.0F, 80);
	}
	
	@Override
	public void tick(HadeanSmasherEntity entity) {
	}
	
	@Override
	public void effect(HadeanSmasherEntity entity) {
		if (entity.getSkillTick() == 20) {
			if (entity.m_9236_() instanceof ServerLevel level) {
				int count = Mth.m_216271_(entity.m_217043_(), 2, 4);
				for (int i = 0; i < count; i++) {
					FlamedHuskEntity husk = new FlamedHuskEntity(entity.m_9236_(), entity);
					// The husk's x and z offsets are random·12 − 6, so within [−6, 6). It takes
					// the smasher's y and both of its rotation values. For example, draws of 0.5
					// and 0.1 give offsets of 0 and −4.8.
					husk.m_7678_(entity.m_20185_() + (entity.m_217043_().m_188500_() * 12.0D - 6.0D), entity.m_20186_(),
							entity.m_20189_() + (entity.m_217043_().m_188500_() * 12.0D - 6.0D), entity.m_146908_(), entity.m_146909_());
					// m_6518_ runs before m_7967_ adds the husk, using the block position from the
					// placement just made.
					husk.m_6518_(level, level.m_6436_(husk.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
					entity.m_9236_().m_7967_(husk);
					
					// Each husk gets 25 particles, spread ±0.6 on x and z and ±1.8 on y around it,
					// each sent with a count of 0.
					for (int j = 0; j < 25; j++) {
						level.m_8767_(ParticleTypes.f_123744_, husk.m_20185_() + (entity.m_217043_().m_188500_() * 1.2D - 0.6D),
								husk.m_20186_() + (entity.m_217043_().m_188500_() * 3.6D - 1.8D), husk.m_20189_() + (entity.m_217043_().m_188500_() * 1.2D - 0.6D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
					}
				}
			}
			
			entity.m_216990_(SoundEvents.f_11880_);
			CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 1.5F, 10);
		}
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanSmasherEntity entity) {
		return null;
	}
	
}
