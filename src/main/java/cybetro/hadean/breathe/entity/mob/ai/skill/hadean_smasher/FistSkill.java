/*
 * Delivers a two-punch melee attack for HadeanSmasherEntity at getSkillTick 9 and 17. tick deals
 * the damage to the current target and sends it an animate packet. For the same ticks, effect
 * plays a sound that differs between the first and second punch, sets the smasher's horizontal
 * motion toward the target and places a ripple in front. Both methods need m_5448_ to return a
 * target; with none, no punch happens.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class FistSkill extends BaseSkill<HadeanSmasherEntity> {
	public static final int ID = 0;
	
	public FistSkill() {
		super(ID, 35, 8.0F, 0);
	}
	
	@Override
	public void tick(HadeanSmasherEntity entity) {
		LivingEntity target = entity.m_5448_();
		if (target != null) {
			if (entity.getSkillTick() == 9 || entity.getSkillTick() == 17) {
				// f_19802_ on the target is zeroed before each punch; the two punches are only
				// eight ticks apart.
				target.f_19802_ = 0;
				entity.m_6674_(InteractionHand.MAIN_HAND);
				EntityUtil.doForceHurtTarget(entity, target, true, 1.3F, 5.0F);
				if (entity.m_9236_() instanceof ServerLevel level)
					level.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
				
				entity.m_216990_(SoundEvents.f_12313_);
				CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 2.0F, 5);
			}
		}
	}
	
	@Override
	public void effect(HadeanSmasherEntity entity) {
		LivingEntity target = entity.m_5448_();
		if (target != null) {
			if (entity.getSkillTick() == 9 || entity.getSkillTick() == 17) {
				// Sound
				if (entity.getSkillTick() == 9)
					entity.m_5496_(SoundEvents.f_12520_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
				else
					entity.m_5496_(SoundEvents.f_12317_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
				
				// Motion (Vector)
				Vec3 vec3 = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82490_(0.25D);
				entity.m_20334_(vec3.m_7096_(), 0.0D, vec3.m_7094_());
				
				// Particle (Ripple)
				if (entity.m_9236_() instanceof ServerLevel level) {
					// The ripple starts at half the smasher's height and is moved 1.0 forward
					// along f_20883_, the same yaw its rotation is built from.
					Vec3 ripplePos = VecUtil.offsetForward(entity.m_20182_().m_82520_(0.0D, entity.m_20206_() * 0.5D, 0.0D), 0.0F, entity.f_20883_, 1.0D);
					level.m_8767_(new VerticalRippleParticleOptions(0.0F, -entity.f_20883_, 0.0F, 1.0F, 10), ripplePos.m_7096_(), ripplePos.m_7098_(), ripplePos.m_7094_(), 0, 0.0D, 0.0D, 0.0D, 1.0D);
				}
			}
		}
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanSmasherEntity entity) {
		return null;
	}
	
}
