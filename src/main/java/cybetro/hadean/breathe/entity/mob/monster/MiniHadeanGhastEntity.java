/*
 * Defines a flying hostile mob that can be bound to an owner, attacks the owner's target when it
 * has one, shoots HadeanFireballEntity projectiles and removes itself once f_19797_ reaches 300.
 * m_8099_ wires two goals together: GhastLookGoal turns the body, and GhastShootFireballGoal
 * counts a charge and fires. The shoot goal also writes the synced IS_CHARGING flag.
 * GhastMoveControl turns MOVE_TO requests into small velocity pushes, but only after it checks
 * that the straight path is free. The owner is kept twice, as a UUID that is saved under "Owner"
 * and as an entity cache that m_19749_ fills again on the server when it is empty or stale.
 */
package cybetro.hadean.breathe.entity.mob.monster;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.entity.projectile.HadeanFireballEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.lib.animation.CybetroAnimatable;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.util.VecUtil;

public class MiniHadeanGhastEntity extends FlyingMob implements Enemy, TraceableEntity, CybetroAnimatable {
	private final List<CybetroAnimation> animations = new ArrayList<>();
	/**
	 * Synced flag that starts false in m_8097_; the shoot goal sets it true only while chargeTime
	 * is above 10, so from 11 to 20.
	 */
	private static final EntityDataAccessor<Boolean> IS_CHARGING = SynchedEntityData.m_135353_(MiniHadeanGhastEntity.class, EntityDataSerializers.f_135035_);
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;
	/**
	 * Registered against this instance and replayed in m_8119_ whenever it has stopped.
	 */
	public final CybetroAnimation idleAnimation = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "mini_hadean_ghast_idle"));

	public MiniHadeanGhastEntity(EntityType<? extends FlyingMob> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		this.f_21364_ = 5;
		// Swaps in GhastMoveControl so movement requests become the burst pushes and path checks
		// described in that class.
		this.f_21342_ = new GhastMoveControl(this);
	}
	/**
	 * Constructor for owned spawns, which uses the registered type and records the owner through
	 * setOwner.
	 */
	public MiniHadeanGhastEntity(Level pLevel, LivingEntity pOwner) {
		this(ModEntity.MINI_HADEAN_GHAST.get(), pLevel);
		this.setOwner(pOwner);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 10.0D)
				.m_22268_(Attributes.f_22277_, 64.0D);
	}
	@NotNull
	public SoundSource m_5720_() {
		return SoundSource.HOSTILE;
	}
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11919_;
	}
	protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
		return SoundEvents.f_11921_;
	}
	protected SoundEvent m_5592_() {
		return SoundEvents.f_11920_;
	}
	public float m_6100_() {
		return 1.5F;
	}
	protected boolean m_8028_() {
		return true;
	}
	protected float m_6431_(@NotNull Pose pPose, @NotNull EntityDimensions pSize) {
		return 0.75F;
	}
	/**
	 * Both goals go into f_21345_, with look at priority 0 and shooting at priority 1; the Player
	 * targeting goal only feeds f_21346_, and m_5448_ below can override its choice with the
	 * owner's target.
	 */
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new MiniHadeanGhastEntity.GhastLookGoal(this));
		this.f_21345_.m_25352_(1, new MiniHadeanGhastEntity.GhastShootFireballGoal(this));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(IS_CHARGING, false);
	}
	/**
	 * The super call runs first, then the idle animation is kept looping, and removal at f_19797_
	 * >= 300 gives every ghast the same fixed lifetime whether or not it is owned.
	 */
	public void m_8119_() {
		super.m_8119_();
		playAnimationIfStopped(this, this.idleAnimation);
		if (this.f_19797_ >= 300) {
			this.m_146870_();
		}
	}
	/**
	 * The owner always counts as allied, and an owned ghast hands every other check to the owner's
	 * m_7307_, so it spares whatever the owner spares; only an unowned ghast uses the default
	 * rule.
	 */
	public boolean m_7307_(@NotNull Entity pEntity) {
		if (pEntity == this.m_19749_()) {
			return true;
		} else if (this.m_19749_() != null) {
			return this.m_19749_().m_7307_(pEntity);
		} else {
			return super.m_7307_(pEntity);
		}
	}
	@Nullable
	public Entity m_19749_() {
		if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
			return this.cachedOwner;
		} else if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel level) {
			this.cachedOwner = level.m_8791_(this.ownerUUID);
			return this.cachedOwner;
		} else {
			return null;
		}
	}
	/**
	 * A null argument is ignored, so an owner that is already set can't be cleared this way.
	 */
	public void setOwner(@Nullable Entity pOwner) {
		if (pOwner != null) {
			this.ownerUUID = pOwner.m_20148_();
			this.cachedOwner = pOwner;
		}
	}
	public void m_7380_(@NotNull CompoundTag pCompound) {
		super.m_7380_(pCompound);
		if (this.ownerUUID != null) {
			pCompound.m_128362_("Owner", this.ownerUUID);
		}
	}
	public void m_7378_(@NotNull CompoundTag pCompound) {
		super.m_7378_(pCompound);
		if (pCompound.m_128403_("Owner")) {
			this.ownerUUID = pCompound.m_128342_("Owner");
			// The cache is dropped so the next m_19749_ resolves the UUID just read instead of
			// keeping an older entity.
			this.cachedOwner = null;
		}
	}
	@Nullable
	public LivingEntity m_5448_() {
		Entity entity = this.m_19749_();
		if (entity instanceof Targeting targeting) {
			if (targeting.m_5448_() != null)
				return targeting.m_5448_();
		}
		return super.m_5448_();
	}
	public List<CybetroAnimation> getAnimations() {
		return this.animations;
	}
	public boolean isCharging() {
		return this.f_19804_.m_135370_(IS_CHARGING);
	}
	public void setCharging(boolean pCharging) {
		this.f_19804_.m_135381_(IS_CHARGING, pCharging);
	}

	static class GhastLookGoal extends Goal {
		private final MiniHadeanGhastEntity ghast;

		public GhastLookGoal(MiniHadeanGhastEntity pGhast) {
			this.ghast = pGhast;
			// Claims only the LOOK flag, so it can run next to the shoot goal, which sets no flags
			// here.
			this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
		}

		public boolean m_8036_() {
			return true;
		}
		public boolean m_183429_() {
			return true;
		}
		public void m_8037_() {
			super.m_8037_();
			// With a target, the ghast looks at it with both limits at 360, so it can turn fully
			// in one step. Without a target, the yaw comes from the horizontal velocity converted
			// to degrees by 180/π, and f_20883_ is set to match.
			if (this.ghast.m_5448_() != null) {
				this.ghast.m_21563_().m_24960_(this.ghast.m_5448_(), 360.0F, 360.0F);
			} else {
				Vec3 vec3 = this.ghast.m_20184_();
				this.ghast.m_146922_(-((float) Mth.m_14136_(vec3.f_82479_, vec3.f_82481_)) * (180F / (float) Math.PI));
				this.ghast.f_20883_ = this.ghast.m_146908_();
			}
		}
	}
	static class GhastShootFireballGoal extends Goal {
		private final MiniHadeanGhastEntity ghast;
		/**
		 * Charge counter. It goes up by one per m_8037_ call in range and in sight, fires at 20,
		 * and is then set to -40, so shots come 60 calls apart: from -40 back up to 20.
		 */
		public int chargeTime;

		public GhastShootFireballGoal(MiniHadeanGhastEntity pGhast) {
			this.ghast = pGhast;
		}
		public boolean m_8036_() {
			return this.ghast.m_5448_() != null;
		}
		public void m_8056_() {
			this.chargeTime = 0;
		}
		public void m_8041_() {
			// Clears the flag when the goal stops, because m_8037_ is the only other place that
			// writes it.
			this.ghast.setCharging(false);
		}
		public boolean m_183429_() {
			return true;
		}
		public void m_8037_() {
			LivingEntity target = this.ghast.m_5448_();
			if (target != null) {
				double dist = 64.0D;
				// Compares squared distance against 64*64 = 4096 instead of taking a square root,
				// and also requires the m_142582_ check on the target.
				if (target.m_20280_(this.ghast) < dist*dist && this.ghast.m_142582_(target)) {
					Level level = this.ghast.m_9236_();
					++this.chargeTime;
					if (this.chargeTime == 10 && !this.ghast.m_20067_()) {
						this.ghast.m_5496_(SoundEvents.f_11924_, this.ghast.m_6121_(), this.ghast.m_6100_());
					}
					if (this.chargeTime == 20) {
						// The muzzle point is the position raised by a quarter of the height, then
						// moved 0.25 forward along f_20885_.
						Vec3 vec3 = VecUtil.offsetForward(this.ghast.m_20182_().m_82520_(0.0D, this.ghast.m_20206_() * 0.25D, 0.0D), 0.0F, this.ghast.f_20885_, 0.25F);
						if (!this.ghast.m_20067_()) {
							level.m_5898_(null, 1016, this.ghast.m_20183_(), 0);
						}
						HadeanFireballEntity fireballEntity = new HadeanFireballEntity(this.ghast, this.ghast.m_9236_());
						fireballEntity.m_146884_(vec3);
						// The aim goes from the muzzle to the target's mid-height and is
						// normalized to a unit vector before being passed with 1.0f and 0.0f.
						Vec3 targetDirr = target.m_20182_().m_82520_(0.0D, target.m_20206_() / 2.0D, 0.0D).m_82546_(vec3);
						targetDirr = targetDirr.m_82541_();
						fireballEntity.m_6686_(targetDirr.f_82479_, targetDirr.f_82480_, targetDirr.f_82481_, 1.0f, 0.0f);
						this.ghast.m_9236_().m_7967_(fireballEntity);
						this.chargeTime = -40;
					}
				} else if (this.chargeTime > 0) {
					--this.chargeTime;
				}

				this.ghast.setCharging(this.chargeTime > 10);
			}
		}
	}
	static class GhastMoveControl extends MoveControl {
		private final MiniHadeanGhastEntity ghast;
		/**
		 * Ticks left before the next push; the post-decrement means a push happens when it was 0
		 * or below before this call.
		 */
		private int floatDuration;

		public GhastMoveControl(MiniHadeanGhastEntity pGhast) {
			super(pGhast);
			this.ghast = pGhast;
		}

		public void m_8126_() {
			if (this.f_24981_ == Operation.MOVE_TO) {
				if (this.floatDuration-- <= 0) {
					// Adds m_188503_(5) + 2 to the current value, so pushes come in irregular
					// bursts instead of on every call.
					this.floatDuration += this.ghast.m_217043_().m_188503_(5) + 2;
					Vec3 vec3 = new Vec3(this.f_24975_ - this.ghast.m_20185_(), this.f_24976_ - this.ghast.m_20186_(), this.f_24977_ - this.ghast.m_20189_());
					double distance = vec3.m_82553_();
					vec3 = vec3.m_82541_();
					// The length is turned into a whole step count by Mth.m_14165_, and the vector
					// is now unit length. On success, 0.1 of it is added to the velocity; if the
					// path is blocked, the operation becomes WAIT so later calls stop pushing.
					if (this.canReach(vec3, Mth.m_14165_(distance))) {
						this.ghast.m_20256_(this.ghast.m_20184_().m_82549_(vec3.m_82490_(0.1D)));
					} else {
						this.f_24981_ = Operation.WAIT;
					}
				}
			}
		}

		/**
		 * Moves the bounding box one unit step along pMove for each of ticks - 1 steps and fails
		 * at the first box m_45756_ rejects. For example, ticks 4 checks boxes 1, 2 and 3 units
		 * ahead, and ticks of 1 or less checks nothing and returns true.
		 */
		private boolean canReach(Vec3 pMove, int ticks) {
			AABB aABB = this.ghast.m_20191_();

			for (int i = 1; i < ticks; ++i) {
				aABB = aABB.m_82383_(pMove);
				if (!this.ghast.m_9236_().m_45756_(this.ghast, aABB)) {
					return false;
				}
			}

			return true;
		}
	}
}
