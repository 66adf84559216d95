/*
 * Defines a stronger hadean fireball that burns an area on impact. On a block hit it damages
 * living entities within 2 blocks for 6 and places fire on a 3x3 patch. On an entity hit it
 * damages those within 2 blocks for 10 and heals the owner for each one hurt. m_6532_ adds the
 * sound, the server particles and a camera shake, then removes the projectile. A trail particle is
 * started once, at f_19797_ == 1, and the projectile removes itself at 200 if it hits nothing.
 */
package cybetro.hadean.breathe.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.particle.EntityTrailParticleOptions;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;

public class EmpoweredHadeanFireballEntity extends ThrowableProjectile {
    public EmpoweredHadeanFireballEntity(EntityType<? extends ThrowableProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public EmpoweredHadeanFireballEntity(LivingEntity pShooter, Level pLevel) {
        super(ModEntity.EMPOWERED_HADEAN_FIREBALL.get(), pShooter, pLevel);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected float m_7139_() {
        // Returns 0.015f, the same value as HadeanFireballEntity and unlike FlamesoulSkullEntity's
        // 0.
        return 0.015f;
    }

    @Override
    public boolean m_7307_(@NotNull Entity pEntity) {
        if (pEntity == this.m_19749_()) {
            return true;
        } else if (this.m_19749_() != null) {
            return this.m_19749_().m_7307_(pEntity);
        } else {
            return super.m_7307_(pEntity);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ == 1) {
            // The trail is bound to this entity through m_19879_ and given Integer.MAX_VALUE, so
            // it is spawned only once instead of on every call.
            this.m_9236_().m_7106_(new EntityTrailParticleOptions(204, 50, 22, Integer.MAX_VALUE, 0.75f, this.m_19879_()), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        }
        if (this.f_19797_ >= 200) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult pResult) {
        super.m_8060_(pResult);
        // The scan box is the projectile's own box inflated by 2 on every side, so any living
        // entity overlapping it is a candidate, not only the one at the block.
        for (LivingEntity rangeTarget : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(2.0D))) {
            if (!this.m_7307_(rangeTarget)) {
                if (rangeTarget.m_6469_(this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity owner ? owner : null), 6.0F)) {
                    // Math.max only lengthens: a target already at 100 stays at 100, and one at 20
                    // is raised to 80. This and the effect are applied only if m_6469_ returned
                    // true.
                    rangeTarget.m_7311_(Math.max(rangeTarget.m_20094_(), 80));
                    rangeTarget.m_7292_(new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 40, 0, false, false));
                }
            }
        }
        // Steps from the struck block to the neighbour on the hit face, so fire is placed in front
        // of the surface rather than inside it.
        BlockPos hitBlock = pResult.m_82425_().m_121945_(pResult.m_82434_());
        // Covers x and z from -1 to 1 at one height, which is 9 positions, each of which has to
        // pass the BaseFireBlock.m_49255_ check before the state is set with flag 11.
        for (final BlockPos targetBlock : BlockPos.m_121940_(hitBlock.m_7918_(-1, 0, -1), hitBlock.m_7918_(1, 0, 1))) {
            if (BaseFireBlock.m_49255_(this.m_9236_(), targetBlock, Direction.DOWN)) {
                this.m_9236_().m_7731_(targetBlock, BaseFireBlock.m_49245_(this.m_9236_(), targetBlock), 11);
            }
        }
    }
    @Override
    protected void m_5790_(@NotNull EntityHitResult pResult) {
        super.m_5790_(pResult);
        for (LivingEntity rangeTarget : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(2.0D))) {
            if (!this.m_7307_(rangeTarget)) {
                rangeTarget.f_19802_ = 0;
                // The damage is larger than on a block hit (10 against 6), and the fire floor
                // (160) and effect length (80) are doubled.
                if (rangeTarget.m_6469_(this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity owner ? owner : null), 10.0F)) {
                    rangeTarget.m_7311_(Math.max(rangeTarget.m_20094_(), 160));
                    rangeTarget.m_7292_(new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 80, 0, false, false));
                    if (this.m_19749_() instanceof LivingEntity owner) {
                        // Runs once for each target whose damage call returned true, so three
                        // targets hit at once give three heals of 6.
                        owner.m_5634_(6.0F);
                    }
                }
            }
        }
    }

    @Override
    protected void m_6532_(@NotNull HitResult pResult) {
        // super runs first, then sound and shake are played and m_146870_ removes the projectile,
        // so effects happen once per hit.
        super.m_6532_(pResult);
        this.m_216990_(SoundEvents.f_11913_);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // The ripple and ORB_EXPLODE particles are sent only from a ServerLevel; the shake
            // call is made on both sides.
            serverLevel.m_8767_(new HorizontalRippleParticleOptions(1.75f, 10), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0, 0, 0);
            serverLevel.m_8767_(ModParticle.ORB_EXPLODE.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0, 0, 0);
        }
        CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0F, 2.5F, 10);
        this.m_146870_();
    }
}
