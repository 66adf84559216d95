/*
 * Makes ArmoredBeastEntity stomp, acting only when getSkillTick is 10; tick is empty. On that tick
 * it calls m_5634_(7.0F) on the owner. It adds an 80-tick VERTIGO to nearby entities that m_7307_
 * rejects, with no damage check, then sends a horizontal ripple, a sound and a strong camera
 * shake.
 */
package cybetro.hadean.breathe.entity.skill.armored_beast;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.ArmoredBeastEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

public class StepSkill extends BaseSkill<ArmoredBeastEntity> {
    public static final int ID = 2;

    public StepSkill() {
        super(ID, 35, 16, 60);
    }

    @Override
    public void tick(ArmoredBeastEntity owner) {}

    @Override
    public void effect(ArmoredBeastEntity owner) {
        owner.m_21573_().m_26573_();
        if (owner.getSkillTick() == 10) {
            owner.m_5634_(7.0F);
            // The area is a point at the owner with m_82400_(4.0F), larger than ClapSkill's 2.0
            // and smaller than RoarSkill's 6.0.
            for (LivingEntity nearEntity : owner.m_9236_().m_45976_(LivingEntity.class, new AABB(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_()).m_82400_(4.0F))) {
                if (nearEntity != owner && !owner.m_7307_(nearEntity)) {
                    // The duration of 80 is twice the 40 the other skills use, and no
                    // doForceHurtTarget call gates it.
                    EntityUtil.forceAddEffect(nearEntity, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 80, 0, false, false));
                }
            }

            if (owner.m_9236_() instanceof ServerLevel serverLevel) {
                // The ripple point is 1.75 forward along f_20883_, then offsetSide by −1.0, so it
                // sits off the owner's centre line at foot height with no lift.
                Vec3 vec = VecUtil.offsetSide(VecUtil.offsetForward(owner.m_20182_(), 0.0F, owner.f_20883_, 1.75F), owner.f_20883_, -1.0F);
                ParticleOptions particleOptions = ParticleUtil.createHorizontalRippleData(4.0F);
                serverLevel.m_8767_(particleOptions, vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), 0, 0.0D, 0.0D, 0.0D, 1.0D);
            }
            owner.m_5496_(SoundEvents.f_11913_, 1.0F, 0.9F);
            // Strength 5.0 is the largest shake these skills send; ClapSkill uses 2.0 and
            // RoarSkill 3.0.
            CameraUtil.sendCameraShakePacket(owner.m_9236_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 32.0D, 5.0F, 10);
        }
    }

}
