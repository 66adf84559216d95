// Stand-in for Minecraft's Entity: level, position, motion, rotation, synced data, fire, removal and the NBT hooks.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid;
    private Vec3 position = Vec3.f_82478_;
    private double xo;
    private double yo;
    private double zo;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB bb;
    private final EntityDimensions dimensions;
    private boolean onGround;
    private float walkDist;
    private float nextStep = 1.0F;
    @Nullable
    private RemovalReason removalReason;
    private int remainingFireTicks = -1;
    private boolean noGravity;
    private boolean silent;
    private boolean invulnerable;
    private boolean glowingTag;
    @Nullable
    private Component customName;

    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** tickCount: the level adds 1 before each tick, like vanilla's tickNonPassenger */
    public int f_19797_;
    /** yRotO, xRotO: last tick's rotation */
    public float f_19859_;
    public float f_19860_;
    /** invulnerableTime: hurt frames left (counted down by LivingEntity) */
    public int f_19802_;
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** hasImpulse */
    public boolean f_19812_;
    /** hurtMarked: motion changed by a hit, to be sent to the client */
    public boolean f_19864_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(this.f_19796_.m_188505_(), this.f_19796_.m_188505_());
        this.dimensions = type.m_20680_();
        this.bb = new AABB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
    }

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    /** level */
    public Level m_9236_() {
        return this.level;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return this.type;
    }

    /** getId: unique per entity in this JVM */
    public int m_19879_() {
        return this.id;
    }

    /** getUUID */
    public UUID m_20148_() {
        return this.uuid;
    }

    /** onSyncedDataUpdated: hook called when a synced value changes */
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    /** handleEntityEvent: hook for the level's broadcastEntityEvent */
    public void m_7822_(byte event) {
    }

    // ---- position and motion ----

    /** getX */
    public final double m_20185_() {
        return this.position.f_82479_;
    }

    /** getY */
    public final double m_20186_() {
        return this.position.f_82480_;
    }

    /** getZ */
    public final double m_20189_() {
        return this.position.f_82481_;
    }

    /** position */
    public final Vec3 m_20182_() {
        return this.position;
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_());
    }

    /** getPosition(partialTick): between last tick's position and this one */
    public final Vec3 m_20318_(float partialTick) {
        return new Vec3(this.xo + (this.m_20185_() - this.xo) * partialTick,
                this.yo + (this.m_20186_() - this.yo) * partialTick,
                this.zo + (this.m_20189_() - this.zo) * partialTick);
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        float w = this.dimensions.f_20377_ / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + this.dimensions.f_20378_, z + w);
    }

    /** setPos(Vec3) */
    public final void m_146884_(Vec3 pos) {
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** moveTo: position and rotation, old position too */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.m_6034_(x, y, z);
        this.xo = x;
        this.yo = y;
        this.zo = z;
        this.m_146922_(yRot);
        this.m_146926_(xRot);
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) {
        this.m_7678_(x, y, z, this.yRot, this.xRot);
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return this.deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    /** setDeltaMovement(x, y, z) */
    public void m_20334_(double x, double y, double z) {
        this.m_20256_(new Vec3(x, y, z));
    }

    /**
     * move: no physics; the entity goes by the given amount, and while falling it lands on top of the
     * first non-air block its feet reach. Walking on the ground plays a step about every block; each
     * move on the ground steps on the block below (Block.stepOn).
     */
    public void m_6478_(MoverType type, Vec3 delta) {
        double x = this.m_20185_() + delta.f_82479_;
        double y = this.m_20186_() + delta.f_82480_;
        double z = this.m_20189_() + delta.f_82481_;
        boolean landed = false;
        if (delta.f_82480_ < 0.0D) {
            int top = (int) Math.floor(this.m_20186_());
            int bottom = (int) Math.floor(y);
            for (int by = top - (this.m_20186_() == top ? 1 : 0); by >= bottom; by--) {
                BlockPos pos = BlockPos.m_274561_(x, by, z);
                if (!this.level.m_8055_(pos).m_60795_()) {
                    y = by + 1.0D;
                    landed = true;
                    break;
                }
            }
        }
        this.m_6034_(x, y, z);
        this.onGround = landed || (delta.f_82480_ == 0.0D && this.onGround);
        if (landed) {
            this.deltaMovement = new Vec3(this.deltaMovement.f_82479_, 0.0D, this.deltaMovement.f_82481_);
        }
        this.walkDist += (float) Math.sqrt(delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_) * 0.6F;
        if (this.onGround && this.walkDist > this.nextStep) {
            this.nextStep = this.walkDist + 1.0F;
            BlockPos below = BlockPos.m_274561_(x, y - 0.2D, z);
            this.m_7355_(below, this.level.m_8055_(below));
        }
        if (this.onGround) {
            // stepOn: the block the entity stands on learns of it on every move while on the ground
            BlockPos on = BlockPos.m_274561_(x, y - 0.2D, z);
            BlockState onState = this.level.m_8055_(on);
            onState.m_60734_().m_141947_(this.level, on, onState, this);
        }
    }

    /** onGround */
    public boolean m_20096_() {
        return this.onGround;
    }

    /** getBoundingBox */
    public final AABB m_20191_() {
        return this.bb;
    }

    /** getBbWidth */
    public float m_20205_() {
        return this.dimensions.f_20377_;
    }

    /** getBbHeight */
    public float m_20206_() {
        return this.dimensions.f_20378_;
    }

    /** getEyeHeight(pose, dimensions) */
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    /** getEyeY */
    public final double m_20188_() {
        return this.m_20186_() + this.m_6380_(Pose.STANDING, this.dimensions);
    }

    /** getEyePosition */
    public final Vec3 m_146892_() {
        return new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
    }

    /** distanceTo */
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(this.m_20280_(other));
    }

    /** distanceToSqr(entity) */
    public double m_20280_(Entity other) {
        return this.m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_());
    }

    /** distanceToSqr(x, y, z) */
    public double m_20275_(double x, double y, double z) {
        double dx = this.m_20185_() - x;
        double dy = this.m_20186_() - y;
        double dz = this.m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- rotation ----

    /** getYRot */
    public float m_146908_() {
        return this.yRot;
    }

    /** setYRot */
    public void m_146922_(float yRot) {
        if (Float.isFinite(yRot)) {
            this.yRot = yRot;
        }
    }

    /** getXRot */
    public float m_146909_() {
        return this.xRot;
    }

    /** setXRot */
    public void m_146926_(float xRot) {
        if (Float.isFinite(xRot)) {
            this.xRot = xRot;
        }
    }

    /** getDirection: the horizontal direction of yRot */
    public Direction m_6350_() {
        return Direction.m_122364_(this.m_146908_());
    }

    /** calculateViewVector(xRot, yRot) */
    protected final Vec3 m_20171_(float xRot, float yRot) {
        double f = xRot * (Math.PI / 180.0D);
        double f1 = -yRot * (Math.PI / 180.0D);
        double f2 = Math.cos(f1);
        double f3 = Math.sin(f1);
        double f4 = Math.cos(f);
        double f5 = Math.sin(f);
        return new Vec3(f3 * f4, -f5, f2 * f4);
    }

    // ---- ticking ----

    /** tick */
    public void m_8119_() {
        this.m_6075_();
    }

    /** baseTick: keeps last tick's position and burns */
    public void m_6075_() {
        this.xo = this.m_20185_();
        this.yo = this.m_20186_();
        this.zo = this.m_20189_();
        this.f_19859_ = this.yRot;
        this.f_19860_ = this.xRot;
        if (!this.level.f_46443_ && this.remainingFireTicks > 0) {
            if (this.m_5825_()) {
                this.m_7311_(Math.max(0, this.remainingFireTicks - 4));
            } else {
                if (this.remainingFireTicks % 20 == 0) {
                    this.m_6469_(this.m_269291_().m_269549_(), 1.0F);
                }
                this.m_7311_(this.remainingFireTicks - 1);
            }
        }
    }

    // ---- fire, gravity, flags ----

    /** setRemainingFireTicks */
    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    /** getRemainingFireTicks */
    public int m_20094_() {
        return this.remainingFireTicks;
    }

    /** fireImmune: from the entity type */
    public boolean m_5825_() {
        return this.type.m_20672_();
    }

    /** isNoGravity */
    public boolean m_20068_() {
        return this.noGravity;
    }

    /** setNoGravity */
    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** isSilent */
    public boolean m_20067_() {
        return this.silent;
    }

    /** isInWater: there are no fluids here, so never */
    public boolean m_20069_() {
        return false;
    }

    /** isInLava: there are no fluids here, so never */
    public boolean m_20077_() {
        return false;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return false;
    }

    /** isInvulnerable */
    public boolean m_20147_() {
        return this.invulnerable;
    }

    /** setInvulnerable */
    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /** setGlowingTag */
    public void m_146915_(boolean glowing) {
        this.glowingTag = glowing;
    }

    /** isPushable */
    public boolean m_6094_() {
        return false;
    }

    /** isAlliedTo: there are no teams here, so nobody is an ally */
    public boolean m_7307_(Entity other) {
        return false;
    }

    // ---- damage ----

    /** damageSources */
    public DamageSources m_269291_() {
        return this.level.m_269111_();
    }

    /** isInvulnerableTo: removed, invulnerable (unless the damage bypasses it), or fire on a fire-immune entity */
    public boolean m_6673_(DamageSource source) {
        return this.m_213877_() || this.invulnerable && !source.m_269533_(DamageTypeTags.f_268738_)
                || source.m_269533_(DamageTypeTags.f_268745_) && this.m_5825_();
    }

    /** hurt: a plain entity only notes that it was hit */
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        }
        this.f_19864_ = true;
        return false;
    }

    // ---- removal ----

    /** isAlive */
    public boolean m_6084_() {
        return !this.m_213877_();
    }

    /** isRemoved */
    public boolean m_213877_() {
        return this.removalReason != null;
    }

    /** remove: the level drops removed entities */
    public void m_142687_(RemovalReason reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
    }

    /** discard */
    public void m_146870_() {
        this.m_142687_(RemovalReason.DISCARDED);
    }

    // ---- names, sounds, tracking hooks ----

    /** getName: the custom name, or the type's name */
    public Component m_7755_() {
        return this.customName != null ? this.customName : this.type.m_20676_();
    }

    /** getDisplayName */
    public Component m_5446_() {
        return this.m_7755_();
    }

    /** getCustomName */
    @Nullable
    public Component m_7770_() {
        return this.customName;
    }

    /** setCustomName */
    public void m_6593_(@Nullable Component name) {
        this.customName = name;
    }

    /** getSoundSource */
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /** playSound: through the level, unless silent */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!this.m_20067_()) {
            this.level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, this.m_5720_(), volume, pitch);
        }
    }

    /** playSound(sound) */
    public void m_216990_(SoundEvent sound) {
        if (!this.m_20067_()) {
            this.m_5496_(sound, 1.0F, 1.0F);
        }
    }

    /** playStepSound: called about every block walked on the ground; the block's own step sound is cosmetic and left out */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return this.f_19796_;
    }

    /** interact: what a player's use on this entity does; nothing for a plain entity */
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** stopSeenByPlayer: hook, called when a player stops tracking this entity */
    public void m_6452_(ServerPlayer player) {
    }

    /** startSeenByPlayer: hook, called when a player starts tracking this entity */
    public void m_6457_(ServerPlayer player) {
    }

    // ---- saving ----

    /** saveWithoutId */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("PosX", this.m_20185_());
        tag.m_128347_("PosY", this.m_20186_());
        tag.m_128347_("PosZ", this.m_20189_());
        tag.m_128347_("MotionX", this.deltaMovement.f_82479_);
        tag.m_128347_("MotionY", this.deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", this.deltaMovement.f_82481_);
        tag.m_128350_("YRot", this.yRot);
        tag.m_128350_("XRot", this.xRot);
        tag.m_128376_("Fire", (short) this.remainingFireTicks);
        tag.m_128379_("OnGround", this.onGround);
        tag.m_128379_("Invulnerable", this.invulnerable);
        tag.m_128362_("UUID", this.uuid);
        if (this.noGravity) {
            tag.m_128379_("NoGravity", true);
        }
        if (this.silent) {
            tag.m_128379_("Silent", true);
        }
        if (this.glowingTag) {
            tag.m_128379_("Glowing", true);
        }
        this.m_7380_(tag);
        return tag;
    }

    /** load */
    public void m_20258_(CompoundTag tag) {
        this.m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        this.m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        this.remainingFireTicks = tag.m_128448_("Fire");
        this.onGround = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) {
            this.uuid = tag.m_128342_("UUID");
        }
        this.noGravity = tag.m_128471_("NoGravity");
        this.silent = tag.m_128471_("Silent");
        this.glowingTag = tag.m_128471_("Glowing");
        this.m_7378_(tag);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[" + this.m_7755_().getString() + "/" + this.id
                + ", x=" + this.m_20185_() + ", y=" + this.m_20186_() + ", z=" + this.m_20189_() + "]";
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
