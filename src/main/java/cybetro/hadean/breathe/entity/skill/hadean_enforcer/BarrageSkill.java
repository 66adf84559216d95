/*
 * Rapid punch combo for HadeanEnforcerEntity followed by one heavy finisher, with all of tick
 * gated on a non-null m_5448_() target. While getSkillTick() is from 10 up to 79 and f_19797_ is
 * odd, tick lands a small hit scaled by the target's m_21233_(), shows a punch particle and sends
 * a light camera shake. At getSkillTick() 90 it swings the main hand, calls doForceHurtTarget and
 * shows a ripple that depends on isDuck(). effect only plays the swing sound, on the odd-f_19797_
 * ticks of the combo and at 90.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.HBParticle;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;

public class BarrageSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 4;

    public BarrageSkill() {
        super(4, 110, 8, 80);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target != null) {
            // Keeping only calls where f_19797_ is odd means that, when it advances by one per
            // call, a hit comes on every second call.
            if (entity.getSkillTick() >= 10 && entity.getSkillTick() < 80 && entity.f_19797_ % 2 == 1) {
                // f_19802_ is reset to 0 before every hit in the combo, not only before the first.
                target.f_19802_ = 0;
                // Damage is 1.5 plus a share of the target's m_21233_(): 1.35% with isDuck() and
                // 0.75% without, so a value of 100 gives 2.85 or 2.25.
                if (EntityUtil.forceHurt(target, entity.m_269291_().m_269333_(entity), 1.5F + target.m_21233_() * (entity.isDuck() ? 0.0135F : 0.0075F))) {
                    // The amount passed to m_5634_ follows the same pattern, 0.4 plus 0.75% or
                    // 0.25%, which gives 1.15 or 0.65 for a value of 100; it runs only if
                    // forceHurt reports that the hit landed.
                    entity.m_5634_(0.4F + target.m_21233_() * (entity.isDuck() ? 0.0075F : 0.0025F));
                    EntityUtil.forceAddEffect(target, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 20, 0, false, false));
                    target.m_20256_(Vec3.f_82478_);
                    target.f_19864_ = true;
                }
                // The sound, particle and shake below run on every beat, whether or not forceHurt
                // succeeded.
                entity.m_216990_(SoundEvents.f_12313_);
                if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(HBParticle.PUNCH.get(), target.m_20185_() + Mth.m_216263_(serverLevel.m_213780_(), -0.5, 0.5), target.m_20186_() + 1.0 + Mth.m_216263_(serverLevel.m_213780_(), -0.5, 0.5), target.m_20189_() + Mth.m_216263_(serverLevel.m_213780_(), -0.5, 0.5), 1, 0.0, 0.0, 0.0, 0.0);
                }
                if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                    // 4 = critical hit animation
                    serverLevel.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
                }
                CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 1.0F, 2);
            }
            if (entity.getSkillTick() == 90) {
                entity.m_6674_(InteractionHand.MAIN_HAND);
                // The result of the finisher is not checked, so the particles, sound and ripple
                // after it appear even when this hit does not land.
                EntityUtil.doForceHurtTarget(entity, target, true, 1.0F, 5.0F);
                if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(HBParticle.SPARKLE.get(), target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 5, Mth.m_216263_(serverLevel.m_213780_(), -0.25, 0.25), Mth.m_216263_(serverLevel.m_213780_(), -0.25, 0.25), Mth.m_216263_(serverLevel.m_213780_(), -0.25, 0.25), 0.25);
                }
                entity.m_216990_(SoundEvents.f_12313_);
                if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
                }
                CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 2.0F, 5);
                if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(entity.isDuck() ? ParticleUtil.createDuckVerticalRippleData(0.0F, -entity.f_20883_, 0.0F, 1.0F) : ParticleUtil.createVerticalRippleData(0.0F, -entity.f_20883_, 0.0F, 1.0F), target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 0, 0.0, 0.0, 0.0, 1.0);
                }
            }
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        if (entity.getSkillTick() >= 10 && entity.getSkillTick() <= 80 && entity.f_19797_ % 2 == 1) {
            entity.m_5496_(SoundEvents.f_12520_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
        }
        if (entity.getSkillTick() == 90) {
            entity.m_5496_(SoundEvents.f_12520_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
        }
    }
}
