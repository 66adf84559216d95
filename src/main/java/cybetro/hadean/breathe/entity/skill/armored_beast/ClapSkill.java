/*
 * Makes ArmoredBeastEntity clap three times by comparing getSkillTick with fixed values in effect;
 * tick is empty, so all timing comes from that counter. On ticks 13, 15 and 17 a ripple particle
 * is sent from a point lifted 1.45 and moved forward with offsetForward. Only tick 15 also
 * searches for LivingEntity targets, hurts them, adds VERTIGO, shows a flash, plays a sound and
 * sends a camera shake. The constructor passes ID 0 and the numbers 35, 8 and 0 to BaseSkill,
 * which decides what they mean.
 */
package cybetro.hadean.breathe.entity.skill.armored_beast;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.ArmoredBeastEntity;
import cybetro.hadean.breathe.init.HBParticle;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

public class ClapSkill extends BaseSkill<ArmoredBeastEntity> {

    public static final int ID = 0;

    public ClapSkill() {
        super(ID, 35, 8, 0);
    }

    @Override
    public void tick(ArmoredBeastEntity owner) {}

    @Override
    public void effect(ArmoredBeastEntity owner) {
        // This runs on every call, before any tick check, so it covers the whole skill and not
        // just the clap ticks.
        owner.m_21573_().m_26573_();
        if (owner.getSkillTick() == 13 || owner.getSkillTick() == 15 || owner.getSkillTick() == 17) {
            // The same offsetY serves as the height lift and as the forward distance passed to
            // offsetForward.
            double offsetY = 1.45D;
            Vec3 vec = VecUtil.offsetForward(owner.m_20182_().m_82520_(0.0F, offsetY, 0.0F), 0.0F, owner.f_20883_, offsetY);
            // The middle clap is the one that hits
            if(owner.getSkillTick() == 15) {
                // The search box starts as a single point at vec, with equal min and max corners,
                // and then gets m_82400_(2.0F); at tick 15 this is the only hit test, so entities
                // outside it take nothing.
                List<LivingEntity> nearEntityList = owner.m_9236_().m_45976_(LivingEntity.class, new AABB(vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), vec.m_7096_(), vec.m_7098_(), vec.m_7094_()).m_82400_(2.0F));
                for (LivingEntity nearEntity : nearEntityList) {
                    // The owner and anything m_7307_ accepts are skipped; VERTIGO (duration 40,
                    // amplifier 0) is added only when doForceHurtTarget returns true, so a failed
                    // hit leaves no effect.
                    if (nearEntity != owner && !owner.m_7307_(nearEntity) && EntityUtil.doForceHurtTarget(owner, nearEntity, true, 1.0F, 3.0F)) {
                        EntityUtil.forceAddEffect(nearEntity, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 40, 0, false, false));
                    }
                }

                // The pattern match limits particle sends to a ServerLevel; on any other level the
                // flash is skipped, but the sound and shake below still run.
                if (owner.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(HBParticle.SONIC_FLASH.get(), vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), 0, 0.0F, 0.0F, 0.0F, 0.0F);
                }
                owner.m_216990_(SoundEvents.f_215771_);
                CameraUtil.sendCameraShakePacket(owner.m_9236_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 32.0D, 2.0F, 10);
            }
            if (owner.m_9236_() instanceof ServerLevel serverLevel) {
                Vec3 forward = Vec3.m_82498_(-owner.m_146909_(), owner.f_20885_).m_82490_(0.25D);
                // The ripple angle is the negated f_20883_, while forward is built from f_20885_,
                // so the ripple and its push can point different ways.
                ParticleOptions particleOptions = ParticleUtil.createVerticalRippleData(0.0F, -owner.f_20883_, 0.0F, 1.5F);
                serverLevel.m_8767_(particleOptions, vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), 0, forward.m_7096_(), forward.m_7098_(), forward.m_7094_(), 1.0D);
            }

        }
    }

}
