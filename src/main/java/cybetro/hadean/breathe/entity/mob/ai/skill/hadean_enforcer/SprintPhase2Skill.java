/*
 * Drives the Hadean Enforcer's charged dash in timed stages, all inside effect, with navigation
 * stopped on every tick. On ticks 0 to 39 flame particles are pulled inward as a wind-up. At tick
 * 47 the boss launches toward its target. On ticks 47 to 51 it hurts and ignites whatever touches
 * it and, if the mob-griefing event allows, breaks weak blocks around it. Tick 71 shows a sweep
 * particle, and tick 74 strikes a narrow cone in front. Only the launch needs a target; the
 * contact hits and the cone run without one.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.hadean.breathe.particle.SweepParticleOptions;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

public class SprintPhase2Skill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 11;

    //* constructor
    public SprintPhase2Skill() {
        super(ID, 95, 16.0F, 0);
    }

    //* Called every tick while this skill is executing.
    @Override
    public void tick(HadeanEnforcerEntity entity) {

    }

    //* particle effect, sound effect, command execution, etc
    @Override
    public void effect(HadeanEnforcerEntity entity) {
        entity.m_21573_().m_26573_();//* stop movement
        LivingEntity target = entity.m_5448_();
        // The launch happens once, at tick 47, and only with a target. Without one, the contact
        // window below still runs in place.
        if (target != null && entity.getSkillTick() == 47) {
            entity.m_5496_(SoundEvents.f_12601_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
            // The direction to the target is scaled by half of m_20270_(target), then by 0.8,
            // which is 0.4 of that value overall. A value of 10 gives a launch vector of length
            // 4.0.
            Vec3 vec3d = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82490_(entity.m_20270_(target) / 2.0D).m_82490_(0.8D);
            // y is set to 0, so the launch is flat. Only x and z of the scaled vector are used.
            entity.m_20334_(vec3d.m_7096_(), 0.0D, vec3d.m_7094_());
            //* send camera shake packet[when dash].
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 4.0F, 10);
        }

        if (entity.getSkillTick() >= 0 && entity.getSkillTick() < 40 && entity.m_9236_() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 2; i++) {
                // Each offset is uniform in -3 to 3. The particle's motion is the negated offset,
                // so with count 0 and speed 0.05 the two flames sent per tick drift back toward
                // the boss's mid-height.
                double dx = (entity.m_217043_().m_188500_() - 0.5D) * 6.0D;
                double dy = (entity.m_217043_().m_188500_() - 0.5D) * 6.0D;
                double dz = (entity.m_217043_().m_188500_() - 0.5D) * 6.0D;
                serverLevel.m_8767_(ParticleTypes.f_123744_, //* particle type
                        entity.m_20185_() + dx, entity.m_20186_() + entity.m_20206_() / 2.0D + dy, entity.m_20189_() + dz,//* pos
                        0, -dx, -dy, -dz, 0.05D);//* speed
            }
        }

        if (entity.getSkillTick() >= 47 && entity.getSkillTick() < 52) {
            // The contact box is the boss's box grown by 1 on all sides. It is rebuilt on each of
            // the five ticks from 47 to 51, so it follows the boss through the dash.
            List<LivingEntity> targets = entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(1.0D));
            for (LivingEntity rangeTarget : targets) {
                if(rangeTarget != entity && !entity.m_7307_(rangeTarget)) {
                    // The heal and the effects need m_6469_ to return true. A refused hit gives
                    // the boss nothing.
                    if (rangeTarget.m_6469_(entity.m_269291_().m_269333_(entity), 24.0F)) {
                        entity.m_5634_(8.0F);//* heal hp.
                        rangeTarget.m_7292_(new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 80, 0, false, false));
                        rangeTarget.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 100, 0, false, false));
                        // Math.max keeps any longer fire: 20 becomes 60, while 120 stays 120.
                        rangeTarget.m_7311_(Math.max(rangeTarget.m_20094_(), 60));//* ensure the target stay in burning mode.
                        //* show the critical hit effect.
                        if (entity.m_9236_() instanceof ServerLevel level) {
                            level.m_7726_().m_8394_(rangeTarget, new ClientboundAnimatePacket(rangeTarget, 4));
                        }
                    }
                }
            }

            // When the Forge mob-griefing event denies this, the dash still hurts targets but
            // leaves the terrain alone.
            if (ForgeEventFactory.getMobGriefingEvent(entity.m_9236_(), entity)) {
                // The box runs -2 to 2 in x and z and 0 to 1 in y: 5 by 2 by 5, so 50 positions
                // are checked on each contact tick.
                for (BlockPos pos : BlockPos.m_121940_(entity.m_20183_().m_7918_(-2, 0, -2), entity.m_20183_().m_7918_(2, 1, 2))) {
                    BlockState state = entity.m_9236_().m_8055_(pos);
                    // A block breaks only if m_60795_ is false and m_60800_ lies between 0 and 3.
                    // Blocks with a negative m_60800_ fail the first bound.
                    if (!state.m_60795_() && state.m_60800_(entity.m_9236_(), pos) >= 0.0F && state.m_60800_(entity.m_9236_(), pos) <= 3.0D) {
                        entity.m_9236_().m_46953_(pos, false, entity);
                    }
                }
            }

            //* ripple explosion animation(around)
            if (entity.m_9236_() instanceof ServerLevel level)
                level.m_8767_(new VerticalRippleParticleOptions(0.0F, -entity.f_20883_, 0.0F, 1.0F, 10),
                        entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5D, entity.m_20189_(),
                        0, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        //* particle effect(slash sweep)
        if (entity.getSkillTick() == 71 && entity.m_9236_() instanceof ServerLevel level) {
            //* sweep
            Vec3 offset = VecUtil.offsetForward(new Vec3(0.0D, entity.m_20206_() * 0.5D, 0.0D), 0.0F, entity.f_20883_, 1.0D);
            // This uses the same forward point as SlashSkill: half the height up and 1.0 block
            // ahead along f_20883_.
            Vec3 vec3d = entity.m_20182_().m_82549_(offset);
            level.m_8767_(new SweepParticleOptions(90.0F - entity.f_20883_,//* rot-yaw
                            0.0F,//* rot-pitch
                            90.0F,//* yaw
                            offset.m_7096_(), offset.m_7098_(), offset.m_7094_(),//* pos-offset
                            entity.m_19879_()),//* from which entity
                    vec3d.m_7096_(), vec3d.m_7098_(), vec3d.m_7094_(),//* pos
                    0, 0.0D, 0.0D, 0.0D, 0.0D);//* motion
        }

        //* deal damages.
        //* particle effect, sound effect
        if (entity.getSkillTick() == 74) {
            // Pitch is fixed at 0, so aim is a flat unit vector, which matches the flat offsets it
            // is compared against.
            Vec3 aim = Vec3.m_82498_(0.0F, entity.f_20883_);
            aim = aim.m_82541_();
            boolean hit = false;//* for sound.
            for (LivingEntity rangeTarget : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(3.0D, 0.0D, 3.0D))) {
                // flatOffset drops the y part, so height difference affects neither the range nor
                // the angle.
                Vec3 offset = entity.m_20182_().m_82505_(rangeTarget.m_20182_());
                Vec3 flatOffset = new Vec3(offset.f_82479_, 0.0D, offset.f_82481_);
                if (rangeTarget != entity && !entity.m_7307_(rangeTarget)) {
                    //* only targets within 3.25 blocks and a 15-degree cone in front.
                    boolean inRange = flatOffset.m_82556_() <= Mth.m_144952_(3.25D);
                    // Range compares squared lengths against 3.25 squared (10.5625). The dot
                    // product with the normalized flatOffset is the cosine of the angle from aim,
                    // so the test at cos 15 (about 0.966) keeps targets within 15 degrees to
                    // either side.
                    if (inRange && aim.m_82526_(flatOffset.m_82541_()) >= Math.cos(Math.toRadians(15.0D))) {
                        //* deal damage
                        rangeTarget.f_19802_ = 0;
                        // hit is set only after a successful doHurtTarget, so the impact sound at
                        // the end plays only if at least one target in the cone was hurt.
                        if (EntityUtil.doHurtTarget(entity, rangeTarget, -3.0F, 6.0F)) {
                            rangeTarget.m_7311_(Math.max(rangeTarget.m_20094_(), 80));
                            hit = true;
                            //* show the critical hit effect.
                            if (entity.m_9236_() instanceof ServerLevel level) {
                                level.m_7726_().m_8394_(rangeTarget, new ClientboundAnimatePacket(rangeTarget, 4));
                                //* send flame
                                level.m_8767_(ParticleTypes.f_123744_,
                                        rangeTarget.m_20185_(), rangeTarget.m_20186_() + rangeTarget.m_20206_() / 2.0D, rangeTarget.m_20189_(),//* pos
                                        8, 0.0D, 0.0D, 0.0D, 0.25D);//* count & speed.
                            }
                        }
                    }
                }
            }
            //* play sound
            if (hit) entity.m_216990_(SoundEvents.f_12313_);
            // This sound and the camera shake play on every tick-74 swing, hit or miss.
            entity.m_5496_(SoundEvents.f_12520_, 1.0F, 0.75F);
            //* play camera shake.
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 2.0F, 5);
        }
    }

    //* specific animation to link with this skill.
    @Override
    public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
        return entity.sprintPhase2Animation;
    }
}
