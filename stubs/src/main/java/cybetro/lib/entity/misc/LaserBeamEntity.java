// Replacement for cybetro.lib's LaserBeamEntity: a beam held by its owner that hurts the living entities along it each tick.
package cybetro.lib.entity.misc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import cybetro.lib.init.VLDamageType;

/**
 * The beam starts at the owner's position plus getPositionOffset() and runs length blocks along its
 * rotation. The stored yaw carries a +90 degree offset (the beam's direction is (cos yaw, sin yaw)
 * in x/z, which is the look direction of yaw - 90), so updateRotation sets the owner's head yaw + 90.
 */
public class LaserBeamEntity extends Entity implements TraceableEntity {
    private static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.m_135353_(LaserBeamEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> LENGTH = SynchedEntityData.m_135353_(LaserBeamEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.m_135353_(LaserBeamEntity.class, EntityDataSerializers.f_135029_);

    /** Set to end the beam: it is discarded on its next tick. */
    public boolean dead;
    private Entity owner;
    /** The rotation before this tick's turn, for drawing between ticks. */
    private float yRotO;
    private float xRotO;

    public LaserBeamEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public LaserBeamEntity(EntityType<?> type, Level level, LivingEntity owner, float length, float radius) {
        this(type, level);
        this.owner = owner;
        this.f_19804_.m_135381_(OWNER_ID, owner.m_19879_());
        this.f_19804_.m_135381_(LENGTH, length);
        this.f_19804_.m_135381_(RADIUS, radius);
        this.m_146884_(owner.m_20182_().m_82549_(getPositionOffset()));
        updateRotation();
        yRotO = this.m_146908_();
        xRotO = this.m_146909_();
    }

    /** defineSynchedData */
    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(OWNER_ID, -1);
        this.f_19804_.m_135372_(LENGTH, 0.0F);
        this.f_19804_.m_135372_(RADIUS, 0.0F);
    }

    /** getOwner: the owner, found by its synced id where it is not known directly (the client) */
    @Override
    public Entity m_19749_() {
        if (owner == null || owner.m_213877_()) {
            int id = this.f_19804_.m_135370_(OWNER_ID);
            owner = id < 0 ? null : this.m_9236_().m_6815_(id);
        }
        return owner;
    }

    public float getLength() {
        return this.f_19804_.m_135370_(LENGTH);
    }

    public float getRadius() {
        return this.f_19804_.m_135370_(RADIUS);
    }

    /** tick: follows the owner, turns, hurts what the beam touches (server), and is discarded once dead or ownerless. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        Entity owner = m_19749_();
        if (owner == null || !owner.m_6084_()) {
            dead = true;
        }
        if (dead) {
            this.m_146870_();
            return;
        }
        this.m_146884_(owner.m_20182_().m_82549_(getPositionOffset()));
        yRotO = this.m_146908_();
        xRotO = this.m_146909_();
        updateRotation();
        if (!this.m_9236_().f_46443_) {
            for (LivingEntity target : getTargets()) {
                doHurtTarget(target);
            }
        }
    }

    /** The beam's unit direction from its stored rotation. */
    public Vec3 getDirection() {
        float yaw = (float) Math.toRadians(this.m_146908_());
        float pitch = (float) Math.toRadians(this.m_146909_());
        return new Vec3(Mth.m_14089_(yaw) * Mth.m_14089_(pitch), -Mth.m_14031_(pitch), Mth.m_14031_(yaw) * Mth.m_14089_(pitch));
    }

    /** The living entities (not the owner) whose box comes within the radius of the beam segment. */
    public List<LivingEntity> getTargets() {
        Vec3 start = this.m_20182_();
        Vec3 end = start.m_82549_(getDirection().m_82490_(getLength()));
        double radius = getRadius();
        AABB area = new AABB(start, end).m_82400_(radius + 1.0);
        List<LivingEntity> targets = new ArrayList<>();
        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, area)) {
            if (entity == m_19749_() || !entity.m_6084_()) {
                continue;
            }
            AABB box = entity.m_20191_();
            Vec3 center = new Vec3((box.f_82288_ + box.f_82291_) / 2.0, (box.f_82289_ + box.f_82292_) / 2.0, (box.f_82290_ + box.f_82293_) / 2.0);
            Vec3 closest = closestOnSegment(start, end, center);
            Vec3 inBox = new Vec3(clamp(closest.f_82479_, box.f_82288_, box.f_82291_),
                    clamp(closest.f_82480_, box.f_82289_, box.f_82292_),
                    clamp(closest.f_82481_, box.f_82290_, box.f_82293_));
            if (closestOnSegment(start, end, inBox).m_82554_(inBox) <= radius) {
                targets.add(entity);
            }
        }
        return targets;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static Vec3 closestOnSegment(Vec3 start, Vec3 end, Vec3 point) {
        Vec3 segment = end.m_82546_(start);
        double lengthSqr = segment.m_82556_();
        if (lengthSqr == 0.0) {
            return start;
        }
        double t = clamp(point.m_82546_(start).m_82526_(segment) / lengthSqr, 0.0, 1.0);
        return start.m_82549_(segment.m_82490_(t));
    }

    /** Hurts one target the beam touches with the laser damage type. */
    public void doHurtTarget(LivingEntity target) {
        target.m_6469_(this.m_269291_().m_268998_(VLDamageType.LASER_BEAM, this, m_19749_()), getAttackDamage());
    }

    /** The damage of one hit: the owner's attack damage. */
    public float getAttackDamage() {
        return m_19749_() instanceof LivingEntity living ? (float) living.m_21133_(Attributes.f_22281_) : 0.0F;
    }

    /** Turns the beam the way the owner looks (yaw stored with the +90 offset). */
    public void updateRotation() {
        if (m_19749_() instanceof LivingEntity living) {
            this.m_146922_(living.f_20885_ + 90.0F);
            this.m_146926_(living.m_146909_());
        }
    }

    /** The yaw a renderer draws at, without the +90 offset. */
    public float getYRot(float partialTicks) {
        return Mth.m_14179_(partialTicks, yRotO, this.m_146908_()) - 90.0F;
    }

    public float getXRot(float partialTicks) {
        return Mth.m_14179_(partialTicks, xRotO, this.m_146909_());
    }

    /** Where the beam starts, relative to the owner's position. */
    public Vec3 getPositionOffset() {
        return Vec3.f_82478_;
    }

    /** readAdditionalSaveData: beams are not kept across saves (they end without their owner). */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    /** addAdditionalSaveData */
    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
