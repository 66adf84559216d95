/*
 * Area stomp for FlameGuardianEntity that does all its work in effect and leaves tick empty. Each
 * call to effect calls m_26573_ on m_21573_(). At getSkillTick() 18 it hits every other
 * LivingEntity in its own bounding box grown by 2.5, then places a ripple one block ahead along
 * f_20883_, plays a sound and shakes the camera.
 */
package cybetro.hadean.breathe.entity.skill.flame_guardian;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.FlameGuardianEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

public class StepSkill extends BaseSkill<FlameGuardianEntity> {
    public static final int ID = 2;

    public StepSkill() {
        super(2, 35, 16, 80);
    }

    @Override
    public void tick(FlameGuardianEntity entity) {
    }

    @Override
    public void effect(FlameGuardianEntity entity) {
        // Runs on every effect call for the whole skill, not only at tick 18.
        entity.m_21573_().m_26573_();
        if (entity.getSkillTick() == 18) {
            for (LivingEntity target : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(2.5))) {
                if (target != entity && EntityUtil.forceHurt(target, entity.m_269291_().m_269333_(entity), 6.0F)) {
                    // m_5634_(5.0F) runs once for each target the hit lands on, so three landed
                    // hits in one stomp give three calls, 15.0 in total.
                    entity.m_5634_(5.0F);
                    EntityUtil.forceAddEffect(target, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 60, 0, false, false));
                    target.m_20334_(0.0, 0.5, 0.0);
                    target.f_19864_ = true;
                }
            }
            Vec3 vec3 = VecUtil.offsetForward(entity.m_20182_(), 0.0F, entity.f_20883_, 1.0);
            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleUtil.createHorizontalRippleData(8.0F), vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(), 0, 0.0, 0.0, 0.0, 1.0);
            }
            entity.m_216990_(SoundEvents.f_12513_);
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 4.0F, 20);
        }
    }
}
