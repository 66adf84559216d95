/*
 * Scripts a leap for HadeanSmasherEntity inside effect alone, timed by getSkillTick. From ticks 14
 * to 29 the position rises 0.5 per tick, 8 blocks in all. Ticks 14 to 49 also set motion to
 * Vec3.f_82478_ and flag f_19864_. At tick 50 m_20334_ gets −0.2 on y, and ticks 54, 57 and 60
 * each spawn a ripple.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.particle.HorizontalRippleParticleOptions;

public class JumpSkill extends BaseSkill<HadeanSmasherEntity> {
	public static final int ID = 5;
	
	public JumpSkill() {
		super(ID, 85, 256.0F, 0);
	}
	
	@Override
	public void tick(HadeanSmasherEntity entity) {
	}
	
	@Override
	public void effect(HadeanSmasherEntity entity) {
		entity.m_21573_().m_26573_();
		
		if (entity.getSkillTick() >= 0 && entity.getSkillTick() < 10 && entity.m_9236_() instanceof ServerLevel level) {
		}
		
		if (entity.getSkillTick() >= 14 && entity.getSkillTick() < 30) {
			// Location
			entity.m_146884_(entity.m_20182_().m_82520_(0.0D, 0.5D, 0.0D));
		}
		
		if (entity.getSkillTick() == 50) {
			entity.m_20334_(0.0D, -0.2D, 0.0D);
			entity.f_19864_ = true;
		}
		
		if (entity.getSkillTick() >= 53 && entity.getSkillTick() < 63 && entity.getSkillTick() % 3 == 0 && entity.m_9236_() instanceof ServerLevel level) {
			level.m_8767_(new HorizontalRippleParticleOptions(6.0F, 10), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
		}
		
		if (entity.getSkillTick() >= 14 && entity.getSkillTick() < 50) {
			entity.m_20256_(Vec3.f_82478_);
			entity.f_19864_ = true;
		}
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanSmasherEntity entity) {
		return null;
	}
	
}
