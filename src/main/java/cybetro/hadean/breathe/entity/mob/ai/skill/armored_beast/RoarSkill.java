/*
 * Skill 1 for ArmoredBeastEntity plays a sound and sends a camera shake at skill tick 18. On every
 * tick from 18 through 54, it gives vertigo to living entities around the owner. On owner ticks
 * divisible by 5 within that window, it sends a ripple from in front of the head. tick is empty,
 * and getAnimation returns the owner's roar animation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.VecUtil;

public class RoarSkill extends BaseSkill<ArmoredBeastEntity> {
    public static final int ID = 1;
    
    public RoarSkill() {
        super(ID, 55, 5F, 80);
    }
    
    @Override
    public void tick(ArmoredBeastEntity owner) {
        
    }
    
    @Override
    public void effect(ArmoredBeastEntity owner) {
        // Called on every effect tick, before the tick checks.
        owner.m_21573_().m_26573_();
        if(owner.getSkillTick() == 18) {
            owner.m_5496_(SoundEvents.f_215769_, 1, 0.9F);
            // The last shake argument, 37, equals the length of the 18 to 54 window below, since
            // 55 - 18 = 37.
            CameraUtil.sendCameraShakePacket(owner.m_9236_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 32, 3, 37);
        }
        // The upper bound 55 matches the second argument passed to the super constructor.
        if(owner.getSkillTick() >= 18 && owner.getSkillTick() < 55) {
            // The search box is centred on the owner's position and filtered by
            // EntitySelector.f_20406_, before the owner and m_7307_ checks below.
            for(var target : owner.m_9236_().m_6443_(LivingEntity.class, new AABB(owner.m_20182_(), owner.m_20182_()).m_82400_(6), EntitySelector.f_20406_)) {
                if(target != owner && !owner.m_7307_(target)) {
                    // No damage here. The 40-tick effect is given again on every tick of the
                    // window, so a target that stays in range keeps it until about 40 ticks after
                    // tick 54.
                    target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 40, 0, false, false));
                }
            }
            // Paced by f_19797_, not by the skill tick, so which skill ticks emit a ripple depends
            // on the owner's counter. There are 7 or 8 ripples across the 37-tick window.
            if(owner.f_19797_ % 5 == 0) {
                if(owner.m_9236_() instanceof ServerLevel serverLevel) {
                    // Uses f_20885_ for the offset and the ripple, while ClapSkill uses f_20883_.
                    // The velocity also takes in -m_146909_.
                    var eyePos = VecUtil.offsetForward(owner.m_20182_().m_82520_(0, 1.25, 0), 0, owner.f_20885_, 1.45);
                    var velocity = Vec3.m_82498_(-owner.m_146909_(), owner.f_20885_).m_82490_(0.25);
                    serverLevel.m_8767_(new VerticalRippleParticleOptions(0, -owner.f_20885_, 0, 2, 10), eyePos.m_7096_(), eyePos.m_7098_(), eyePos.m_7094_(), 0, velocity.m_7096_(), velocity.m_7098_(), velocity.m_7094_(), 1);
                }
            }
        }
    }
    
    @Override
    public CybetroAnimation getAnimation(ArmoredBeastEntity owner) {
        return owner.roar;
    }
}
