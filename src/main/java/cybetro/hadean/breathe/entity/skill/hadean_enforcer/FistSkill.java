/*
 * Runs a three-hit punch combo against the current target on skill ticks 9, 15 and 22. tick lands
 * each hit: a main-hand swing, forced damage, sparkle particles, an animate packet for the target
 * and a sound. effect plays a swing sound on the same ticks and sets a short push toward the
 * target. Both methods do nothing while the target is null. The third hit at tick 22 also gets a
 * camera shake in tick and a vertical ripple in front of the entity in effect.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.HBParticle;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

public class FistSkill extends BaseSkill<HadeanEnforcerEntity> {
    /**
     * Equals the first argument passed to super in the constructor, as in every skill here.
     */
    public static final int ID = 0;

    public FistSkill() {
        super(0, 40, 8, 0);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target == null)
            return;
        // three punches per combo
        if (entity.getSkillTick() == 9 || entity.getSkillTick() == 15 || entity.getSkillTick() == 22) {
            target.f_19802_ = 0;
            entity.m_6674_(InteractionHand.MAIN_HAND);
            // The return value is not checked, so the particles, packet and sound follow each of
            // the three ticks whether or not the damage landed.
            EntityUtil.doForceHurtTarget(entity, target, true, 0.8F, 3);
            if (entity.m_9236_() instanceof ServerLevel instance) {
                // The three spread arguments are computed once per call from the -0.25 and 0.25
                // bounds, so all five particles in one burst share them.
                instance.m_8767_(HBParticle.SPARKLE.get(), target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 5, Mth.m_216263_(instance.m_213780_(), -0.25, 0.25), Mth.m_216263_(instance.m_213780_(), -0.25, 0.25), Mth.m_216263_(instance.m_213780_(), -0.25, 0.25), 0.25F);
                instance.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
            }
            entity.m_216990_(SoundEvents.f_12313_);

            // Only the third punch shakes the camera, centred on the entity's own position rather
            // than the target's.
            if (entity.getSkillTick() == 22)
                CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 2, 5);
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target == null)
            return;
        // Uses the same three tick values as tick, so the swing sound and push line up with each
        // hit.
        if (entity.getSkillTick() == 9 || entity.getSkillTick() == 15 || entity.getSkillTick() == 22) {
            entity.m_5496_(SoundEvents.f_12520_, 1, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
            // small lunge towards the target
            Vec3 vec = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82490_(0.25);
            // Only the first and third components of vec are used, with 0 in the middle, so the
            // push never has a vertical part.
            entity.m_20334_(vec.m_7096_(), 0, vec.m_7094_());

            if (entity.getSkillTick() == 22) {
                if (entity.m_9236_() instanceof ServerLevel instance) {
                    // Half of m_20206_ is added before the offset, against 0.375 in KickSkill, so
                    // this ripple sits higher than the kick's.
                    Vec3 shockPos = VecUtil.offsetForward(entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5F, 0), 0, entity.f_20883_, 1);
                    // isDuck chooses the duck ripple variant; the rotation argument is the negated
                    // f_20883_, sent with count 0 and speed 1.
                    instance.m_8767_(entity.isDuck() ? ParticleUtil.createDuckVerticalRippleData(0, -entity.f_20883_, 0, 1) : ParticleUtil.createVerticalRippleData(0, -entity.f_20883_, 0, 1), shockPos.m_7096_(), shockPos.m_7098_(), shockPos.m_7094_(), 0, 0, 0, 0, 1);
                }
            }
        }
    }
}
