/*
 * Performs a three-hit sweep. Ticks 8 and 14 hit entities in a wide, flat box, and tick 27 hits
 * those in a tall, narrow box with higher values, a minimum of 40 through m_7311_, a particle
 * burst and a camera shake. tick only attacks while a target exists. effect runs without that
 * check: it plays the swing sound, steps the user a quarter unit toward the target on each hit
 * tick, and sends a sweep particle whose rotation differs per hit.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.client.particle.SweepParticle;
import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.ParticleInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class SweepSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 5;

    public SweepSkill() {
        super(ID, 45, 10, 0);
    }

    @Override
    public void tick(HadeanEnforcerEntity user) {
        LivingEntity target = user.m_5448_();
        if (target != null) {
            // Both early hits share one path six ticks apart, with the same box and the same
            // values.
            if (user.getSkillTick() == 8 || user.getSkillTick() == 14) {
                user.m_6674_(InteractionHand.MAIN_HAND);
                for (LivingEntity living : user.m_9236_().m_45976_(
                        LivingEntity.class,
                        user.m_20191_().m_82377_(2, 0.6, 2))) {
                    // Besides being inside the box, an entity must not be the user, must fail
                    // m_7307_ against the user, and must pass the 10.0 check against the user.
                    if (living != user && !user.m_7307_(living) && user.m_20280_(living) <= 10.0D) {
                        // Written as 0 before each damage attempt, so it is also 0 for the second
                        // hit at tick 14.
                        living.f_19802_ = 0;
                        // Motion is zeroed only when the forced hit reports success. The animate
                        // packet below is sent either way.
                        if (EntityUtil.doForceHurtTarget(user, living, true, 0.2F, 5.5F)) {
                            living.m_20256_(Vec3.f_82478_);
                            living.f_19864_ = true;
                        }
                        if (user.m_9236_() instanceof ServerLevel serverLevel) {
                            serverLevel.m_7726_().m_8394_(living, new ClientboundAnimatePacket(living, 4));
                        }
                    }
                }
                user.m_216990_(SoundEvents.f_12313_);
            }
            if (user.getSkillTick() == 27) {
                user.m_6674_(InteractionHand.MAIN_HAND);
                for (LivingEntity living : user.m_9236_().m_45976_(
                        LivingEntity.class,
                        user.m_20191_().m_82377_(0.6, 2, 0.6))) {
                    if (living != user && !user.m_7307_(living) && user.m_20280_(living) <= 10.0D) {
                        living.f_19802_ = 0;
                        if (EntityUtil.doForceHurtTarget(user, living, true, 0.6F, 6.0F)) {
                            // Math.max keeps the larger value. An existing 100 stays 100, and an
                            // existing 10 becomes 40.
                            living.m_7311_(Math.max(living.m_20094_(), 40));
                            if (user.m_9236_() instanceof ServerLevel serverLevel) {
                                serverLevel.m_8767_(
                                        user.isDuck() ? ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_,
                                        living.m_20185_(), living.m_20186_() + 1, living.m_20189_(), 8, 0D, 0D, 0D, 0.25);
                            }
                            living.m_20256_(Vec3.f_82478_);
                            living.f_19864_ = true;
                        }
                        if (user.m_9236_() instanceof ServerLevel serverLevel) {
                            serverLevel.m_7726_().m_8394_(living, new ClientboundAnimatePacket(living, 4));
                        }
                    }
                }
                user.m_216990_(SoundEvents.f_12313_);
                // Only the final hit shakes the camera.
                CameraUtil.sendCameraShakePacket(user.m_9236_(), user.m_20185_(), user.m_20186_(), user.m_20189_(), 32f, 2f, 5);
            }
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity user) {
        user.m_21573_().m_26573_();
        if (user.getSkillTick() == 8 || user.getSkillTick() == 14 || user.getSkillTick() == 27) {
            user.m_5496_(SoundEvents.f_12520_, 1.0F, Mth.m_216267_(user.m_217043_(), 0.5F, 0.75F));
            if (user.m_5448_() != null) {
                // Horizontal step of length 0.25 toward the target, with the vertical part forced
                // to 0. A target 4 away on the first axis gives (0.25, 0, 0).
                Vec3 vec3 = user.m_5448_().m_20182_().m_82546_(user.m_20182_()).m_82541_().m_82490_(0.25);
                user.m_20334_(vec3.m_7096_(), 0.0, vec3.m_7094_());
            }
        }

        if (user.m_9236_() instanceof ServerLevel serverLevel) {
            // The particle origin is half the user's height up and offset forward by 1 using
            // f_20883_.
            Vec3 vec3 = VecUtil.offsetForward(user.m_20182_().m_82520_(0, user.m_20206_() * 0.5, 0), 0, user.f_20883_, 1);
            if (user.getSkillTick() == 8) {
                // First slash: its last rotation value is -180 plus a random value from -45 to 45.
                serverLevel.m_8767_(
                        new SweepParticle.RotData(90f, user.f_20883_, -180f + Mth.m_216267_(user.m_217043_(), -45.0F, 45.0F)),
                        vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(),
                        0, 0D, 0D, 0D, 1D);
            }
            if (user.getSkillTick() == 14) {
                // The wrapped angle is turned 180 when its Direction is EAST or WEST. Tick 27 does
                // the same for NORTH or SOUTH, so the two later slashes flip on opposite axes.
                float fixedYaw = Mth.m_14177_(user.f_20883_);
                if (Direction.m_122364_(fixedYaw) == Direction.EAST || Direction.m_122364_(fixedYaw) == Direction.WEST) {
                    fixedYaw = Mth.m_14177_(fixedYaw + 180.0F);
                }
                serverLevel.m_8767_(
                        new SweepParticle.RotData(90f, fixedYaw, Mth.m_216267_(user.m_217043_(), -45.0F, 45.0F)),
                        vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(),
                        0, 0D, 0D, 0D, 1D);
            }
            if (user.getSkillTick() == 27) {
                float fixedYaw = Mth.m_14177_(user.f_20883_);
                if (Direction.m_122364_(fixedYaw) == Direction.NORTH || Direction.m_122364_(fixedYaw) == Direction.SOUTH) {
                    fixedYaw = Mth.m_14177_(fixedYaw + 180.0F);
                }
                // The final slash adds the angle to the first rotation value instead, keeping the
                // other two fixed at 0 and 90.
                serverLevel.m_8767_(
                        new SweepParticle.RotData(-90F + fixedYaw, 0, 90f),
                        vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(),
                        0, 0D, 0D, 0D, 1D);
            }
        }
    }
}
