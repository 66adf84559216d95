/*
 * Leap whose effect runs on every skill tick in phases keyed on getSkillTick, while tick is empty.
 * Ticks 0 to 9 send red trail particles, ticks 14 to 29 lift the caster 0.5 per tick, ticks 14 to
 * 49 hold its motion at Vec3.f_82478_, tick 50 sets a downward motion of -0.2, and ticks 53 to 62
 * send a ripple every third tick. m_26573_ is called on the m_21573_ result at the start of every
 * call.
 */
package cybetro.hadean.breathe.entity.skill.hadean_smasher;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanSmasherEntity;
import cybetro.lib.client.particle.TrailParticle;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.util.ParticleUtil;

public class JumpSkill extends BaseSkill<HadeanSmasherEntity> {
    public static final int ID = 5;
    public JumpSkill() {
        super(ID, 85, 256, 0);
    }

    @Override
    public void tick(HadeanSmasherEntity entity) {

    }

    @Override
    public void effect(HadeanSmasherEntity entity) {
        entity.m_21573_().m_26573_();
        if (entity.getSkillTick() >= 0 && entity.getSkillTick() < 10) {
            if (entity.m_9236_() instanceof ServerLevel level) {
                // Each trail starts at a random point with offsets of m_188500_ times 8 minus 4
                // around the caster's mid-height. It ends at the caster's position plus its
                // current m_20184_ components.
                level.m_8767_(new TrailParticle.ColorData(255, 0, 0), entity.m_20185_() + (level.f_46441_.m_188500_() * 8 - 4), entity.m_20186_() + (level.f_46441_.m_188500_() * 8 - 4) + entity.m_20206_() * 0.5, entity.m_20189_() + (level.f_46441_.m_188500_() * 8 - 4), 0, entity.m_20185_() + entity.m_20184_().f_82479_, entity.m_20186_() + entity.m_20184_().f_82480_ + entity.m_20206_() * 0.5, entity.m_20189_() + entity.m_20184_().f_82481_, 1);
            }
        }

        if (entity.getSkillTick() >= 14 && entity.getSkillTick() < 30) {
            // Sixteen steps of 0.5 over ticks 14 to 29 add up to a rise of 8.
            entity.m_146884_(entity.m_20182_().m_82520_(0.0, 0.5, 0.0));
        }

        if (entity.getSkillTick() == 50) {
            entity.m_20334_(0, -0.2, 0);
            entity.f_19864_ = true;
        }

        if (entity.getSkillTick() >= 53 && entity.getSkillTick() < 63) {
            // The multiples of 3 in 53 to 62 are 54, 57 and 60, so three ripples are sent.
            if (entity.getSkillTick() % 3 == 0) {
                if (entity.m_9236_() instanceof ServerLevel level) {
                    level.m_8767_(ParticleUtil.createHorizontalRippleData(6f), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1, 0, 0, 0, 0);
                }
            }
        }

        // This block comes last, so on ticks 14 to 49 any motion set earlier in the call is
        // replaced by f_82478_. Tick 50 falls outside it, so the -0.2 set there is kept.
        if (entity.getSkillTick() >= 14 && entity.getSkillTick() < 50) {
            entity.m_20256_(Vec3.f_82478_);
            entity.f_19864_ = true;
        }
    }
}
