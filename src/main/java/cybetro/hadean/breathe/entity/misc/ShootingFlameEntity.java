/*
 * Flame that lasts until its counter f_19797_ reaches 100. While the level's f_46443_ is set, it
 * spawns four particles per call. On every call it damages living entities in its box, widened by
 * 0.2 on each horizontal side. Unlike EmberSpikeEntity, a flame with no owner still hurts whatever
 * it touches. With an owner, it spares the owner and anything the owner's m_7307_ covers. Owner
 * handling otherwise matches EmberSpikeEntity: a UUID saved under "Owner" and a cached reference
 * looked up again on a ServerLevel.
 */
package cybetro.hadean.breathe.entity.misc;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.ModEntity;

public class ShootingFlameEntity extends Entity implements TraceableEntity {
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;

	public ShootingFlameEntity(EntityType<? extends Entity> type, Level level) {
		super(type, level);
	}

	public ShootingFlameEntity(Level level, LivingEntity owner) {
		super(ModEntity.SHOOTING_FLAME.get(), level);
		this.setOwner(owner);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		if (this.m_9236_().f_46443_) {
			for (int i = 0; i < 4; i++) {
				// x and z are offset from the centre by m_188500_() minus 0.5, while y stays at
				// m_20186_.
				this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D), this.m_20186_(), this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D), 0, 0.5D, 0);
			}
		}

		for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2, 0, 0.2))) {
			// Nothing records who was hit, so a target inside is tried on every call. A landed hit
			// of 5 from m_269387_ also raises m_7311_ to at least 60.
			if ((this.m_19749_() == null || (target != this.m_19749_() && !this.m_19749_().m_7307_(target))) && target.m_6469_(this.m_269291_().m_269387_(), 5)) {
				target.m_7311_(Math.max(target.m_20094_(), 60));
			}
		}

		// Sounds on every other call, when the count is even.
		if (this.f_19797_ % 2 == 0) {
			this.m_216990_(SoundEvents.f_11705_);
		}
		if (this.f_19797_ == 100) {
			this.m_216990_(SoundEvents.f_11914_);
		}
		// Removal happens at 100, on the same call as the closing sound.
		if (this.f_19797_ >= 100) {
			this.m_146870_();
		}
	}

	@Override
	protected void m_8097_() {}

	@Override
	@Nullable
	public Entity m_19749_() {
		if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
			return this.cachedOwner;
		}

		if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel level) {
			this.cachedOwner = level.m_8791_(this.ownerUUID);
			return this.cachedOwner;
		}
		return null;
	}

	/**
	 * Null is ignored here too, so an owner cannot be cleared.
	 */
	public void setOwner(@Nullable Entity entity) {
		if (entity != null) {
			this.ownerUUID = entity.m_20148_();
			this.cachedOwner = entity;
		}
	}

	@Override
	public void m_7380_(@NotNull CompoundTag tag) {
		if (this.ownerUUID != null) {
			tag.m_128362_("Owner", this.ownerUUID);
		}
	}

	@Override
	public void m_7378_(@NotNull CompoundTag tag) {
		if (tag.m_128403_("Owner")) {
			this.ownerUUID = tag.m_128342_("Owner");
			// Dropping the cache makes m_19749_ look up the newly loaded UUID.
			this.cachedOwner = null;
		}
	}
}
