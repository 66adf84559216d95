/*
 * Runs a rapid series of blows and then a finishing strike for a HadeanEnforcerEntity. tick
 * strikes the target on each even skill tick from 10 to 78, with damage scaled by m_21233_, and
 * each landed blow calls m_5634_ on the enforcer, extends VERTIGO and resets the target's motion.
 * At tick 90, tick delivers one heavier strike through EntityUtil.doHurtTarget. effect mirrors
 * both windows with swing sounds, particles and camera shakes, so its tick conditions must stay in
 * step with those in tick.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.hadean.breathe.init.ModSoundEvent;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class BarrageSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 4;

    public BarrageSkill() {
        super(ID, 110, 2f, 140);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target != null) {
            // Even ticks 10 through 78 give 35 blows; tick 80 is excluded by the strict bound.
            if (entity.getSkillTick() >= 10 && entity.getSkillTick() < 80 && entity.getSkillTick() % 2 == 0) {
                // reset invulnerability so every hit of the barrage lands
                target.f_19802_ = 0;
                // Damage is 1.5 plus 0.75 percent of m_21233_: a value of 20 gives 1.65, and 400
                // gives 4.5.
                if (target.m_6469_(entity.m_269291_().m_269333_(entity), 1.5f + target.m_21233_() * 0.0075f)) {
                    // The amount passed to m_5634_ is 0.5 plus 0.25 percent of the same value: 20
                    // gives 0.55, and 400 gives 1.5.
                    entity.m_5634_(0.5f + target.m_21233_() * 0.0025f);
                    MobEffectInstance instance = target.m_21124_(VLMobEffect.VERTIGO.get());
                    // An existing VERTIGO becomes m_19557_ plus 5, so 12 grows to 17; without one
                    // it starts at 20. Across 35 landed blows the duration can keep climbing.
                    target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), instance != null ? instance.m_19557_() + 5 : 20, 0, false, false));
                    target.m_20256_(Vec3.f_82478_);
                    if (entity.m_9236_() instanceof ServerLevel level) {
                        // The ClientboundAnimatePacket with action 4 is sent only for blows that
                        // land.
                        level.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
                    }
                }
                // This is outside the m_6469_ check, so the sound plays for every blow in the
                // window, even a rejected one.
                entity.m_216990_(SoundEvents.f_12313_);
            }
            // Still inside the target check, so the finishing strike needs a target at tick 90.
            if (entity.getSkillTick() == 90) {
                // The damage argument is 5 percent of m_21233_, so 20 gives 1. f_19802_ is not
                // reset first, and the result is ignored, so the packet and sound below follow
                // even a failed strike.
                EntityUtil.doHurtTarget(entity, target, target.m_21233_() * 0.05f, 5f);
                entity.m_216990_(SoundEvents.f_12313_);
                if (entity.m_9236_() instanceof ServerLevel level) {
                    level.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
                }
            }
        }
    }

    @Override
    public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
        return entity.barrageAnimation;
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        // This uses the same window as tick but has no target check, so the swings, sparks and
        // shakes play even without a target.
        if (entity.getSkillTick() >= 10 && entity.getSkillTick() < 80 && entity.getSkillTick() % 2 == 0) {
            entity.m_216990_(ModSoundEvent.SWING.get());
            if (entity.m_9236_() instanceof ServerLevel level) {
                // The anchor point sits 1.5 blocks ahead of the enforcer and half of m_20206_
                // above it. Each spark is moved by a random amount of up to 0.5 on every axis.
                Vec3 loc =
                        VecUtil.offsetForward(entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5, 0), 0, entity.f_20883_, 1.5);
                level.m_8767_(ModParticle.SPARKLE.get(), loc.f_82479_ + Mth.m_216263_(level.m_213780_(), -0.5, 0.5),
                        loc.f_82480_ + Mth.m_216263_(level.m_213780_(), -0.5, 0.5),
                        loc.f_82481_ + Mth.m_216263_(level.m_213780_(), -0.5, 0.5),
                        0,
                        0, 0, 0, 0);
            }
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 1, 2);
        }
        // The finishing visuals at tick 90 are a vertical ripple facing the negated f_20883_ and a
        // punch particle, both 1.25 blocks ahead, with larger shake arguments than on the barrage
        // ticks.
        if (entity.getSkillTick() == 90) {
            entity.m_216990_(ModSoundEvent.SWING.get());
            if (entity.m_9236_() instanceof ServerLevel level) {
                Vec3 loc =
                        VecUtil.offsetForward(entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5, 0), 0, entity.f_20883_, 1.25);
                level.m_8767_(new VerticalRippleParticleOptions(0, -entity.f_20883_, 0, 1, 10), loc.f_82479_, loc.f_82480_,
                        loc.f_82481_,
                        0,
                        0, 0, 0, 0);
                level.m_8767_(ModParticle.PUNCH.get(), loc.f_82479_, loc.f_82480_, loc.f_82481_, 0,
                        0, 0, 0, 0);
            }
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 2, 5);
        }
    }
}
