/*
 * Performs a frontal sweep for a FlameGuardianEntity inside effect at skill tick 17, with tick
 * left empty. It builds a box placed 1.5 blocks ahead along f_20883_ and strikes each living
 * entity in it, other than itself and those m_7307_ accepts. Each landed hit gets knockback,
 * VERTIGO and a raised m_20094_ value. A single sound plays after the loop whether or not anything
 * was hit.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.util.EntityUtil;

public class SweepSkill extends BaseSkill<FlameGuardianEntity> {
    public static final int ID = 1;

    public SweepSkill() {
        super(ID, 45, 1.25f, 0);
    }

    @Override
    public void tick(FlameGuardianEntity entity) {
    }

    @Override
    public CybetroAnimation getAnimation(FlameGuardianEntity entity) {
        return entity.sweep;
    }

    @Override
    public void effect(FlameGuardianEntity entity) {
        if (entity.getSkillTick() == 17) {
            // The vector from Vec3.m_82498_(0, f_20883_) is scaled to length 1.5 and used below to
            // move the box in front of the guardian.
            Vec3 loc = Vec3.m_82498_(0, entity.f_20883_).m_82490_(1.5);
            // A zero-size box at the guardian's position is offset by loc, then shaped by 1.5, 2
            // and 1.5.
            for (LivingEntity target : entity.m_9236_().m_45976_(LivingEntity.class, new AABB(entity.m_20182_(), entity.m_20182_()).m_82383_(loc).m_82377_(1.5, 2, 1.5))) {
                if (target != entity && !entity.m_7307_(target)) {
                    // Passes -3 as the damage argument and 0 as the last one; EntityUtil decides
                    // how these combine.
                    if (EntityUtil.doHurtTarget(entity, target, -3, 0)) {
                        // The direction arguments are guardian minus target: a guardian at x 0, z
                        // 0 and a target at x 2, z -1 give (-2, 1), with strength 1.5.
                        EntityUtil.knockback(target, 1.5, entity.m_20185_() - target.m_20185_(), entity.m_20189_() - target.m_20189_());
                        target.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 40, 0, false, false));
                        // As in the heavy attack, a larger existing m_20094_ value is kept and a
                        // smaller one is raised to 80.
                        target.m_7311_(Math.max(target.m_20094_(), 80));
                    }
                }
            }
            entity.m_216990_(SoundEvents.f_12317_);
        }
    }
}
