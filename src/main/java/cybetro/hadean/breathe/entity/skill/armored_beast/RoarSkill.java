/*
 * Makes ArmoredBeastEntity roar, driven by getSkillTick in effect; tick is empty. At tick 18 it
 * plays a sound and sends a camera shake of length 37. For ticks 18 to 54 each call adds VERTIGO
 * to other entities nearby that m_7307_ rejects. On every fifth f_19797_ it also sends a ripple in
 * front.
 */
package cybetro.hadean.breathe.entity.skill.armored_beast;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySelector;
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

public class RoarSkill extends BaseSkill<ArmoredBeastEntity> {
    public static final int ID = 1;

    public RoarSkill() {
        super(ID, 55, 36, 80);
    }

    @Override
    public void tick(ArmoredBeastEntity owner) {}

    @Override
    public void effect(ArmoredBeastEntity owner) {
        owner.m_21573_().m_26573_();
        // The shake length 37 equals the number of ticks in the window below: 55 − 18 = 37.
        if (owner.getSkillTick() == 18) {
            owner.m_5496_(SoundEvents.f_215769_, 1.0F, 0.9F);
            CameraUtil.sendCameraShakePacket(owner.m_9236_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 32.0D, 3.0F, 37);
        }

        // While roaring, keep nearby enemies dizzy
        if (18 <= owner.getSkillTick() && owner.getSkillTick() < 55) {
            // Unlike the other skills, this lookup also passes EntitySelector.f_20406_ as a
            // filter; the box is a point at the owner's position with m_82400_(6.0F).
            List<LivingEntity> nearEntityList = owner.m_9236_().m_6443_(LivingEntity.class, new AABB(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_()).m_82400_(6.0F), EntitySelector.f_20406_);
            for (LivingEntity nearEntity : nearEntityList) {
                // There is no doForceHurtTarget check here, so every matching entity gets the
                // effect on every tick of the window, with no damage.
                if (nearEntity != owner && !owner.m_7307_(nearEntity)) {
                    EntityUtil.forceAddEffect(nearEntity, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 40, 0, false, false));
                }
            }

            // The gate uses the entity's own f_19797_, not getSkillTick, so which ticks emit
            // depends on that counter; any 37 consecutive ticks contain seven or eight multiples
            // of 5.
            if (owner.f_19797_ % 5 == 0 && owner.m_9236_() instanceof ServerLevel serverLevel) {
                float offsetY = 1.25F;
                // The height lift is 1.25 but the forward distance is 1.45, unlike ClapSkill,
                // which uses 1.45 for both.
                Vec3 vec = VecUtil.offsetForward(owner.m_20182_().m_82520_(0.0F, offsetY, 0.0F), 0.0F, owner.f_20883_, 1.45D);
                Vec3 forward = Vec3.m_82498_(-owner.m_146909_(), owner.f_20885_).m_82490_(0.25F);
                // This ripple uses the negated f_20885_ and size 2.0F, where ClapSkill uses
                // f_20883_ and 1.5F.
                ParticleOptions particleOptions = ParticleUtil.createVerticalRippleData(0.0F, -owner.f_20885_, 0.0F, 2.0F);
                serverLevel.m_8767_(particleOptions, vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), 0, forward.m_7096_(), forward.m_7098_(), forward.m_7094_(), 1.0D);
            }
        }
    }

}
