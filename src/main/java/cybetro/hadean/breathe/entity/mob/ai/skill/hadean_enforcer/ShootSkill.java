/*
 * A ranged volley. A sound plays on skill tick 1, red orb particles spawn from tick 17 to 42, and
 * from tick 47 to 64 one fireball is fired per tick, eighteen in all. Each shot aims at the
 * target's mid-height when there is a target, otherwise along a direction built from
 * -e.m_146909_() and f_20885_, and then gets random spread. Three of the shots are empowered
 * fireballs with half the spread and speed 1.5 instead of 1.0.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.projectile.EmpoweredHadeanFireballEntity;
import cybetro.hadean.breathe.entity.projectile.HadeanFireballEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.client.particle.OrbLightningParticle;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.util.VecUtil;

public class ShootSkill extends BaseSkill<HadeanEnforcerEntity> {
	public static final int ID = 5;

	public ShootSkill() {
		super(ID, 75, 16, 120);
	}

	@Override
	public void tick(HadeanEnforcerEntity e) {
	}

	@Override
	public void effect(HadeanEnforcerEntity e) {
		e.m_21573_().m_26573_();
		LivingEntity nt = e.m_5448_();
		
		if (e.getSkillTick() == 1) {
			e.m_216990_(SoundEvents.f_215772_);
		}
		if (e.getSkillTick() >= 17 && e.getSkillTick() < 43) {
			if (e.m_9236_() instanceof ServerLevel level) {
				// Each particle starts at a random point around the enforcer's mid-height with
				// count 0. The enforcer's position plus its e.m_20184_() fills the next three
				// slots, with 1 last.
				level.m_8767_(new OrbLightningParticle.OrbData(255, 0, 0), 
								e.m_20185_() + (level.f_46441_.m_188500_() * 2 - 1),
								e.m_20186_() + (level.f_46441_.m_188500_() * 2 - 1) + e.m_20206_() / 2,
								e.m_20189_() + (level.f_46441_.m_188500_() * 2 - 1),
								0, 
								e.m_20185_() + e.m_20184_().f_82479_, 
								e.m_20186_() + e.m_20184_().f_82480_ + e.m_20206_() / 2, 
								e.m_20189_() + e.m_20184_().f_82481_,
								1);
			}
		}
		
		Vec3 pos;
        if (e.getSkillTick() >= 47 && e.getSkillTick() < 65) {			
			// The muzzle sits at three-quarters height, moved 0.25 along f_20885_.
			pos = e.m_20182_().m_82520_(0, e.m_20206_() * 0.75, 0);
			pos = VecUtil.offsetForward(pos, 0, e.f_20885_, 0.25);
			
			Vec3 dir = Vec3.m_82498_(-e.m_146909_(), e.f_20885_);
			if (nt != null) {
				dir = nt.m_20182_().m_82520_(0, nt.m_20206_() / 2, 0).m_82546_(pos).m_82541_();
			}
			
			// every few shots is an empowered fireball with less spread
			boolean empMode = e.getSkillTick() == 47 || e.getSkillTick() == 55 || e.getSkillTick() == 64;
						
			// Each component is m_188500_() * 0.3 - 0.15, so a draw of 0.5 adds 0 and a draw of 1
			// adds 0.15. Empowered shots scale that offset by 0.5 before it is added, and the sum
			// is normalised again.
			dir = dir.m_82549_(new Vec3((e.m_217043_().m_188500_() * 0.3 - 0.15), (e.m_217043_().m_188500_() * 0.3 - 0.15), (e.m_217043_().m_188500_() * 0.3 - 0.15))
					  .m_82490_(empMode ? 0.5 : 1)).m_82541_();
						
			ThrowableProjectile projectile = (empMode ? new EmpoweredHadeanFireballEntity(e, e.m_9236_()) : new HadeanFireballEntity(e, e.m_9236_()));
			// The position is set before the launch call and before the projectile is added to the
			// level.
			projectile.m_146884_(pos);
			projectile.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, empMode ? 1.5F : 1.0F, 0.0F);
			
			e.m_9236_().m_7967_(projectile);
			
			e.m_216990_(SoundEvents.f_11705_);
		}
	}

	@Override
	public CybetroAnimation getAnimation(HadeanEnforcerEntity e) {
		return e.shootAnimation;
	}
}
