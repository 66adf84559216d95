/*
 * Runs a two-stage charge attack for the enforcer, aimed at its m_5448_ target. effect drives the
 * charge: at skill tick 47 it sets a horizontal velocity toward the target. For ticks 47–51 it
 * then hurts every living entity around the user, passes weak blocks to m_46953_ when mob griefing
 * is allowed, and emits ripple particles. At tick 74 effect plays a sound and a sweep particle,
 * and tick lands a follow-up blow on that same tick if the target is within 10.0 by m_20280_.
 * Neither method does anything target-related when m_5448_ returns null.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import cybetro.hadean.breathe.client.particle.SweepParticle;
import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.init.ParticleInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

public class SprintPhase2Skill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 6;

    public SprintPhase2Skill(){
        super(ID, 95, 512,0);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target != null && entity.m_20280_(target) <= 10.0F) {
            // 47 + 27 equals 74, the same tick on which effect plays the sweep particle, so the
            // blow lands together with that visual.
            if (entity.getSkillTick() == 47 + 27) {
                // Cleared before the hit, so the field is 0 when doForceHurtTarget runs.
                target.f_19802_ = 0;
                entity.m_6674_(InteractionHand.MAIN_HAND);
                // The m_6674_ swing above happens whether or not this hit succeeds; true, 1 and 6
                // are passed straight to the helper.
                if(EntityUtil.doForceHurtTarget(entity,target, true, 1,6)){
                    // Raises the value to at least 40 and never lowers it: a current 10 becomes
                    // 40, while a current 100 stays 100.
                    target.m_7311_(Math.max(target.m_20094_(),40));
                    if(entity.m_9236_() instanceof ServerLevel serverLevel){
                        // Only on a successful hit: eight particles at the target position one
                        // block up, with zero spread and 0.25 as the last argument. The duck
                        // variant uses its own flame type, cast to SimpleParticleType.
                        serverLevel.m_8767_(
                                (SimpleParticleType)(entity.isDuck() ? ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_),
                                target.m_20185_(),
                                target.m_20186_() + 1,
                                target.m_20189_(),
                                8,
                                0.0,
                                0.0,
                                0.0,
                                0.25
                        );
                    }
                }

                // Packet, sound and shake follow every in-range attempt at tick 74, even a failed
                // hit; this shake uses 2.0F and 5, against the 4.0F and 10 used at the charge
                // start.
                if(entity.m_9236_() instanceof ServerLevel level){
                    level.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target,4));
                }
                entity.m_216990_(SoundEvents.f_12313_);

                CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 2.0F, 5);
            }
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity entity){
        // Called on every effect call, before the target check, so it also runs with no target.
        entity.m_21573_().m_26573_();
        LivingEntity target = entity.m_5448_();

        if(target != null){
            // The charge velocity is set only once, on this tick.
            if(entity.getSkillTick() == 47){
                entity.m_5496_(SoundEvents.f_12601_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
                // The vector toward the target is scaled by m_20270_(target) * 0.5 and then by
                // 0.825, a combined 0.4125; an m_20270_ of 8 gives a factor of 3.3, so the charge
                // grows with that value.
                Vec3 charge = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82490_(entity.m_20270_(target) * 0.5D).m_82490_(0.825D);
                // Only the x and z parts are kept; the vertical component is passed as 0.
                entity.m_20334_(charge.m_7096_(),0,charge.m_7094_());
                CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 4.0F, 10);
            }

            // Covers five ticks, 47 through 51; each one repeats the contact damage, the block
            // pass and the ripple.
            if(entity.getSkillTick() >= 47 && entity.getSkillTick() < 52){
                // No m_7307_ test filters this loop, so every living entity found except the user
                // is a candidate.
                for (LivingEntity livingEntity : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(1))) {
                    if (livingEntity != entity) {
                        // The damage argument is 0.6F here, versus 2.4F in the first-phase sprint.
                        // Vertigo lasts 100 ticks and is added only on success, while the packet
                        // below goes out regardless.
                        if(EntityUtil.doForceHurtTarget(entity,livingEntity, true, 0.6F,8)){
                            EntityUtil.forceAddEffect(livingEntity,new MobEffectInstance(MobEffectInit.VERTIGO.get(), 100, 0, false, false));
                        }
                        if(entity.m_9236_() instanceof ServerLevel level){
                            level.m_7726_().m_8394_(livingEntity, new ClientboundAnimatePacket(livingEntity,4));
                        }
                    }
                }

                // Blocks are touched only when the Forge mob-griefing event allows it for this
                // entity.
                if (ForgeEventFactory.getMobGriefingEvent(entity.m_9236_(), entity)) {
                    // Covers offsets -2..2 on x and z and 0..1 on y, which is 5 × 5 × 2 = 50
                    // positions, repeated on each of the five window ticks.
                    for (BlockPos blockPos : BlockPos.m_121940_(entity.m_20183_().m_7918_(-2,0,-2), entity.m_20183_().m_7918_(2,1,2))) {
                        BlockState blockState = entity.m_9236_().m_8055_(blockPos);

                        // Skips blocks for which m_60795_ is true and any whose m_60800_ is
                        // negative or above 3.0; a value of exactly 3.0 still qualifies.
                        if (!blockState.m_60795_() && blockState.m_60800_(entity.m_9236_(), blockPos) >= 0.0F && blockState.m_60800_(entity.m_9236_(), blockPos) <= 3.0F) {
                            entity.m_9236_().m_46953_(blockPos, false, entity);
                        }
                    }
                }

                if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                    // One ripple, placed at half of m_20206_ above m_20186_ and rotated by the
                    // negated f_20883_; the duck variant uses its own data at scale 1.5 instead of
                    // 1.
                    serverLevel.m_8767_(
                            entity.isDuck() ? (ParticleOptions) ParticleUtil.createDuckVerticalRippleData(0, -entity.f_20883_, 0, 1.5F) : ParticleUtil.createVerticalRippleData(0, -entity.f_20883_, 0, 1),
                            entity.m_20185_(),
                            (entity.m_20186_() + entity.m_20206_() * 0.5F),
                            entity.m_20189_(),
                            0,
                            0,
                            0,
                            0,
                            1
                    );
                }
            }
            // Same tick as the blow in tick, but this sound and sweep need only a non-null target,
            // not the 10.0 range.
            if(entity.getSkillTick() == 74){
                entity.m_5496_(SoundEvents.f_12520_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
                // The start point is at mid-height, offset forward by 1 along f_20883_.
                Vec3 pos = VecUtil.offsetForward(entity.m_20182_().m_82520_(0,entity.m_20206_() * 0.5F,0), 0,entity.f_20883_,1);
                if (entity.m_9236_() instanceof ServerLevel level) {
                    // This wrapped yaw feeds both the direction test and the sweep rotation.
                    float yaw = Mth.m_14177_(entity.f_20883_);
                    // turn the sweep around when facing north or south
                    if(Direction.m_122364_(yaw) == Direction.NORTH || Direction.m_122364_(yaw) == Direction.SOUTH){
                        yaw = Mth.m_14177_(yaw + 180);
                    }
                    // The first rotation is -90 plus the possibly flipped yaw: a final yaw of 90
                    // gives 0, and a final yaw of -90 gives -180.
                    level.m_8767_(new SweepParticle.RotData(-90 + yaw, 0, 90), pos.m_7096_(),pos.m_7098_(),pos.m_7094_(),0,0,0,0,1);
                }
            }
        }
    }
}
