/*
 * Delivers a heavy slash on skill tick 26 that hits the main target, nearby entities and the
 * ground. tick handles the main target: a swing and forced damage, then, only on success, a raised
 * m_7311_ value, flame particles, a zeroed velocity and the f_19864_ flag. VERTIGO, an animate
 * packet and a sound follow whether or not the hit landed. On the same tick, effect hits other
 * nearby living entities and launches ground blocks ahead of the entity as falling blocks. It also
 * shakes the camera and spawns sweep and ripple particles.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.client.particle.SweepParticle;
import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.lib.entity.CybetroFallingBlockEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.init.ParticleInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

public class SlashSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 11;

    public SlashSkill() {
        super(11, 50, 10, 100);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target == null)
            return;
        if (entity.getSkillTick() == 26) {
            entity.m_6674_(InteractionHand.MAIN_HAND);
            // The last argument is 10 here, against 7 for the nearby entities hit in effect.
            if (EntityUtil.doForceHurtTarget(entity, target, true, 1, 10)) {
                // m_7311_ gets the larger of m_20094_ and 5 * 20, so a higher existing value is
                // kept: 40 becomes 100, while 200 stays 200.
                target.m_7311_(Math.max(target.m_20094_(), 5 * 20));
                if (entity.m_9236_() instanceof ServerLevel instance)
                    instance.m_8767_(entity.isDuck() ? ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 8, 0, 0, 0, 0.25);
                // These two lines run only on a successful hit, so a missed hit leaves the
                // target's motion as it was.
                target.m_20256_(Vec3.f_82478_);
                target.f_19864_ = true;
            }
            // VERTIGO is added outside the success check, so the main target gets it even when the
            // damage call returns false, unlike the nearby entities in effect.
            EntityUtil.forceAddEffect(target, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 3 * 20, 0, false, false));
            if (entity.m_9236_() instanceof ServerLevel instance)
                instance.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
            entity.m_216990_(SoundEvents.f_12313_);
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        // Runs on every call, before both the tick check and the target check.
        entity.m_21573_().m_26573_();
        LivingEntity target = entity.m_5448_();
        // The null check sits inside the tick check, so a missing target has no effect on other
        // ticks, and on tick 26 it cancels the area hits, blocks and particles.
        if (entity.getSkillTick() == 26) {
            if (target == null)
                return;
            entity.m_5496_(SoundEvents.f_12520_, 1, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
            // area damage to other nearby entities
            for (LivingEntity rangeTarget : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2, 3, 2))) {
                // The box from m_82377_(2, 3, 2) is only a first filter. The entity itself, the
                // main target already hit in tick, anything m_7307_ accepts and anything whose
                // m_20280_ result exceeds 10 are all skipped.
                if (rangeTarget == entity || rangeTarget == target || entity.m_7307_(rangeTarget) || entity.m_20280_(rangeTarget) > 10)
                    continue;
                // Zeroed before each nearby hit, as FistSkill does before each punch.
                rangeTarget.f_19802_ = 0;
                // Nearby entities get VERTIGO, the m_7311_ raise, flames and zeroed motion only
                // when the damage call returns true.
                if (EntityUtil.doForceHurtTarget(entity, rangeTarget, true, 1, 7)) {
                    EntityUtil.forceAddEffect(rangeTarget, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 3 * 20, 0, false, false));
                    rangeTarget.m_7311_(Math.max(rangeTarget.m_20094_(), 5 * 20));
                    if (entity.m_9236_() instanceof ServerLevel instance)
                        instance.m_8767_(entity.isDuck() ? ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_, rangeTarget.m_20185_(), rangeTarget.m_20186_() + 1, rangeTarget.m_20189_(), 8, 0, 0, 0, 0.25);
                    rangeTarget.m_20256_(Vec3.f_82478_);
                    rangeTarget.f_19864_ = true;
                }
                // The animate packet is sent for every entity that passed the filter, whether the
                // hit landed or not.
                if (entity.m_9236_() instanceof ServerLevel instance)
                    instance.m_7726_().m_8394_(rangeTarget, new ClientboundAnimatePacket(rangeTarget, 4));
            }
            // throw up a 5x5 patch of ground blocks in front
            BlockPos pos = BlockPos.m_274446_(VecUtil.offsetForward(entity.m_20182_().m_82520_(0, -1, 0), 0, entity.f_20883_, 3));
            // The corners differ by -2 and +2 on the first and third axes and share the second, so
            // the loop covers 25 positions in one layer.
            for (BlockPos pillarPos : BlockPos.m_121940_(pos.m_121955_(new Vec3i(-2, 0, -2)), pos.m_121955_(new Vec3i(2, 0, 2)))) {
                // Each position is launched only when its own m_188501_ draw is below 0.75, so the
                // patch comes up with gaps.
                if (entity.m_217043_().m_188501_() < 0.75F) {
                    BlockState blockState = entity.m_9236_().m_8055_(pillarPos);
                    // The falling block copies whatever state is at that position and is centred
                    // with +0.5 on each axis.
                    CybetroFallingBlockEntity pillar = new CybetroFallingBlockEntity(entity.m_9236_(), pillarPos.m_123341_() + 0.5, pillarPos.m_123342_() + 0.5, pillarPos.m_123343_() + 0.5, blockState);
                    // Only the middle component is set, to 0.45 times a fresh draw, so each block
                    // rises at its own speed.
                    pillar.m_20334_(0, 0.45 * entity.m_217043_().m_188501_(), 0);
                    entity.m_9236_().m_7967_(pillar);
                }
            }
            entity.m_216990_(SoundEvents.f_12513_);
            // The shake values 6.5F and 15 are larger than the 2 and 5 used by the punch and kick.
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 6.5F, 15);

            if (entity.m_9236_() instanceof ServerLevel instance) {
                Vec3 shockPos = VecUtil.offsetForward(entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5F, 0), 0, entity.f_20883_, 1);
                float yRot = Mth.m_14177_(entity.f_20883_);
                // flip the sweep when facing north or south
                if (Direction.m_122364_(yRot) == Direction.NORTH || Direction.m_122364_(yRot) == Direction.SOUTH)
                    yRot = Mth.m_14177_(yRot + 180);
                // RotData receives -90 + yRot with 0 and 90. For NORTH or SOUTH, yRot has already
                // had 180 added and been passed back through m_14177_.
                instance.m_8767_(new SweepParticle.RotData(-90 + yRot, 0, 90), shockPos.m_7096_(), shockPos.m_7098_(), shockPos.m_7094_(), 0, 0, 0, 0, 1);
                // The horizontal ripple sits one below shockPos and is sent with count 0 and speed
                // 1, like the other ripples.
                instance.m_8767_(entity.isDuck() ? ParticleUtil.createDuckHorizontalRippleData(8) : ParticleUtil.createHorizontalRippleData(8), shockPos.m_7096_(), shockPos.m_7098_() - 1, shockPos.m_7094_(), 0, 0, 0, 0, 1);
            }
        }
    }
}
