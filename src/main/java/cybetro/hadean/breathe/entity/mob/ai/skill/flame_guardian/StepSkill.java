/*
 * Performs a stomp for a FlameGuardianEntity, with all behaviour in effect and tick left empty.
 * Every effect call first runs m_21573_().m_26573_(). At skill tick 18 it strikes each living
 * entity near the guardian other than itself and those m_7307_ accepts. It then calls m_5634_ for
 * each landed hit, stuns and launches the victim, and finishes with a ripple, a sound and a camera
 * shake.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.VecUtil;

public class StepSkill extends BaseSkill<FlameGuardianEntity> {
    public static final int ID = 2;

    public StepSkill() {
        super(ID, 35, 1.75f, 80);
    }

    @Override
    public void tick(FlameGuardianEntity entity) {
    }

    @Override
    public CybetroAnimation getAnimation(FlameGuardianEntity entity) {
        return entity.step;
    }

    @Override
    public void effect(FlameGuardianEntity entity) {
        // This runs on every effect call, not only on the impact tick.
        entity.m_21573_().m_26573_();
        if (entity.getSkillTick() == 18) {
            // The search box is m_20191_ shaped by m_82377_(2, 0, 2), so no vertical extent is
            // added.
            for (LivingEntity target : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2, 0, 2))) {
                if (target != entity && !entity.m_7307_(target)) {
                    // The side effects follow only when m_6469_ reports that the 6 damage landed.
                    if (target.m_6469_(entity.m_269291_().m_269333_(entity), 6)) {
                        entity.m_5634_(5);
                        // VERTIGO lasts 60 ticks here, longer than the 40 used by the heavy attack
                        // and the sweep.
                        target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 60, 0, false, false));
                        // f_19812_ is set before the velocity, which is replaced outright with (0,
                        // 0.5, 0), so any earlier horizontal motion is dropped.
                        target.f_19812_ = true;
                        target.m_20334_(0, 0.5, 0);
                    }
                }
            }
            Vec3 loc = VecUtil.offsetForward(entity.m_20182_(), 0, entity.f_20883_, 1);
            if (entity.m_9236_() instanceof ServerLevel level) {
                level.m_8767_(new HorizontalRippleParticleOptions(8, 10), loc.m_7096_(), loc.m_7098_(), loc.m_7094_(), 0, 0, 0, 0, 0);
            }
            entity.m_216990_(SoundEvents.f_12513_);
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 4, 20);
        }
    }
}
