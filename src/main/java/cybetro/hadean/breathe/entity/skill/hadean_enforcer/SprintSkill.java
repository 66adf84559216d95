/*
 * Runs a single charge attack for the enforcer toward its m_5448_ target, with all the work in
 * effect because tick is empty. At skill tick 47, effect sets a horizontal velocity toward the
 * target. For ticks 47–51 it then hurts every living entity other than the user, passes weak
 * blocks to m_46953_ when mob griefing is allowed, and emits a ripple particle. Nothing past the
 * first call in effect runs when the target is null.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;

public class SprintSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 2;

    public SprintSkill(){
        super(ID, 70, 512,0);
    }

    /**
     * Left empty, so unlike the second-phase skill there is no follow-up blow.
     */
    @Override
    public void tick(HadeanEnforcerEntity entity) {
    }

    @Override
    public void effect(HadeanEnforcerEntity entity){
        // Runs on every call, before the null check on the target.
        entity.m_21573_().m_26573_();
        LivingEntity target = entity.m_5448_();

        if(target != null){
            // The velocity is set only once, on this tick.
            if(entity.getSkillTick() == 47){
                entity.m_5496_(SoundEvents.f_12601_, 1.0F, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
                // The combined scale is 0.5 × 0.825 = 0.4125 times m_20270_(target), so a value of
                // 4 gives a factor of 1.65.
                Vec3 charge = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82490_(entity.m_20270_(target) * 0.5D).m_82490_(0.825D);
                // The vertical component is passed as 0, so only x and z come from the charge
                // vector.
                entity.m_20334_(charge.m_7096_(),0,charge.m_7094_());
                CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0D, 4.0F, 10);
            }

            // Ticks 47 through 51 give five passes of contact damage, block clearing and ripple.
            if(entity.getSkillTick() >= 47 && entity.getSkillTick() < 52){
                // Every living entity found other than the user is a candidate; there is no
                // m_7307_ filter.
                for (LivingEntity livingEntity : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(1))) {
                    if (livingEntity != entity) {
                        // The damage argument 2.4F is four times the second-phase 0.6F. Vertigo
                        // for 100 ticks follows only a successful hit, while the animate packet is
                        // sent either way.
                        if(EntityUtil.doForceHurtTarget(entity,livingEntity, true, 2.4F,8)){
                            EntityUtil.forceAddEffect(livingEntity,new MobEffectInstance(MobEffectInit.VERTIGO.get(), 100, 0, false, false));
                        }
                        if(entity.m_9236_() instanceof ServerLevel level){
                            level.m_7726_().m_8394_(livingEntity, new ClientboundAnimatePacket(livingEntity,4));
                        }
                    }
                }

                // The block pass runs only when the Forge mob-griefing event allows it.
                if (ForgeEventFactory.getMobGriefingEvent(entity.m_9236_(), entity)) {
                    // Covers fifty positions around m_20183_(): -2..2 on x and z, and 0..1 on y.
                    for (BlockPos blockPos : BlockPos.m_121940_(entity.m_20183_().m_7918_(-2,0,-2), entity.m_20183_().m_7918_(2,1,2))) {
                        BlockState blockState = entity.m_9236_().m_8055_(blockPos);

                        // m_60800_ must fall between 0.0 and 3.0 inclusive, and m_60795_ must be
                        // false; negative values are excluded.
                        if (!blockState.m_60795_() && blockState.m_60800_(entity.m_9236_(), blockPos) >= 0.0F && blockState.m_60800_(entity.m_9236_(), blockPos) <= 3.0F) {
                            entity.m_9236_().m_46953_(blockPos, false, entity);
                        }
                    }
                }

                if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                    // The ripple sits at mid-height and is angled by the negated f_20883_, with
                    // scale 1.5 for the duck variant and 1 otherwise.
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
        }
    }
}
