/*
 * Performs the Hadean Enforcer's grounded slash, all within effect. Each tick stops navigation and
 * works out a point one block in front of the boss at half its height. At tick 22 a sweep particle
 * is drawn there. At tick 25 the swing lands: every other living entity in a box around the boss
 * that m_7307_ does not exclude is hurt, the ground throws up falling blocks, a ripple particle
 * spreads, sounds play and the camera shakes. tick does nothing, and getAnimation returns
 * slashAnimation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.particle.SweepParticleOptions;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.VecUtil;

//* 50 ticks in total.
public class SlashSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 12;

    //* constructor
    public SlashSkill() {
        super(ID, 50, 2.5F, 140);
    }

    //* Called every tick while this skill is executing.
    @Override
    public void tick(HadeanEnforcerEntity entity) {

    }

    //* particle effect, sound effect, command execution, etc
    @Override
    public void effect(HadeanEnforcerEntity entity) {
        entity.m_21573_().m_26573_();//* stop movement
        // offset is measured from the feet: half the height up and 1.0 block forward along
        // f_20883_. vec3d adds it to the position, so a 4-block-tall boss gets a point 2 up and 1
        // ahead.
        Vec3 offset = VecUtil.offsetForward(new Vec3(0.0D, entity.m_20206_() / 2.0D, 0.0D), 0.0F, entity.f_20883_, 1.0D);
        Vec3 vec3d = entity.m_20182_().m_82549_(offset);
        if (entity.getSkillTick() == 22 && entity.m_9236_() instanceof ServerLevel level) {
            // The sweep particle gets the world point, the raw offset and the boss's m_19879_ id.
            // Its first angle is 90 minus f_20883_, so it turns with the body.
            level.m_8767_(new SweepParticleOptions(90.0F - entity.f_20883_,
                    0.0F,
                    90.0F,
                    offset.m_7096_(),
                    offset.m_7098_(),
                    offset.m_7094_(),
                    entity.m_19879_()),
                    vec3d.m_7096_(),
                    vec3d.m_7098_(),
                    vec3d.m_7094_(),
                    0, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        if (entity.getSkillTick() == 25) {
            // The search box is the boss's m_20191_ box grown by (3, 0, 3), which widens the reach
            // sideways but not vertically.
            for (LivingEntity target : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(3.0D, 0.0D, 3.0D))) {
                if (target != entity && !entity.m_7307_(target)) {
                    // Vertigo, fire, the velocity reset and the crit packet all need doHurtTarget
                    // to return true. A refused hit gets none of them.
                    if (EntityUtil.doHurtTarget(entity, target, 7.0F, 8.0F)) {
                        target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 60, 0, false, false));
                        // Math.max only ever raises the fire value: 40 becomes 100, while 200
                        // stays 200.
                        target.m_7311_(Math.max(target.m_20094_(), 100));//* ensure the target stay in burning mode.
                        // Setting the velocity to zero after the hurt leaves the target standing
                        // in place at the end of the swing.
                        target.m_20256_(Vec3.f_82478_);
                        target.f_19864_ = true;//* sync the velocity change to clients.
                        //* show the critical hit effect.
                        if (entity.m_9236_() instanceof ServerLevel level) {
                            level.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
                        }
                    }
                }
            }
            // This runs once per swing whether or not anything was hit, using the block at
            // m_20183_().m_7495_().
            EntityUtil.spawnFallingBlocks(entity.m_9236_(), entity, entity.m_20183_().m_7495_(), 3, 0.5D, 1.0F);
            //* send particle
            if (entity.m_9236_() instanceof ServerLevel level)
                level.m_8767_(new HorizontalRippleParticleOptions(8.0F, 10),
                        vec3d.m_7096_(), entity.m_20186_(), vec3d.m_7094_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
            //* play sound
            entity.m_216990_(SoundEvents.f_12313_);
            // Three sounds are layered at tick 25. Only this one sets its own volume and pitch
            // (1.0, 0.75).
            entity.m_5496_(SoundEvents.f_12520_, 1.0F, 0.75F);
            entity.m_216990_(SoundEvents.f_12513_);
            //* play camera shake.
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 6.5F, 15);
        }
    }

    //* specific animation to link with this skill.
    @Override
    public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
        return entity.slashAnimation;
    }
}
