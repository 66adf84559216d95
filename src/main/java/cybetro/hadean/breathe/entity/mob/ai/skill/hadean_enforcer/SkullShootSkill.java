/*
 * Makes the Hadean Enforcer fire three fans of FlamesoulSkullEntity projectiles during one use of
 * the skill. All the work is in effect. It stops navigation on every tick. On skill ticks 15, 17
 * and 19 it builds an aim direction, spawns three skulls fanned left, centre and right, and plays
 * a sound. A flame particle sphere comes with the first volley only. tick is empty, and
 * getAnimation returns skullShootAnimation.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.projectile.FlamesoulSkullEntity;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.util.ParticleUtil;

//* 35 ticks in total.
public class SkullShootSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 8;

    //* constructor
    public SkullShootSkill() {
        super(ID, 35, 12.0F, 120);
    }

    //* Called every tick while this skill is executing.
    @Override
    public void tick(HadeanEnforcerEntity entity) {

    }

    //* particle effect, sound effect, command execution, etc
    @Override
    public void effect(HadeanEnforcerEntity entity) {
        // This is called on every tick of the skill, not just the firing ticks, so the boss stays
        // still for the whole shot.
        entity.m_21573_().m_26573_();
        LivingEntity target = entity.m_5448_();
        if (entity.getSkillTick() == 15 || entity.getSkillTick() == 17 || entity.getSkillTick() == 19) {
            //* shoot skulls every 2 ticks, 3 times in total.
            Vec3 pos = entity.m_20182_().m_82520_(0.0D, 2.0D, 0.0D);
            // This fallback comes from the entity's own m_146909_ and f_20885_ and is used only
            // when there is no target.
            Vec3 dir = Vec3.m_82498_(-entity.m_146909_(), entity.f_20885_);
            // With a target, the direction runs from the spawn point (2 blocks above the boss's
            // feet) to the target's mid-height. It is normalized so that length does not affect
            // the shot.
            if (target != null) {
                //* aim at the target
                dir = target.m_20182_().m_82520_(0.0D, target.m_20206_() / 2.0D, 0.0D).m_82546_(pos).m_82541_();
            }
            //* 3 skulls
            for (int i = 0; i < 3; i++) {
                FlamesoulSkullEntity skull = new FlamesoulSkullEntity(entity, entity.m_9236_());
                //* skull, divergent direction (25 degrees apart).
                Vec3 skullDir = dir.m_82524_((i - 1) * 25.0F * 0.017453292F);
                skull.m_146884_(pos);
                // skullDir was turned by (i - 1) * 25 degrees: -25, 0 and +25 for i = 0, 1 and 2,
                // with 0.017453292 converting degrees to radians. The centre skull stays on the
                // aim line. Every skull starts from the same pos.
                skull.m_6686_(skullDir.f_82479_, skullDir.f_82480_, skullDir.f_82481_, 1.0F, 0.0F);
                entity.m_9236_().m_7967_(skull);
            }

            // Limiting the sphere to tick 15 gives the three volleys one 512-particle burst
            // instead of three.
            if (entity.getSkillTick() == 15 && entity.m_9236_() instanceof ServerLevel serverLevel) {
                ParticleUtil.sendSphereParticles(serverLevel, ModParticle.FLAMESOUL.get(), entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2.0D, entity.m_20189_(), 0.0D, 512, 0.5D);
            }
            //* play skull create sound.
            entity.m_216990_(SoundEvents.f_12558_);
        }
    }

    //* specific animation to link with this skill.
    @Override
    public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
        return entity.skullShootAnimation;
    }
}
