/*
 * A dodge move: start picks a dodge type, effect applies one burst of motion on skill tick 1, and
 * getAnimation returns the clip for that type. The tick hook is empty, so all the movement happens
 * in effect. dodgeType is the only state, set in start and read by both effect and getAnimation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.util.VecUtil;

public class DodgeSkill extends BaseSkill<HadeanEnforcerEntity> {
	public static final int ID = 6;

	// 0 = back, 1 = left, 2 = right
	private int dodgeType;
	
	public DodgeSkill() {
		super(ID, 20, 2, 60);
	}

	@Override
	public void start(HadeanEnforcerEntity e) {
		// Set before super.start runs, so this use's type is already in place when the base start
		// proceeds.
		dodgeType = e.m_217043_().m_188503_(3);
		super.start(e);
	}
	
	@Override
	public void tick(HadeanEnforcerEntity e) {
	}
	
	@Override
	public void effect(HadeanEnforcerEntity e) {		
		if (e.getSkillTick() == 1) {
			// Any value other than 0, 1 or 2 takes the default branch here, giving a zero vector,
			// and gets a null animation in getAnimation.
			Vec3 direction = switch (dodgeType) {
				default -> Vec3.f_82478_;
				case 0 -> Vec3.m_82498_(0, e.f_20883_).m_82548_();
				case 1 -> VecUtil.offsetSide(Vec3.m_82498_(0, e.f_20883_).m_82490_(0.5), e.f_20883_, 0.5);
				case 2 -> VecUtil.offsetSide(Vec3.m_82498_(0, e.f_20883_).m_82490_(0.5), e.f_20883_, -0.5);
			};
			// The vertical component is always 0.25, so the zero-vector case still gives a
			// straight-up hop.
			e.m_20334_(direction.m_7096_(), 0.25, direction.m_7094_());
			e.m_216990_(SoundEvents.f_11735_);
		}
	}

	@Override
	public CybetroAnimation getAnimation(HadeanEnforcerEntity e) {
		return switch (dodgeType) {
			default -> null;
			case 0 -> e.backDodgeAnimation;
			case 1 -> e.leftDodgeAnimation;
			case 2 -> e.rightDodgeAnimation;
		};
	}
}
