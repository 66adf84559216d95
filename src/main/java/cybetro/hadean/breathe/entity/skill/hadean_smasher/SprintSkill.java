/*
 * Charge at the current target in effect, while tick is empty; nothing happens while m_5448_
 * returns null. On skill tick 1 the caster turns toward the target. On ticks 16 to 59 it moves
 * along its f_20883_ heading, hurts and knocks back living entities in a tight box and breaks low
 * blocks when mob griefing is allowed. Every fifth game tick it also sends a ripple, a sound and a
 * camera shake. m_26573_ on m_21573_ is called on every call, even with no target.
 */
package cybetro.hadean.breathe.entity.skill.hadean_smasher;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import cybetro.hadean.breathe.entity.HadeanSmasherEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;

public class SprintSkill extends BaseSkill<HadeanSmasherEntity> {
    public static final int ID = 2;
    public SprintSkill() {
        super(ID, 85, 512, 100);
    }

    @Override
    public void tick(HadeanSmasherEntity entity) {

    }

    @Override
    public void effect(HadeanSmasherEntity entity) {
        entity.m_21573_().m_26573_();
        LivingEntity target = entity.m_5448_();
        if (target != null) {

            if (entity.getSkillTick() == 1) {
                // The turn happens only here; during the run the heading comes from f_20883_, not
                // from the target's position.
                entity.m_21391_(target, 360.0F, 360.0F);
            }

            if (entity.getSkillTick() >= 16 && entity.getSkillTick() < 60) {
                // Motion is set, not added, on every run tick, to the m_82498_ vector for heading
                // f_20883_ scaled by 0.625.
                entity.m_20256_(Vec3.m_82498_(0, entity.f_20883_).m_82490_(0.625));
                entity.f_19864_ = true;

                for (LivingEntity attackTarget : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(1.5, 0.0, 1.5))) {
                    if (attackTarget != entity && !entity.m_7307_(attackTarget)) {
                        // Only a successful hurt brings VERTIGO for 120 ticks, the hit sound and
                        // knockback of strength 2. An entity still in the box is tried again on
                        // each later run tick.
                        if (EntityUtil.doForceHurtTarget(entity, attackTarget, true, 1.5F, 3)) {
                            EntityUtil.forceAddEffect(attackTarget, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 120, 0, false, false));
                            entity.m_216990_(SoundEvents.f_12346_);
                            EntityUtil.forceKnockback(attackTarget, 2, entity.m_20185_() - attackTarget.m_20185_(), entity.m_20189_() - attackTarget.m_20189_());
                        }
                    }
                }

                if (ForgeEventFactory.getMobGriefingEvent(entity.m_9236_(), entity)) {
                    // Walks the positions from offset (-2, 0, -2) to (2, 1, 2) around m_20183_.
                    for (BlockPos pos : BlockPos.m_121940_(entity.m_20183_().m_7918_(-2, 0, -2), entity.m_20183_().m_7918_(2, 1, 2))) {
                        BlockState state = entity.m_9236_().m_8055_(pos);
                        // A block is removed only when m_60795_ is false and m_60800_ lies from 0
                        // to 3, so a negative m_60800_ value leaves the block in place.
                        if (!state.m_60795_() && state.m_60800_(entity.m_9236_(), pos) >= 0 && state.m_60800_(entity.m_9236_(), pos) <= 3) {
                            entity.m_9236_().m_46953_(pos, false, entity);
                        }
                    }
                }

                // This is paced by f_19797_ rather than by the skill tick, so which run ticks fire
                // depends on that counter when the charge starts; 8 or 9 of the 44 run ticks do.
                if (entity.f_19797_ % 5 == 0) {

                    if (entity.m_9236_() instanceof ServerLevel level) {
                        level.m_8767_(ParticleUtil.createVerticalRippleData(0f, -entity.f_20883_, 0f, 1.5f), entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 0, 0, 0, 0, 0);
                    }

                    entity.m_216990_(SoundEvents.f_12009_);

                    CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 1, 5);
                }
            }
        }
    }
}
