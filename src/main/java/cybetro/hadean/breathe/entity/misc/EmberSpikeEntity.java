/*
 * Spike that hits living entities around it once its counter f_19797_ reaches 5, and removes
 * itself via m_146870_ when the counter reaches 30. Hits count only with a resolved owner that is
 * not the target and whose m_7307_ does not cover the target. On a hit the owner, if living, gets
 * m_5634_(2), and the target's motion is zeroed. Only the owner's UUID is saved under "Owner"; the
 * live reference is looked up again by m_19749_.
 */
package cybetro.hadean.breathe.entity.misc;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.ModEntity;
import cybetro.lib.animation.CybetroAnimatable;
import cybetro.lib.animation.CybetroAnimation;

public class EmberSpikeEntity extends Entity implements CybetroAnimatable, TraceableEntity {
	/**
	 * The UUID is what gets saved; cachedOwner only spares repeated lookups and is rebuilt from
	 * it.
	 */
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;

	private final List<CybetroAnimation> animations = new ArrayList<>();
	public final CybetroAnimation spikeAnimation = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "ember_spike_spike"));

	public final float randomYRot;

	public EmberSpikeEntity(EntityType<? extends Entity> type, Level level) {
		super(type, level);
		// Drawn once per instance and never changed, as f_19796_.m_188501_() scaled by 360; a draw
		// of 0.5 gives 180.
		this.randomYRot = this.f_19796_.m_188501_() * 360.0F;
	}

	public EmberSpikeEntity(Level level, LivingEntity owner) {
		this(ModEntity.EMBER_SPIKE.get(), level);
		this.setOwner(owner);
	}

	@Override
	public boolean m_20069_() {
		return false;
	}

	@Override
	@Nullable
	public Entity m_19749_() {
		// The cached entity is reused only while m_213877_ reports false for it.
		if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
			return this.cachedOwner;
		}

		// The UUID is looked up only on a ServerLevel. Whatever that lookup returns, null
		// included, replaces the cache, so a missing owner is retried on the next call.
		if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel level) {
			this.cachedOwner = level.m_8791_(this.ownerUUID);
			return this.cachedOwner;
		}
		return null;
	}

	/**
	 * A null argument is ignored rather than clearing the owner, so an owner set once cannot be
	 * removed here.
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
			// Clearing the cache stops m_19749_ returning an entity that belongs to the old UUID.
			this.cachedOwner = null;
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// Plays only on count 5, the first count that can hit; pitch is drawn between 0.5 and
		// 0.75.
		if (this.f_19797_ == 5) {
			this.m_5496_(SoundEvents.f_12520_, 1.0F, Mth.m_216267_(this.m_9236_().m_213780_(), 0.5F, 0.75F));
		}

		if (this.f_19797_ >= 5) {
			// The box grows by 0.2 on each horizontal side but not vertically. Nothing records who
			// was hit, so a target that stays inside is tried on every call from 5 to 30.
			for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2, 0, 0.2))) {
				// The damage amount is 10, and the source names the owner only if it is a
				// LivingEntity.
				if (target != this.m_19749_() && this.m_19749_() != null && !this.m_19749_().m_7307_(target) && target.m_6469_(this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity entity ? entity : null), 10)) {
					if (this.m_19749_() instanceof LivingEntity entity) {
						entity.m_5634_(2);
					}
					// Only raises the value: 20 becomes 60, while 100 stays 100.
					target.m_7311_(Math.max(target.m_20094_(), 60));
					target.m_20256_(Vec3.f_82478_);
					target.f_19864_ = true;
				}
			}
		}

		if (this.f_19797_ >= 30) {
			this.m_146870_();
		}
	}

	@Override
	protected void m_8097_() {}

	@Override
	public List<CybetroAnimation> getAnimations() {
		return this.animations;
	}
}
