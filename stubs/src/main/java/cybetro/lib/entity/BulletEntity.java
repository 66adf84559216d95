// Replacement for cybetro.lib's BulletEntity: a plain bullet its shooter aims by setting its motion; it damages what it hits and vanishes.
package cybetro.lib.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import cybetro.lib.init.VLEntity;

public class BulletEntity extends ThrowableProjectile {
    private float damage;

    public BulletEntity(EntityType<? extends BulletEntity> type, Level level) {
        super(type, level);
    }

    /** A bullet of shooter leaving its eyes, dealing damage on a hit. */
    public BulletEntity(Level level, LivingEntity shooter, float damage) {
        this(VLEntity.BULLET.get(), level);
        this.m_5602_(shooter);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        this.damage = damage;
    }

    public float getDamage() {
        return damage;
    }

    /** defineSynchedData */
    @Override
    protected void m_8097_() {
    }

    /** getGravity: bullets fly straight */
    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    /** onHitEntity: damages the entity hit, as a projectile of the shooter */
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        result.m_82443_().m_6469_(this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity shooter ? shooter : null), damage);
    }

    /** onHit: the bullet is gone after any hit (server side) */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    /** addAdditionalSaveData */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Damage", damage);
    }

    /** readAdditionalSaveData */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        damage = tag.m_128457_("Damage");
    }
}
