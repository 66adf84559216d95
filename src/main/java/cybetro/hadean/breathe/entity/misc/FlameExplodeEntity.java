/*
 * Area hit that damages every living entity in its own bounding box during the last stretch of a
 * DURATION that defaults to 20. Ownership is held twice: ownerUUID for saving and loading, and the
 * owner's numeric id in synced OWNER_ID, which m_19749_ resolves through the level. After m_7378_
 * only the UUID is known, so m_8119_ on a ServerLevel looks it up and calls setOwner to fill
 * OWNER_ID again. Every timing check reads getDuration, so a change through setDuration shifts the
 * damage window, the effect and removal together.
 */
package cybetro.hadean.breathe.entity.misc;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.ModDamageType;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModParticle;

public class FlameExplodeEntity extends Entity implements TraceableEntity {
	/**
	 * -1 means no owner; any other value is an entity id passed to m_6815_ of the current level.
	 */
	public static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.m_135353_(FlameExplodeEntity.class, EntityDataSerializers.f_135028_);

	@Nullable
	private UUID ownerUUID;

	public static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.m_135353_(FlameExplodeEntity.class, EntityDataSerializers.f_135028_);

	public FlameExplodeEntity(EntityType<?> entityType, Level level) {
		super(entityType, level);
	}

	public FlameExplodeEntity(Level level, LivingEntity owner, int duration) {
		this(ModEntity.FLAME_EXPLODE.get(), level);
		this.setOwner(owner);
		this.setDuration(duration);
	}

	@Override
	protected void m_8097_() {
		// Starting values before any setter runs: no owner and a duration of 20.
		this.f_19804_.m_135372_(OWNER_ID, -1);
		this.f_19804_.m_135372_(DURATION, 20);
	}

	@Override
	public boolean m_7307_(@NotNull Entity entity) {
		if (entity == this.m_19749_()) {
			return true;
		}
		else if (this.m_19749_() != null) {
			return this.m_19749_().m_7307_(entity);
		}
		return super.m_7307_(entity);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			// Runs only while OWNER_ID is still -1, for example after loading. A failed lookup
			// leaves it at -1, so the lookup is tried again on later calls.
			if (this.ownerUUID != null && this.f_19804_.m_135370_(OWNER_ID) == -1) {
				Entity entity = serverLevel.m_8791_(this.ownerUUID);
				if (entity != null) {
					this.setOwner(entity);
				}
			}
		}

		// With duration 20, counts 11 to 20 qualify (greater than 10), so there are ten damaging
		// calls. Nothing records who was hit, so a target can be damaged on several of them.
		if (this.f_19797_ > this.getDuration() - 10) {
			for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_())) {
				// Deals 5 of HADEAN_FIRE with this entity as the direct cause. The owner is
				// credited even when null, and a landed hit zeroes the target's motion.
				if (!this.m_7307_(target) && target.m_6469_(this.m_269291_().m_268998_(ModDamageType.HADEAN_FIRE, this, this.m_19749_()), 5)) {
					target.m_20256_(Vec3.f_82478_);
				}
			}
		}

		// Count duration − 9 is the first count in the damage window (11 for a duration of 20), so
		// the particle and sound mark its start.
		if (this.f_19797_ == this.getDuration() - 9) {
			this.m_9236_().m_7106_(ModParticle.SMALL_CRACK.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
			this.m_216990_(SoundEvents.f_11705_);
		}

		// The check is strictly greater, so count == duration still damages and removal comes one
		// call later.
		if (this.f_19797_ > this.getDuration()) {
			this.m_146870_();
		}
	}

	@Override
	protected void m_7380_(@NotNull CompoundTag compound) {
		if (this.ownerUUID != null) {
			compound.m_128362_("Owner", this.ownerUUID);
		}
		// Duration is always written; the owner only when a UUID is set.
		compound.m_128405_("Duration", this.getDuration());
	}

	@Override
	protected void m_7378_(@NotNull CompoundTag compound) {
		// Only the UUID is restored here; OWNER_ID stays -1 until m_8119_ resolves it.
		if (compound.m_128403_("Owner")) {
			this.ownerUUID = compound.m_128342_("Owner");
		}
		if (compound.m_128441_("Duration")) {
			this.setDuration(compound.m_128451_("Duration"));
		}
	}

	@Override
	public Entity m_19749_() {
		int id = this.f_19804_.m_135370_(OWNER_ID);
		if (id != -1) {
			return this.m_9236_().m_6815_(id);
		}
		return null;
	}

	/**
	 * Unlike the other owner setters in this package, null clears both the UUID and the synced id.
	 */
	public void setOwner(@Nullable Entity entity) {
		if (entity != null) {
			this.ownerUUID = entity.m_20148_();
			this.f_19804_.m_135381_(OWNER_ID, entity.m_19879_());
		}
		else {
			this.ownerUUID = null;
			this.f_19804_.m_135381_(OWNER_ID, -1);
		}
	}

	public int getDuration() {
		return this.f_19804_.m_135370_(DURATION);
	}

	public void setDuration(int duration) {
		this.f_19804_.m_135381_(DURATION, duration);
	}
}
