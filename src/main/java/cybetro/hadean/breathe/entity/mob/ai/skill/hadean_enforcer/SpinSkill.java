/*
 * Runs the Hadean Enforcer's long spin attack, which hits, heals and shows effects on every other
 * tick. The logic is all in effect. Each tick it calls m_26517_(0.75) on the navigation, and at
 * tick 35 it plays a sound. From tick 20 to 121 it runs a pass on each even tick. A pass hurts
 * every other nearby living entity that m_7307_ does not exclude, heals the boss for each hit,
 * stacks vertigo, then sends flame, trail and block particles and a light camera shake. tick is
 * empty, and getAnimation returns spinAnimation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.SpinTrailParticleOptions;
import cybetro.lib.util.CameraUtil;

//* 145 ticks in total.
public class SpinSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 15;

    //* constructor
    public SpinSkill() {
        super(ID, 145, 2.5F, 240);
    }

    //* Called every tick while this skill is executing.
    @Override
    public void tick(HadeanEnforcerEntity entity) {

    }

    //* particle effect, sound effect, command execution, etc
    @Override
    public void effect(HadeanEnforcerEntity entity) {
        // This sits before the early return, so it applies on all 145 ticks, including the wind-up
        // and the recovery.
        entity.m_21573_().m_26517_(0.75D);
        if (entity.getSkillTick() == 35) {
            entity.m_5496_(SoundEvents.f_11705_, 2.0F, 0.7F);
        }

        // Only ticks 20 to 121 go further. With the even-tick check that makes 51 passes: 20, 22,
        // up to 120.
        if (entity.getSkillTick() < 20 || entity.getSkillTick() >= 122) return;
        //* every 2 ticks
        if (entity.getSkillTick() % 2 == 0) {
            // The search box is the boss's box grown by 2.5 in x and z and not at all in y.
            List<LivingEntity> targets = entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.5D, 0.0D, 2.5D));
            for (LivingEntity target : targets) {
                if (target != entity && !entity.m_7307_(target)) {
                    target.f_19802_ = 0;
                    // Damage scales with the target's m_21233_: 1.75 plus 0.75% of it. A value of
                    // 20 gives 1.9 and 400 gives 4.75.
                    if (target.m_6469_(entity.m_269291_().m_269333_(entity), 1.75F + target.m_21233_() * 0.0075F)) {
                        // Healing scales the same way: 0.35 plus 0.25% of m_21233_. A value of 20
                        // gives 0.4 and 400 gives 1.35.
                        entity.m_5634_(0.35F + target.m_21233_() * 0.0025F);//* heal hp.
                        target.m_7311_(Math.max(target.m_20094_(), 100));//* keep fire animation
                        //* apply vertigo, extending any existing one.
                        MobEffectInstance vertigo = target.m_21124_(VLMobEffect.VERTIGO.get());
                        // With no vertigo present the new one lasts 20 ticks. Otherwise it is the
                        // current instance's m_19557_ plus 5, so 18 becomes 23, and the effect
                        // keeps growing while the target stays in range.
                        target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), vertigo != null ? vertigo.m_19557_() + 5 : 20, 0, false, false));
                        target.m_20256_(Vec3.f_82478_);
                        if (entity.m_9236_() instanceof ServerLevel level)
                            level.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
                    }
                    // This is inside the candidate loop but outside the success check. It plays
                    // once for each entity in range, even when m_6469_ returns false.
                    entity.m_216990_(SoundEvents.f_12313_);//* play sound.
                }
            }
            // This plays once per pass whether or not anything was in range.
            entity.m_216990_(SoundEvents.f_12317_);//* play sound.
            // The flame loop and the block loop run for i = 0 to 5, so each sends six particles
            // per pass. The flames spread up to 1.25 blocks and the block bits up to 0.5 blocks
            // around the feet. The trail adds the boss's m_20184_ x and z to its random motion so
            // it follows the spin's movement.
            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                //* particle effect[flames around the body, spinning trail, block particles at the feet].
                //* flames around the body.
                for (int i = 0; i <= 5; i++)
                    serverLevel.m_8767_(ParticleTypes.f_123744_,
                            entity.m_20185_() + Mth.m_216263_(entity.m_217043_(), -1.25D, 1.25D),
                            entity.m_20186_(),
                            entity.m_20189_() + Mth.m_216263_(entity.m_217043_(), -1.25D, 1.25D),
                            0, 0.0D, 0.5D, 0.0D, 1.0D);

                //* spinning trail
                serverLevel.m_8767_(new SpinTrailParticleOptions(217, 76, 29, 40, 0.25F,
                        (entity.m_217043_().m_188500_() - 0.5D) * 4.0D,
                        4.0F),//* rotate
                        entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2.0D, entity.m_20189_(),
                        0,
                        (entity.m_217043_().m_188500_() - 0.5D) * 2.0D + entity.m_20184_().m_7096_(),
                        (entity.m_217043_().m_188500_() - 0.5D) * 2.0D,
                        (entity.m_217043_().m_188500_() - 0.5D) * 2.0D + entity.m_20184_().m_7094_(),
                        1.0D);

                //* block particles at the feet
                for (int i = 0; i <= 5; i++)
                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, entity.m_9236_().m_8055_(entity.m_20183_().m_7495_())),//* data
                            entity.m_20185_() + (entity.m_217043_().m_188500_() - 0.5D),
                            entity.m_20186_(),
                            entity.m_20189_() + (entity.m_217043_().m_188500_() - 0.5D),
                            0,
                            0.0D,
                            0.25D,
                            0.0D,
                            1.0D);
            }

            //* play camera shake.
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 1.0F, 2);
        }
    }

    //* specific animation to link with this skill.
    @Override
    public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
        return entity.spinAnimation;
    }
}
