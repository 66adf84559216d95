// Stand-in for Minecraft's Mob: goal selectors, navigation and controls, target, spawning and melee attack.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import org.jetbrains.annotations.Nullable;

/**
 * Runs a mob's goals, navigation and controls on each server AI step, a slice of Minecraft's Mob
 * without its equipment, leash or loot handling.
 */
public abstract class Mob extends LivingEntity implements Targeting {
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    @Nullable
    private LivingEntity target;
    private boolean noAi;
    private int ambientSoundTime;

    /** lookControl */
    protected LookControl f_21365_;
    /** moveControl */
    protected MoveControl f_21342_;
    /** jumpControl */
    protected JumpControl f_21343_;
    /** navigation */
    protected PathNavigation f_21344_;
    /** goalSelector */
    public final GoalSelector f_21345_;
    /** targetSelector */
    public final GoalSelector f_21346_;
    /** xpReward */
    protected int f_21364_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21343_ = new JumpControl(this);
        this.f_21344_ = this.m_6037_(level);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** getNavigation */
    public PathNavigation m_21573_() {
        return this.f_21344_;
    }

    /** getLookControl */
    public LookControl m_21563_() {
        return this.f_21365_;
    }

    /** getMoveControl */
    public MoveControl m_21566_() {
        return this.f_21342_;
    }

    /** getJumpControl */
    public JumpControl m_21569_() {
        return this.f_21343_;
    }

    /** setPathfindingMalus */
    public void m_21441_(BlockPathTypes type, float malus) {
        this.pathfindingMalus.put(type, malus);
    }

    /** getTarget */
    @Nullable
    @Override
    public LivingEntity m_5448_() {
        return this.target;
    }

    /** setTarget */
    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    /** isNoAi */
    public boolean m_21525_() {
        return this.noAi;
    }

    /** serverAiStep: target goals, goals, navigation, then the move/look/jump controls */
    @Override
    protected void m_6140_() {
        if (this.noAi) {
            return;
        }
        // Minecraft also refreshes the sensing cache in this step; the stub does not.
        this.f_21346_.m_25373_();
        this.f_21345_.m_25373_();
        this.f_21344_.m_7638_();
        this.m_8024_();
        this.f_21342_.m_8126_();
        this.f_21365_.m_8128_();
        this.f_21343_.m_8124_();
    }

    /** customServerAiStep */
    protected void m_8024_() {
    }

    /** lookAt: turns toward the entity by at most the given angles */
    public void m_21391_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        double dx = entity.m_20185_() - this.m_20185_();
        double dz = entity.m_20189_() - this.m_20189_();
        double dy;
        if (entity instanceof LivingEntity living) {
            dy = living.m_20188_() - this.m_20188_();
        } else {
            dy = (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0D - this.m_20188_();
        }
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float pitch = (float) (-(Math.atan2(dy, horizontal) * (180.0D / Math.PI)));
        this.m_146926_(rotlerp(this.m_146909_(), pitch, maxXRotIncrease));
        this.m_146922_(rotlerp(this.m_146908_(), yaw, maxYRotIncrease));
    }

    private static float rotlerp(float current, float wanted, float maxChange) {
        float diff = wanted - current;
        diff = (float) (diff - Math.floor((diff + 180.0F) / 360.0F) * 360.0F);
        diff = Math.max(-maxChange, Math.min(maxChange, diff));
        return current + diff;
    }

    /** doHurtTarget: attack damage as a mob attack, then knockback by the attack knockback */
    public boolean m_7327_(Entity target) {
        // Damage and knockback come only from attributes here, while Minecraft adds the held
        // item's enchantment bonuses, Fire Aspect burning and shield disabling.
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        AttributeInstance knockbackInstance = this.m_21051_(Attributes.f_22282_);
        float knockback = knockbackInstance == null ? 0.0F : (float) knockbackInstance.m_22135_();
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), damage);
        if (hurt) {
            this.m_21335_(target);
        }
        if (hurt && knockback > 0.0F && target instanceof LivingEntity living) {
            double yaw = this.m_146908_() * (Math.PI / 180.0D);
            living.m_147240_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
            this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
        }
        return hurt;
    }

    /** finalizeSpawn: a random follow-range bonus, as vanilla gives */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        // Minecraft also makes about one in twenty spawned mobs left-handed here; the stub does
        // not.
        AttributeInstance followRange = this.m_21051_(Attributes.f_22277_);
        if (followRange != null) {
            double bonus = (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.11485D;
            followRange.m_22125_(new AttributeModifier(UUID.randomUUID(), "Random spawn bonus", bonus, AttributeModifier.Operation.MULTIPLY_BASE));
        }
        return groupData;
    }

    /** removeWhenFarAway */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    /** shouldDespawnInPeaceful */
    protected boolean m_8028_() {
        return false;
    }

    /** interact: a living mob answers through mobInteract */
    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!this.m_6084_()) {
            return InteractionResult.PASS;
        }
        // Minecraft handles leads, name tags and spawn eggs before mobInteract; the stub skips
        // straight to it.
        InteractionResult result = this.m_6071_(player, hand);
        return result.m_19077_() ? result : super.m_6096_(player, hand);
    }

    /** mobInteract */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** getAmbientSound */
    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    /** resetAmbientSoundTime */
    protected void m_21551_() {
        // Minecraft negates an overridable ambient sound interval, 80 by default; the stub fixes
        // it at 80.
        this.ambientSoundTime = -80;
    }

    @Override
    protected void m_6677_(DamageSource source) {
        this.m_21551_();
        super.m_6677_(source);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.m_6084_() && this.f_19796_.m_188503_(1000) < this.ambientSoundTime++) {
            this.m_21551_();
            SoundEvent sound = this.m_7515_();
            if (sound != null) {
                this.m_5496_(sound, this.m_6121_(), this.m_6100_());
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Minecraft saves equipment, leash, persistence and more here; the stub writes only NoAI,
        // and only when set.
        super.m_7380_(tag);
        if (this.noAi) {
            tag.m_128379_("NoAI", true);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.noAi = tag.m_128471_("NoAI");
    }
}
