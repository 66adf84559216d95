/*
 * Runs a single kick on skill tick 9. tick deals forced damage, plays a sound, knocks the target
 * back and shakes the camera. effect plays a second sound and places a vertical ripple in front of
 * the entity. effect never reads the target, so its sound and ripple happen on tick 9 even when
 * there is no target, while tick returns early in that case.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

public class KickSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 1;

    public KickSkill() {
        super(1, 25, 8, 0);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target == null)
            return;
        if (entity.getSkillTick() == 9) {
            EntityUtil.doForceHurtTarget(entity, target, true, 1.25F, 4);
            entity.m_5496_(SoundEvents.f_12601_, 1, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
            // The direction arguments are the entity's position minus the target's on the first
            // and third axes. The damage result is not checked, so knockback and the camera shake
            // happen even if the hit did not land.
            EntityUtil.forceKnockback(target, 1.5F, entity.m_20185_() - target.m_20185_(), entity.m_20189_() - target.m_20189_());
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 2, 5);
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        if (entity.getSkillTick() == 9) {
            entity.m_5496_(SoundEvents.f_12317_, 1, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
            if (entity.m_9236_() instanceof ServerLevel instance) {
                // The height factor 0.375 puts this ripple lower than the 0.5 used by the fist and
                // slash ripples.
                Vec3 shockPos = VecUtil.offsetForward(entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.375F, 0), 0, entity.f_20883_, 1);
                instance.m_8767_(entity.isDuck() ? ParticleUtil.createDuckVerticalRippleData(0, -entity.f_20883_, 0, 1) : ParticleUtil.createVerticalRippleData(0, -entity.f_20883_, 0, 1), shockPos.m_7096_(), shockPos.m_7098_(), shockPos.m_7094_(), 0, 0, 0, 0, 1);
            }
        }
    }
}
