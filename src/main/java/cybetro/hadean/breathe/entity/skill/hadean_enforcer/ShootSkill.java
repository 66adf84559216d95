/*
 * Runs a charged fireball barrage entirely from effect, while tick stays empty. Each call first
 * makes the m_21573_ call, then stops if there is no target. A sound plays on tick 1, and orb
 * particles appear around the entity on ticks 17 to 43. Each tick value from 47 to 65 launches one
 * HadeanFireballEntity toward the target, 19 in all.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.HadeanFireballEntity;
import cybetro.lib.client.particle.OrbLightningParticle;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.util.VecUtil;

public class ShootSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 12;

    public ShootSkill() {
        super(12, 75, 256, 80);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        entity.m_21573_().m_26573_();
        LivingEntity target = entity.m_5448_();
        if (target == null)
            return;

        if (entity.getSkillTick() == 1)
            entity.m_216990_(SoundEvents.f_215772_);

        // charging orb particles
        if (entity.getSkillTick() >= 17 && entity.getSkillTick() <= 43)
            if (entity.m_9236_() instanceof ServerLevel instance)
                instance.m_8767_(new OrbLightningParticle.OrbData(255, 0, 0), entity.m_20185_() + (instance.f_46441_.m_188500_() * 2 - 1), entity.m_20186_() + (instance.f_46441_.m_188500_() * 2 - 1) + 1, entity.m_20189_() + (instance.f_46441_.m_188500_() * 2 - 1), 0, entity.m_20185_() + entity.m_20184_().f_82479_, entity.m_20186_() + entity.m_20184_().f_82480_ + 1, entity.m_20189_() + entity.m_20184_().f_82481_, 1);
        // one fireball per tick, spread wider unless in duck form
        if (entity.getSkillTick() >= 47 && entity.getSkillTick() <= 65) {
            // Fireballs start from the position raised by m_20192_ minus 0.25 and moved by 0.5
            // through offsetForward. That call uses f_20885_, unlike the f_20883_ the other skills
            // pass.
            Vec3 headPos = VecUtil.offsetForward(entity.m_20182_().m_82520_(0, entity.m_20192_() - 0.25F, 0), 0, entity.f_20885_, 0.5F);
            entity.m_216990_(SoundEvents.f_11705_);
            // The aim is the target's position minus the entity's, plus a per-axis jitter, then
            // passed through m_82541_. Each jitter component is m_188500_() - 0.5 in duck form and
            // 3 * m_188500_() - 1.5 otherwise. For example, a draw of 0.9 gives 0.4 against 1.2.
            // The jitter is added before m_82541_, so the same jitter is a smaller share of vec
            // when the target is farther away.
            Vec3 vec = target.m_20182_().m_82546_(entity.m_20182_()).m_82549_(entity.isDuck() ? new Vec3(entity.m_217043_().m_188500_() - 0.5, entity.m_217043_().m_188500_() - 0.5, entity.m_217043_().m_188500_() - 0.5) : new Vec3(3 * entity.m_217043_().m_188500_() - 1.5, 3 * entity.m_217043_().m_188500_() - 1.5, 3 * entity.m_217043_().m_188500_() - 1.5)).m_82541_();
            HadeanFireballEntity fireball = new HadeanFireballEntity(entity, vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), entity.m_9236_(), entity.isDuck());
            // The position is set after construction and before the fireball is added to the
            // level.
            fireball.m_6034_(headPos.m_7096_(), headPos.m_7098_(), headPos.m_7094_());
            entity.m_9236_().m_7967_(fireball);
        }
    }
}
