/*
 * Drives a spinning area attack for the enforcer. While the skill tick is in 20–121, tick hurts
 * nearby living entities on odd values of f_19797_. effect is called with the same entity and
 * calls m_21573_().m_26573_() on every call. Over the slightly wider 20–122 window, effect also
 * plays sound and sprays spin-trail particles. Damage and the amount passed to m_5634_ both grow
 * with the target's m_21233_(), and rise by a factor of two and three respectively when isDuck()
 * is true.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.client.particle.SpinTrailParticle;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;

public class SpinSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 14;

    public SpinSkill(){
        super(ID, 145, 12,120);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
        // The upper bound is exclusive here, so 121 is the last hit tick, while effect includes
        // 122; the visuals can therefore run one tick past the last hit.
        if (entity.getSkillTick() >= 20 && entity.getSkillTick() < 122) {
            // Hits happen only on odd values of f_19797_; effect uses the same parity test, so its
            // sound and particles line up with these ticks.
            if(entity.f_19797_ % 2 == 1){
                for (LivingEntity target : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.5D, 0.0D, 2.5D))) {
                    // Skips the user itself and anything m_7307_ reports for it; m_20280_ to the
                    // target must also be at most 12.0, which trims the box search further.
                    if (target != entity && !entity.m_7307_(target) && entity.m_20280_(target) <= 12.0D) {
                        // Cleared on every candidate before forceHurt, so the field is 0 whenever
                        // a hit is attempted.
                        target.f_19802_ = 0;
                        // Damage is 1.75 plus a share of target.m_21233_(): with a value of 100
                        // that gives 1.75 + 0.5 = 2.25, or 1.75 + 1.0 = 2.75 when isDuck() is
                        // true.
                        if(EntityUtil.forceHurt(target, entity.m_269291_().m_269333_(entity), 1.75F + (target.m_21233_() * (entity.isDuck() ? 0.01F : 0.005F)))){
                            // Runs only after a successful hit: with the same 100 the amount is
                            // 0.5 + 0.25 = 0.75, or 0.5 + 0.75 = 1.25 for the duck variant.
                            entity.m_5634_(0.5F + (target.m_21233_() * (entity.isDuck() ? 0.0075F : 0.0025F)));
                            EntityUtil.forceAddEffect(target,new MobEffectInstance(MobEffectInit.VERTIGO.get(), 20, 0, false, false));
                            target.m_20256_(Vec3.f_82478_);
                            target.f_19864_ = true;
                        }
                        // Sound, animate packet and camera shake run for every qualifying target,
                        // even when forceHurt fails, so several targets on one tick repeat them.
                        entity.m_216990_(SoundEvents.f_12313_);
                        if (entity.m_9236_() instanceof ServerLevel level) {
                            level.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
                        }
                        CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 0.5F, 2);
                    }

                }
            }
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity entity){
        entity.m_21573_().m_26573_();
        // Same window and parity as the hit in tick, except that tick 122 is included here.
        if(entity.getSkillTick() >= 20 && entity.getSkillTick() <= 122 && entity.f_19797_ % 2 == 1) {
            entity.m_216990_(SoundEvents.f_12317_);
            if (entity.m_9236_() instanceof ServerLevel level) {
                // The spawn point is scattered around the entity: x and z each get m_188500_() * 8
                // - 4, so a draw of 0.25 gives -2. The second coordinate group is the entity
                // position plus the x and z parts of m_20184_().
                level.m_8767_(new SpinTrailParticle.SpinData(233, 101, 10),
                        entity.m_20185_() + ((level.f_46441_.m_188500_() * 8.0D) - 4.0D),
                        entity.m_20186_() + 1,
                        entity.m_20189_() + ((level.f_46441_.m_188500_() * 8.0D) - 4.0D),
                        0,
                        entity.m_20185_() + entity.m_20184_().f_82479_,
                        entity.m_20186_() + 1,
                        entity.m_20189_() + entity.m_20184_().f_82481_,
                        1);
            }
        }
    }
}
