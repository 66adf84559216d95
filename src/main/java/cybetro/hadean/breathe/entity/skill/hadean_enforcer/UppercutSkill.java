/*
 * Lands a single uppercut at tick 10. tick runs only with a target. It attempts a forced hit with
 * values 1.2 and 5 and adds VERTIGO for 140 ticks only if the hit succeeds. Whether or not it hit,
 * it sets the target's motion to the user.m_20154_() vector scaled by 0.25 horizontally and 1
 * vertically. effect gives the user the same motion at the same tick, plus a sound and a sweep
 * particle.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.client.particle.SweepParticle;
import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class UppercutSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 7;

    public UppercutSkill() {
        super(ID, 60, 8, 60);
    }

    @Override
    public void tick(HadeanEnforcerEntity user) {
        LivingEntity target = user.m_5448_();
        if (target != null) {
            if (user.getSkillTick() == 10) {
                if (EntityUtil.doForceHurtTarget(user, target, true, 1.2F, 5F)) {
                    EntityUtil.forceAddEffect(target, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 140, 0, false, false));
                }
                user.m_5496_(SoundEvents.f_12601_, 1.0F, Mth.m_216267_(user.m_217043_(), 0.5F, 0.75F));
                // Motion is zeroed first and then replaced by the launch vector, so the target
                // ends with only the launch.
                target.m_20256_(Vec3.f_82478_);
                target.m_20334_(user.m_20154_().m_82490_(0.25).m_7096_(), 1, user.m_20154_().m_82490_(0.25).m_7094_());
                CameraUtil.sendCameraShakePacket(user.m_9236_(), user.m_20185_(), user.m_20186_(), user.m_20189_(), 32f, 2f, 5);
            }
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity user) {
        // m_21573_().m_26573_() runs on every tick of the skill, not only at tick 10.
        user.m_21573_().m_26573_();
        if (user.getSkillTick() == 10) {
            user.m_5496_(SoundEvents.f_12317_, 1.0F, Mth.m_216267_(user.m_217043_(), 0.5F, 0.75F));
            user.m_20334_(user.m_20154_().m_82490_(0.25).m_7096_(), 1, user.m_20154_().m_82490_(0.25).m_7094_());

            if (user.m_9236_() instanceof ServerLevel serverLevel) {
                Vec3 vec3 = VecUtil.offsetForward(user.m_20182_().m_82520_(0, user.m_20206_() * 0.5, 0), 0, user.f_20883_, 1);
                // The sweep is rotated by 90 plus f_20883_ with a last value of -90, and placed
                // half the user's height up and 1 forward.
                serverLevel.m_8767_(
                        new SweepParticle.RotData(90F + user.f_20883_, 0, -90F),
                        vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(),
                        0, 0D, 0D, 0D, 1D);
            }
        }
    }
}
