/*
 * Implements the Hadean Enforcer's short kick as a BaseSkill. tick deals the damage and knockback,
 * and effect plays the sounds, the punch particle and the camera shake. Both read
 * entity.getSkillTick(): the swing sound plays at tick 12, and the hit and its effects all happen
 * at tick 14, so impact and feedback line up. getAnimation returns the entity's
 * shortKickAnimation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.hadean.breathe.init.ModSoundEvent;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

//* 30 ticks in total.
public class ShortKickSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 9;

    //* constructor
    public ShortKickSkill() {
        super(ID, 30, 1.75F, 0);
    }

    //* Called every tick while this skill is executing.
    @Override
    public void tick(HadeanEnforcerEntity entity) {
        //* If (usedTick == 14) then deal damages to the target.
        if (entity.m_5448_() != null && entity.getSkillTick() == 14) {
            // The check is for the exact tick 14, so the kick lands once per use. With no target
            // (m_5448_ is null) nothing happens. Knockback is pushed along the flat x/z gap
            // between the boss and the target.
            LivingEntity target = entity.m_5448_();
            //* Deal damages once.
            EntityUtil.doHurtTarget(entity, target, 5.0F, 5.0F);
            //* Knockback the target.
            EntityUtil.knockback(target, 1.5D, entity.m_20185_() - target.m_20185_(), entity.m_20189_() - target.m_20189_());
        }
    }

    //* particle effect, sound effect, command execution, etc
    @Override
    public void effect(HadeanEnforcerEntity entity) {
        //* Play swing sound.
        if (entity.getSkillTick() == 12) entity.m_216990_(ModSoundEvent.HEAVY_SWING.get());
        if (entity.getSkillTick() == 14) {
            entity.m_5496_(SoundEvents.f_12601_, 1.0F, 0.75F);
            // The punch particle is only sent from a ServerLevel. The sound and the camera shake
            // run outside this check.
            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                // The start point is lifted to 0.75 of the entity's height, then pushed 1.25
                // blocks forward along f_20883_. For a 4-block-tall boss that is 3 blocks up and
                // 1.25 ahead.
                Vec3 vec3d = VecUtil.offsetForward(entity.m_20182_().m_82520_(0.0, entity.m_20206_() * 0.75, 0.0), 0.0F, entity.f_20883_, 1.25D);
                serverLevel.m_8767_(ModParticle.PUNCH.get(), vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_, 0, 0, 0, 0, 0);
            }
            // This runs at tick 14 even when there is no target, so a kick into empty air still
            // shakes the camera.
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 2.0F, 2);
        }
    }

    //* specific animation to link with this skill.
    @Override
    public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
        return entity.shortKickAnimation;
    }
}
