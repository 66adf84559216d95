/*
 * A short-lived projectile that acts only through its m_8119_ override. It removes itself once
 * f_19797_ reaches 20 and plays one sound when f_19797_ equals 5. While f_19797_ is from 5 through
 * 14, it passes every LivingEntity in its box, except m_19749_, to EntityUtil.forceHurt for 7
 * damage. A hit that succeeds while the owner is a LivingEntity gives the owner m_5634_(2F) and
 * zeroes the victim's m_20256_.
 */
package cybetro.hadean.breathe.entity;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.init.HBEntity;
import cybetro.lib.util.EntityUtil;

public class EmberSpikeEntity extends Projectile {
    public final float randomYRot;

    public EmberSpikeEntity(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
        // Drawn once per instance from f_19796_ scaled to the range 0 to 360 and never changed
        // afterwards.
        this.randomYRot = f_19796_.m_188501_() * 360;
    }

    public EmberSpikeEntity(Level level, LivingEntity owner) {
        this(HBEntity.EMBER_SPIKE.get(), level);
        m_5602_(owner);
    }

    @Override
    public boolean m_20069_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Removal at 20 does not overlap the damage window, which ends before 15.
        if (f_19797_ >= 20) this.m_146870_();
        if (f_19797_ == 5) this.m_5496_(SoundEvents.f_12520_, 1.0F, Mth.m_216267_(m_9236_().m_213780_(), 0.5F, 0.75F));

        if (f_19797_ >= 5 && f_19797_ < 15) {
            List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2, 0, 0.2));
            for (LivingEntity entity : list) {
                if (entity == m_19749_()) continue;
                if (EntityUtil.forceHurt(entity, m_269291_().m_269299_(this, m_19749_() instanceof LivingEntity owner ? owner : null), 7) &&
                        m_19749_() instanceof LivingEntity owner) {
                    owner.m_5634_(2F);
                    entity.m_20256_(Vec3.f_82478_);
                    entity.f_19864_ = true;
                }
                // Runs for every listed entity, including those whose hit failed, and keeps any
                // larger existing value: 100 stays 100, while 30 becomes 60.
                entity.m_7311_(Math.max(entity.m_20094_(), 60));
            }
        }
    }

    @Override
    protected void m_8097_() {

    }
}
