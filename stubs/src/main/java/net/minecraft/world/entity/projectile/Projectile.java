// Stand-in for Minecraft's Projectile: an entity with an owner that is shot along a direction and reacts to what it hits.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(Entity owner) {
        if (owner != null) {
            this.ownerUUID = owner.m_20148_();
            this.cachedOwner = owner;
        }
    }

    /** getOwner: the cached owner, else found again by UUID on a server level */
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) {
            return cachedOwner;
        }
        if (ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            cachedOwner = serverLevel.m_8791_(ownerUUID);
            return cachedOwner;
        }
        return null;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) {
            tag.m_128362_("Owner", ownerUUID);
        }
        if (leftOwner) {
            tag.m_128379_("LeftOwner", true);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            ownerUUID = tag.m_128342_("Owner");
            cachedOwner = null;
        }
        leftOwner = tag.m_128471_("LeftOwner");
    }

    /** tick: notes once the projectile has cleared its owner's box, so it may hit the owner from then on */
    @Override
    public void m_8119_() {
        if (!leftOwner) {
            Entity owner = m_19749_();
            leftOwner = owner == null || !owner.m_20191_().m_82400_(1.0).m_82381_(this.m_20191_().m_82369_(this.m_20184_()));
        }
        super.m_8119_();
    }

    /** shoot: sets the motion along (x, y, z) at the given speed, spread by inaccuracy, and faces that way */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 direction = new Vec3(x, y, z).m_82541_();
        double spread = 0.0172275 * inaccuracy;
        Vec3 motion = new Vec3(
                direction.f_82479_ + spread * (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()),
                direction.f_82480_ + spread * (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()),
                direction.f_82481_ + spread * (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()))
                .m_82490_(velocity);
        this.m_20256_(motion);
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        this.m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * 180.0 / Math.PI));
        this.m_146926_((float) (Math.atan2(motion.f_82480_, horizontal) * 180.0 / Math.PI));
    }

    /** onHit: hands an entity or block hit to its handler */
    protected void m_6532_(HitResult result) {
        HitResult.Type type = result.m_6662_();
        if (type == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (type == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) result);
        }
    }

    /** onHitEntity */
    protected void m_5790_(EntityHitResult result) {
    }

    /** onHitBlock */
    protected void m_8060_(BlockHitResult result) {
    }

    /** canHitEntity: a live, non-spectating entity other than the owner (the owner too once left) */
    protected boolean m_5603_(Entity target) {
        if (target == this || !target.m_6084_() || target.m_5833_() || target instanceof Projectile) {
            return false;
        }
        return leftOwner || target != m_19749_();
    }
}
