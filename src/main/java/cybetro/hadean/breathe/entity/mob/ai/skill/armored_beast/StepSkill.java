/*
 * Skill 2 for ArmoredBeastEntity acts once, at skill tick 10. It calls m_5634_(7) on the owner and
 * gives an 80-tick vertigo to living entities around it, other than itself and those m_7307_
 * reports. It then sends a horizontal ripple, a sound and a camera shake whose second argument, 5,
 * is the largest of these skills. tick is empty, and getAnimation returns the owner's step
 * animation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.VecUtil;

public class StepSkill extends BaseSkill<ArmoredBeastEntity> {
    public static final int ID = 2;
    
    public StepSkill() {
        super(ID, 35, 3F, 60);
    }
    
    @Override
    public void tick(ArmoredBeastEntity owner) {
        
    }
    
    @Override
    public void effect(ArmoredBeastEntity owner) {
        // Runs on every effect call, so it applies through the whole skill, not only at tick 10.
        owner.m_21573_().m_26573_();
        if(owner.getSkillTick() == 10) {
            owner.m_5634_(7);
            // The box is built around the owner's own position with m_82400_(4), twice the 2 used
            // in ClapSkill. No damage is dealt, only the effect.
            for(var target : owner.m_9236_().m_45976_(LivingEntity.class, new AABB(owner.m_20182_(), owner.m_20182_()).m_82400_(4))) {
                if(target != owner && !owner.m_7307_(target)) {
                    // 80 ticks, double the 40 used by the other skills in this package.
                    target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 80, 0, false, false));
                }
            }
            if(owner.m_9236_() instanceof ServerLevel serverLevel) {
                // The ripple starts 1.75 forward along f_20883_, then 1 to the side with
                // VecUtil.offsetSide. It has no vertical offset, unlike the raised points in the
                // other skills.
                var origin = VecUtil.offsetSide(VecUtil.offsetForward(owner.m_20182_(), 0, owner.f_20883_, 1.75), owner.f_20883_, 1);
                serverLevel.m_8767_(new HorizontalRippleParticleOptions(4, 10), origin.m_7096_(), origin.m_7098_(), origin.m_7094_(), 0, 0, 0, 0, 0);
            }
            owner.m_5496_(SoundEvents.f_11913_, 1, 0.9F);
            CameraUtil.sendCameraShakePacket(owner.m_9236_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 32, 5, 10);
        }
    }
    
    @Override
    public CybetroAnimation getAnimation(ArmoredBeastEntity owner) {
        return owner.step;
    }
}
