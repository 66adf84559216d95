/*
 * Two-hit punch at the current target from m_5448_, landing on skill ticks 9 and 17. tick does the
 * damage: it resets the target's f_19802_, swings the main hand, calls doForceHurtTarget, sends
 * sparkle particles and an animate packet, plays a sound and shakes the camera. effect acts on the
 * same two ticks: it plays a sound that differs per hit, sets the caster's motion toward the
 * target and sends a vertical ripple in front of it. Both methods do nothing while there is no
 * target.
 */
package cybetro.hadean.breathe.entity.skill.hadean_smasher;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanSmasherEntity;
import cybetro.hadean.breathe.init.HBParticle;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

public class FistSkill extends BaseSkill<HadeanSmasherEntity> {
    public static final int ID = 0;
    public FistSkill() {
        super(ID, 35, 8, 0);
    }

    @Override
    public void tick(HadeanSmasherEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target != null) {
            if (entity.getSkillTick() == 9 || entity.getSkillTick() == 17) {
                // Reset on the target right before each hurt call, on both hit ticks.
                target.f_19802_ = 0;

                entity.m_6674_(InteractionHand.MAIN_HAND);

                // The hit is applied whatever doForceHurtTarget returns; its result is not used
                // here.
                EntityUtil.doForceHurtTarget(entity, target, true, 1.3f, 5);

                if (entity.m_9236_() instanceof ServerLevel level) {
                    // Sends 5 sparkles one block above the target's feet, with each of the three
                    // spread arguments a fresh m_216263_ value between -0.25 and 0.25, and 0.25 as
                    // the last argument.
                    level.m_8767_(HBParticle.SPARKLE.get(), target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 5, Mth.m_216263_(level.m_213780_(), -0.25, 0.25), Mth.m_216263_(level.m_213780_(), -0.25, 0.25), Mth.m_216263_(level.m_213780_(), -0.25, 0.25), 0.25);
                    // Sends a ClientboundAnimatePacket with action value 4 for the target through
                    // m_8394_ on the m_7726_ result.
                    level.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
                }

                entity.m_216990_(SoundEvents.f_12313_);

                CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 2f, 5);
            }
        }
    }

    @Override
    public void effect(HadeanSmasherEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target != null) {

            if (entity.getSkillTick() == 9 || entity.getSkillTick() == 17) {
                // Tick 9 plays f_12520_ and tick 17 plays f_12317_, each at volume 1 with a pitch
                // from m_216267_ between 0.5 and 0.75.
                if (entity.getSkillTick() == 9) {
                    entity.m_5496_(SoundEvents.f_12520_, 1, Mth.m_216267_(entity.m_217043_(), 0.5f, 0.75f));
                }
                else {
                    entity.m_5496_(SoundEvents.f_12317_, 1, Mth.m_216267_(entity.m_217043_(), 0.5f, 0.75f));
                }

                Vec3 vec3d = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82490_(0.25);
                // Only the X and Z parts of vec3d are used and Y is the literal 0, so this step
                // never gives the caster vertical motion.
                entity.m_20334_(vec3d.m_7096_(), 0, vec3d.m_7094_());

                if (entity.m_9236_() instanceof ServerLevel level) {
                    // The ripple point starts half of m_20206_ above the caster and goes through
                    // offsetForward with f_20883_ and 1; the ripple itself is turned by -f_20883_.
                    Vec3 point = VecUtil.offsetForward(entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5, 0), 0f, entity.f_20883_,1);
                    level.m_8767_(ParticleUtil.createVerticalRippleData(0f, -entity.f_20883_, 0f, 1f), point.m_7096_(), point.m_7098_(), point.m_7094_(), 0, 0, 0, 0, 1);
                }
            }
        }
    }
}
