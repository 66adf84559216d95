/*
 * Runs a charge attack for HadeanSmasherEntity entirely in effect, and only while m_5448_ returns
 * a target. At tick 1 the smasher is turned to the target. From tick 16 through 59 its motion is
 * set every tick along yaw f_20883_, and entities in a tight box are force-hit. Breakable blocks
 * around it are destroyed when the griefing event allows, and every fifth game tick a ripple, a
 * sound and a shake play.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;

public class SprintSkill extends BaseSkill<HadeanSmasherEntity> {
	public static final int ID = 2;
	
	public SprintSkill() {
		super(ID, 85, 512.0F, 100);
	}
	
	@Override
	public void tick(HadeanSmasherEntity entity) {
	}
	
	@Override
	public void effect(HadeanSmasherEntity entity) {
		entity.m_21573_().m_26573_();
		LivingEntity target = entity.m_5448_();
		if (target != null) {
			// Lock Target
			if (entity.getSkillTick() == 1)
				entity.m_21391_(target, 360.0F, 360.0F);
			
			if (entity.getSkillTick() >= 16 && entity.getSkillTick() < 60) {
				// Motion (Control)
				entity.m_20256_(Vec3.m_82498_(0.0F, entity.f_20883_).m_82490_(0.625D));
				entity.f_19864_ = true;
				
				List<LivingEntity> targets = entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(1.5D, 0.0D, 1.5D));
				for (LivingEntity victim : targets) {
					if (victim != entity && !entity.m_7307_(victim)) {
						// A victim that stays in the box can be hit on every tick; vertigo (120
						// ticks), the sound and knockback of 2.0 follow only when
						// doForceHurtTarget returns true.
						if (EntityUtil.doForceHurtTarget(entity, victim, true, 1.5F, 3.0F)) {
							EntityUtil.forceAddEffect(victim, new MobEffectInstance(VLMobEffect.VERTIGO.get(), 120, 0, false, false));
							entity.m_216990_(SoundEvents.f_12346_);
							EntityUtil.knockback(victim, 2.0D, entity.m_20185_() - victim.m_20185_(), entity.m_20189_() - victim.m_20189_());
						}
					}
				}
				
				if (ForgeEventFactory.getMobGriefingEvent(entity.m_9236_(), entity)) {
					// The scan covers x and z from −2 to +2 and y from feet level to one above,
					// 5×2×5 = 50 positions. A block goes to m_46953_ only when m_60795_ is false
					// and m_60800_ lies in [0, 3], so a negative value is never broken.
					for (BlockPos pos : BlockPos.m_121940_(entity.m_20183_().m_7918_(-2, 0, -2), entity.m_20183_().m_7918_(2, 1, 2))) {
						BlockState block = entity.m_9236_().m_8055_(pos);
						if (!block.m_60795_() && block.m_60800_(entity.m_9236_(), pos) >= 0.0F && block.m_60800_(entity.m_9236_(), pos) <= 3.0D)
							entity.m_9236_().m_46953_(pos, false, entity);
					}
				}
				
				// The cadence uses f_19797_ rather than getSkillTick, so which skill ticks get
				// these effects depends on when the skill started.
				if (entity.f_19797_ % 5 == 0) {
					if (entity.m_9236_() instanceof ServerLevel level)
						level.m_8767_(new VerticalRippleParticleOptions(0.0F, -entity.f_20883_, 0.0F, 1.5F, 10),
								entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5D, entity.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
					entity.m_216990_(SoundEvents.f_12009_);
					CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 1.0F, 5);
				}
			}
		}
	}
	
	@Override
	public CybetroAnimation getAnimation(HadeanSmasherEntity entity) {
		return null;
	}
	
}
