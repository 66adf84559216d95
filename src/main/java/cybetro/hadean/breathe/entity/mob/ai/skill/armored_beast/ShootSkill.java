/*
 * Skill 4 for ArmoredBeastEntity fires three volleys, at skill ticks 28, 38 and 48. Each volley
 * spawns a random number of SoulFlashEntity projectiles from a point ahead of the owner, with
 * random position and speed spread. Each volley also sends one particle, a sound and a small
 * camera shake. tick is empty, and getAnimation returns the owner's shoot animation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.projectile.SoulFlashEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.VecUtil;

public class ShootSkill extends BaseSkill<ArmoredBeastEntity> {
    public static final int ID = 4;
    
    public ShootSkill() {
        super(ID, 70, 8F, 140);
    }
    
    @Override
    public void tick(ArmoredBeastEntity owner) {
        
    }
    
    @Override
    public void effect(ArmoredBeastEntity owner) {
        owner.m_21573_().m_26573_();
        if(owner.getSkillTick() == 28 || owner.getSkillTick() == 38 || owner.getSkillTick() == 48) {
            // Origin is 1.5 up and 0.5 forward along f_20883_. It is shared by every bullet in the
            // volley and by the particle.
            var origin = VecUtil.offsetForward(owner.m_20182_().m_82520_(0, 1.5, 0), 0, owner.f_20883_, 0.5);
            // The bound is evaluated once before the loop. A single random value is drawn
            // per volley.
            int count = owner.m_217043_().m_216339_(3, 6);
            for(int i = 0; i < count; i++) {
                var bullet = new SoulFlashEntity(owner.m_9236_(), owner);
                // Each bullet's position is scattered from origin with m_272010_, the owner's
                // random source and 1.5.
                bullet.m_146884_(origin.m_272010_(owner.m_217043_(), 1.5F));
                // Speed is a forward vector from f_20883_, scaled by a random value between 0.1
                // and 0.25 from Mth.m_216263_, then scattered with 0.25.
                bullet.m_20256_(Vec3.m_82498_(0, owner.f_20883_).m_82490_(Mth.m_216263_(owner.m_217043_(), 0.1, 0.25)).m_272010_(owner.m_217043_(), 0.25F));
                // Position and velocity are set before m_7967_ adds the bullet to the level.
                owner.m_9236_().m_7967_(bullet);
            }
            if(owner.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123813_, origin.m_7096_(), origin.m_7098_(), origin.m_7094_(), 0, 0, 0, 0, 0);
            }
            // The sound and the shake run once per volley, not once per bullet.
            owner.m_5496_(SoundEvents.f_11880_, 1, 1.2F);
            CameraUtil.sendCameraShakePacket(owner.m_9236_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 32, 1, 5);
        }
    }
    
    @Override
    public CybetroAnimation getAnimation(ArmoredBeastEntity owner) {
        return owner.shoot;
    }
}
