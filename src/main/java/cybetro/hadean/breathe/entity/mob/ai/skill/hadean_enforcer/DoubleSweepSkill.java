/*
 * A two-hit forward sweep, driven entirely from effect on fixed skill ticks. From tick 8 through
 * 24 it pushes forward while a target is at least 1 away. On ticks 9 and 19 it hits every
 * non-allied living entity inside a frontal cone. On ticks 6 and 16 it spawns the sweep particle,
 * three ticks ahead of each hit. Struck targets have their motion zeroed, and clients get an
 * animate packet.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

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
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class DoubleSweepSkill extends BaseSkill<HadeanEnforcerEntity> {
	public static final int ID = 13;

	public DoubleSweepSkill() {
		super(ID, 40, 2.5F, 20);
	}

	@Override
	public void tick(HadeanEnforcerEntity e) {
	}

	@Override
	public void effect(HadeanEnforcerEntity e) {
		LivingEntity nt = e.m_5448_();
		e.m_21573_().m_26573_();
		
		// The push needs a target, and e.m_20270_(nt) must be at least 1, so the enforcer stops
		// pressing once it reaches the target.
		if (nt != null && e.m_20270_(nt) >= 1 && e.getSkillTick() >= 8 && e.getSkillTick() < 25) {
			e.m_20256_(Vec3.m_82498_(0, e.f_20883_).m_82490_(0.3));
		}

		Vec3 heading = Vec3.m_82498_(0, e.f_20883_).m_82541_();
		if (e.getSkillTick() == 9 || e.getSkillTick() == 19) {
			boolean hitAny = false;
			// Candidates come from a box query sized 3, 0, 3, and the horizontal radius and angle
			// tests below narrow them down.
			for (LivingEntity target : e.m_9236_().m_45976_(LivingEntity.class, e.m_20191_().m_82377_(3, 0, 3))) {
				Vec3 vec = e.m_20182_().m_82505_(target.m_20182_());
				// Dropping y makes both the range test and the cone test purely horizontal.
				vec = new Vec3(vec.f_82479_, 0, vec.f_82481_);
				
				// within 2.75 blocks horizontally and a 120 degree cone in front
				if (target != e && !e.m_7307_(target) && vec.m_82556_() <= Mth.m_144952_(2.75)) {
					// cos(60°) is 0.5, so this passes when the target lies within 60° either side
					// of the heading. A target straight to the side gives dot 0 and is skipped.
					if (heading.m_82526_(vec.m_82541_()) >= Math.cos(Math.toRadians(60))) {
						// Reset to 0 right before each hit, as FistSkill does before its punches.
						target.f_19802_ = 0;

						if (EntityUtil.doHurtTarget(e, target, -8.0F, 0.5F * 10)) {
							target.m_20256_(Vec3.f_82478_);
							target.f_19864_ = true;
							
							hitAny = true;
							if (e.m_9236_() instanceof ServerLevel serverLevel) {
		                        serverLevel.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
		                    }
						}
					}
				}
			}
			// The hit sound plays at most once per swing, however many targets were struck. The
			// swing sound on the next line plays even on a miss.
			if (hitAny) {
				e.m_216990_(SoundEvents.f_12313_);
			}
			e.m_5496_(SoundEvents.f_12520_, 1.0F, 0.75F);
		}

		Vec3 offset, pos;
		// The same offset is used both to place the particle relative to the enforcer and inside
		// the particle options, together with e.m_19879_().
		if (e.getSkillTick() == 6 || e.getSkillTick() == 16) {
			offset = VecUtil.offsetForward(new Vec3(0, e.m_20206_() / 2, 0), 0, e.f_20883_, 1);
		    pos = e.m_20182_().m_82549_(offset);

		    if (e.m_9236_() instanceof ServerLevel level) {
		    	level.m_8767_(new SweepParticleOptions(90, e.f_20883_, -175, 
		    										offset.m_7096_(), offset.m_7098_(), offset.m_7094_(), e.m_19879_()),
		    										
		    								pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 0, 0, 0, 0, 0);
		    }		    
		}
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanEnforcerEntity e) {
		return e.doubleSweepAnimation;
	}
}
