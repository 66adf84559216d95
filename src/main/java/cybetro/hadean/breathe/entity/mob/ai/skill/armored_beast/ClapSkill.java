/*
 * Defines a skill for ArmoredBeastEntity that does all its work in effect, keyed on the owner's
 * skill tick. At skill ticks 13, 15 and 17 it sends a ripple particle from a point ahead of and
 * above the owner. At tick 15 only, it also hurts nearby living entities, gives vertigo to those
 * hurt, and plays a flash, a sound and a camera shake. tick is empty, and getAnimation returns the
 * owner's clap animation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.FlashParticleOptions;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class ClapSkill extends BaseSkill<ArmoredBeastEntity> {
    /**
     * Skill id 0; the other skills in this package use 1, 2, 3 and 4, so each id is distinct.
     */
    public static final int ID = 0;
    
    public ClapSkill() {
        super(ID, 35, 2F, 0);
    }
    
    @Override
    public void tick(ArmoredBeastEntity owner) {
        
    }
    
    @Override
    public void effect(ArmoredBeastEntity owner) {
        // Runs on every effect call before any tick check, so it applies on all ticks of the
        // skill, not only on the three active ones.
        owner.m_21573_().m_26573_();
        if(owner.getSkillTick() == 13 || owner.getSkillTick() == 15 || owner.getSkillTick() == 17) {
            // Point 1.45 above the owner's m_20182_, then moved 1.45 forward along f_20883_. The
            // hit search, the flash and the ripple all start from this point.
            var eyePos = VecUtil.offsetForward(owner.m_20182_().m_82520_(0, 1.45, 0), 0, owner.f_20883_, 1.45);
            if(owner.getSkillTick() == 15) {
                // The box is built from the single point eyePos, so the whole search area comes
                // from the m_82400_(2) call around it.
                for(var target : owner.m_9236_().m_45976_(LivingEntity.class, new AABB(eyePos, eyePos).m_82400_(2))) {
                    if(target != owner && !owner.m_7307_(target)) {
                        // Vertigo is added only when doHurtTarget returns true, so a target that
                        // takes no hit gets no effect.
                        if(EntityUtil.doHurtTarget(owner, target, 0, 3)) {
                            // Vertigo lasts 40 ticks at amplifier 0, with the ambient and visible
                            // flags both false.
                            target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 40, 0, false, false));
                        }
                    }
                }
                // Particles are sent only from a ServerLevel; on any other level this block and
                // the ripple block below do nothing.
                if(owner.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(new FlashParticleOptions(255, 147, 151, 2), eyePos.m_7096_(), eyePos.m_7098_(), eyePos.m_7094_(), 0, 0, 0, 0, 0);
                }
                owner.m_216990_(SoundEvents.f_215771_);
                CameraUtil.sendCameraShakePacket(owner.m_9236_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 32, 2, 10);
            }
            if(owner.m_9236_() instanceof ServerLevel serverLevel) {
                // Built from rotation 0 and f_20883_ and scaled by 0.25. It is passed as the speed
                // components of a single ripple.
                var velocity = Vec3.m_82498_(0, owner.f_20883_).m_82490_(0.25);
                serverLevel.m_8767_(new VerticalRippleParticleOptions(0, -owner.f_20883_, 0, 1.5F, 10), eyePos.m_7096_(), eyePos.m_7098_(), eyePos.m_7094_(), 0, velocity.m_7096_(), velocity.m_7098_(), velocity.m_7094_(), 1);
            }
        }
    }
    
    @Override
    public CybetroAnimation getAnimation(ArmoredBeastEntity owner) {
        return owner.clap;
    }
}
