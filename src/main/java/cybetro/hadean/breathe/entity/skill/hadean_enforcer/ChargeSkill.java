/*
 * Scripted leap and slam for HadeanEnforcerEntity, driven by getSkillTick() in tick, while effect
 * calls m_26573_ on m_21573_() on every call. At tick 15 the enforcer moves above its m_5448_()
 * target and is held there until 30, when it drops to the target's height. At 35 it slams with an
 * area hit. From 40 to 115 it keeps spawning EmberSpikeEntity instances, calls m_5634_ and emits
 * red particles, and isDuck() shortens the spike and m_5634_ intervals.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;

import cybetro.hadean.breathe.entity.EmberSpikeEntity;
import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.client.particle.OrbLightningParticle;
import cybetro.lib.client.particle.TrailParticle;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;

public class ChargeSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 10;

    public ChargeSkill() {
        super(10, 130, 512, 120);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
        if (entity.getSkillTick() == 10) {
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 2.5F, 10);
            entity.m_216990_(SoundEvents.f_11852_);
        }
        if (entity.getSkillTick() == 15 && entity.m_5448_() != null) {
            // Each of x and z lands within 1.5 of the target, using m_188500_() scaled by 3.0 and
            // shifted by -1.5, while y is the enforcer's own height plus 12.0, not the target's.
            entity.m_6021_(entity.m_5448_().m_20185_() + (entity.m_217043_().m_188500_() * 3.0 - 1.5), entity.m_20186_() + 12.0, entity.m_5448_().m_20189_() + (entity.m_217043_().m_188500_() * 3.0 - 1.5));
        }
        if (entity.getSkillTick() == 20) {
            entity.m_216990_(SoundEvents.f_11852_);
        }
        if (entity.getSkillTick() >= 15 && entity.getSkillTick() < 30) {
            // m_20334_ gets a zero vector on each tick from 15 to 29, fifteen calls in all, and
            // f_19864_ is set each time.
            entity.m_20334_(0.0, 0.0, 0.0);
            entity.f_19864_ = true;
        }
        if (entity.getSkillTick() == 25) {
            entity.m_216990_(SoundEvents.f_11852_);
        }
        if (entity.getSkillTick() == 30) {
            // Only y changes, taken from the target; if there is no target by now, the position is
            // left as it is but the sound still plays.
            if (entity.m_5448_() != null) entity.m_6021_(entity.m_20185_(), entity.m_5448_().m_20186_(), entity.m_20189_());
            entity.m_216990_(SoundEvents.f_11852_);
        }
        if (entity.getSkillTick() == 35) {
            entity.m_216990_(SoundEvents.f_12513_);
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 6.5F, 15);
            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(entity.isDuck() ? ParticleUtil.createDuckHorizontalRippleData(8.0F) : ParticleUtil.createHorizontalRippleData(8.0F), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0.0, 0.0, 0.0, 1.0);
            }
            for (LivingEntity target : entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(2.5), EntitySelector.f_20406_)) {
                if (target != entity) {
                    EntityUtil.doForceHurtTarget(entity, target, true, 0.6F, 0.0F);
                    EntityUtil.forceKnockback(target, 2.0, entity.m_20185_() - target.m_20185_(), entity.m_20189_() - target.m_20189_());
                    // f_19802_ is zeroed between doForceHurtTarget and the second forceHurt. That
                    // second hit is worth 7% of the target's m_21233_(), so a value of 200 gives
                    // 14.0.
                    target.f_19802_ = 0;
                    EntityUtil.forceHurt(target, entity.m_269291_().m_269333_(entity), target.m_21233_() * 0.07F);
                    EntityUtil.forceAddEffect(target, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 60, 0, false, false));
                }
            }
        }
        if (entity.getSkillTick() == 40) {
            entity.m_5496_(SoundEvents.f_11880_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
        }
        if (entity.getSkillTick() >= 40 && entity.getSkillTick() <= 115) {
            // When f_19797_ steps by one per skill tick, the 76 ticks from 40 to 115 give 25 or 26
            // spikes with isDuck() and 15 or 16 without, and m_5634_(2.0F) runs 7 or 8 times with
            // isDuck() or 3 or 4 times without.
            if (entity.f_19797_ % (entity.isDuck() ? 3 : 5) == 0) {
                EmberSpikeEntity emberSpikeEntity = new EmberSpikeEntity(entity.m_9236_(), entity);
                // With no target the position call is skipped, and the spike is still added to the
                // level.
                if (entity.m_5448_() != null) emberSpikeEntity.m_146884_(entity.m_5448_().m_20182_());
                entity.m_9236_().m_7967_(emberSpikeEntity);
            }
            if (entity.f_19797_ % (entity.isDuck() ? 10 : 20) == 0) {
                entity.m_5634_(2.0F);
            }
            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                // The spawn point is jittered by up to 1.0 on each axis around the enforcer and
                // raised by 1.0. The trailing values are its position plus its m_20184_ vector,
                // also raised by 1.0. The trail below uses a jitter of 4.0 and fires when f_19797_
                // % 5 is 4.
                serverLevel.m_8767_(new OrbLightningParticle.OrbData(255, 0, 0), entity.m_20185_() + (serverLevel.f_46441_.m_188500_() * 2.0 - 1.0), entity.m_20186_() + (serverLevel.f_46441_.m_188500_() * 2.0 - 1.0) + 1.0, entity.m_20189_() + (serverLevel.f_46441_.m_188500_() * 2.0 - 1.0), 0, entity.m_20185_() + entity.m_20184_().f_82479_, entity.m_20186_() + entity.m_20184_().f_82480_ + 1.0, entity.m_20189_() + entity.m_20184_().f_82481_, 1.0);
                if (entity.f_19797_ % 5 == 4) {
                    serverLevel.m_8767_(new TrailParticle.ColorData(255, 0, 0), entity.m_20185_() + (serverLevel.f_46441_.m_188500_() * 8.0 - 4.0), entity.m_20186_() + (serverLevel.f_46441_.m_188500_() * 8.0 - 4.0) + 1.0, entity.m_20189_() + (serverLevel.f_46441_.m_188500_() * 8.0 - 4.0), 0, entity.m_20185_() + entity.m_20184_().f_82479_, entity.m_20186_() + entity.m_20184_().f_82480_ + 1.0, entity.m_20189_() + entity.m_20184_().f_82481_, 1.0);
                }
            }
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        entity.m_21573_().m_26573_();
    }
}
