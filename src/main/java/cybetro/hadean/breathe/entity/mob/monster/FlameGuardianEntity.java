/*
 * Defines a skill-driven monster with the same dormancy pattern of a synced flag, a looping
 * dormancy animation and a 20-call awakening countdown, but it wakes only when a player interacts
 * with it. Interaction sets isAwakening, switches animations and plays a sound, and the per-call
 * update then counts awakeningTick to 20 and clears the flag. The flag also blocks damage, drives
 * m_8028_ and m_6094_ and feeds the FreezeGoal. Its death timeline is shorter, each footstep sends
 * a camera shake, and m_6518_ fills the main hand. A second synced key holds a vector seeded to
 * zero.
 */
package cybetro.hadean.breathe.entity.mob.monster;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian.HeavyAttackSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian.LaserSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian.StepSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian.SweepSkill;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.AbstractSkillEntity;
import cybetro.lib.entity.mob.ISkillEntity;
import cybetro.lib.entity.mob.ai.CybetroPathNavigateGround;
import cybetro.lib.entity.mob.ai.goal.FreezeGoal;
import cybetro.lib.entity.mob.ai.goal.LookAtTargetGoal;
import cybetro.lib.entity.mob.ai.goal.MoveToTargetGoal;
import cybetro.lib.entity.mob.ai.skill.SkillManager;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.MiscUtil;

public class FlameGuardianEntity extends AbstractSkillEntity {

    /**
     * Registered per instance; shouldPlayAnimation compares against death by reference, and the
     * dormancy code uses dormancy and awakening by identity.
     */
    public final CybetroAnimation idle = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_idle"));
    public final CybetroAnimation dormancy = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_dormancy"));
    public final CybetroAnimation awakening = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_awakening"));
    public final CybetroAnimation heavyAttack = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_attack"));
    public final CybetroAnimation sweep = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_sweep"));
    public final CybetroAnimation step = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_step"));
    public final CybetroAnimation laser = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_laser"));
    public final CybetroAnimation death = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_death"));

    /**
     * Lists the same four skills, in the same order, as getSkillPool; both must change together.
     */
    private final SkillManager<FlameGuardianEntity> skillManager = new SkillManager<>(this, List.of(
            new HeavyAttackSkill(),
            new SweepSkill(),
            new StepSkill(),
            new LaserSkill()
    ));

    /**
     * Synced boolean key for this class; isDormancy and setDormancy use it through f_19804_.
     */
    public static final EntityDataAccessor<Boolean> IS_DORMANCY = SynchedEntityData.m_135353_(FlameGuardianEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Synced vector key registered alongside the dormancy flag and seeded to a zero vector in
     * m_8097_.
     */
    public static final EntityDataAccessor<Vector3f> LASER_DIR = SynchedEntityData.m_135353_(FlameGuardianEntity.class, EntityDataSerializers.f_268676_);
    /**
     * Advances only while isAwakening is true and resets on reaching 20; neither field is saved,
     * so a reload during waking leaves the entity dormant and waiting for a new interaction.
     */
    public int awakeningTick = 0;
    public boolean isAwakening = false;

    public FlameGuardianEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Per-path-type values: 0 for rails and both fire types, 8 for lava.
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on the Monster builder so inherited attributes stay, with six values set on top.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 120.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 256)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22281_, 7.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both keys must be defined here before any get or set; the flag starts false, so new
        // entities are awake.
        this.f_19804_.m_135372_(IS_DORMANCY, false);
        // A fresh Vector3f is (0, 0, 0).
        this.f_19804_.m_135372_(LASER_DIR, new Vector3f());
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Only the flag is stored; the awakening counter and the vector are not.
        compound.m_128379_("Dormancy", this.isDormancy());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Without the key, the seeded false stays in place.
        if (compound.m_128441_("Dormancy")) {
            this.setDormancy(compound.m_128471_("Dormancy"));
        }
    }

    @Override
    public void m_8119_() {
        // The parent update runs first; unlike proximity waking, nothing in this method starts the
        // wake-up.
        super.m_8119_();
    /// 待机时以及苏醒前状态时，播放运动动画
        if (isDormancy()) {
            // The dormancy animation is resent with code 1 on every call until isAwakening is set,
            // after which the awakening animation sent at interaction plays.
            if (!isAwakening) {
                MiscUtil.sendAnimationPacket(this, 1, dormancy.getId());
            }
        } else {
            playAnimationIfStopped(this, idle);
        }

        // Example: interaction at call N sets isAwakening; calls N+1 through N+20 count 1 to 20,
        // and on N+20 the flag is cleared and both fields reset.
        if (isAwakening) {
            awakeningTick++;
        }

        // The counter only grows while awakening, so this branch is reached only at the end of a
        // countdown.
        if (awakeningTick >= 20) {
            this.setDormancy(false);
            isAwakening = false;
            awakeningTick = 0;
        }
    }

    @Override
    protected @NotNull InteractionResult m_6071_(@NotNull Player player, @NotNull InteractionHand hand) {
    /// 玩家交互时苏醒
        if (this.isDormancy() && !isAwakening) {
            isAwakening = true;
            // Code 2 for dormancy goes out before code 0 for awakening, then a sound marks the
            // start.
            MiscUtil.sendAnimationPacket(this, 2, dormancy.getId());
            MiscUtil.sendAnimationPacket(this, 0, awakening.getId());
            this.m_216990_(SoundEvents.f_11880_);
        }
        // The parent's result is returned in every case, whether or not waking began.
        return super.m_6071_(player, hand);
    }

    @Override
    protected boolean m_8028_() {
        // False while dormant, true once awake.
        return !this.isDormancy();
    }

    @Override
    protected @NotNull SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return SoundEvents.f_12008_;
    }

    @Override
    protected @NotNull SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    @Override
    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState state) {
        super.m_7355_(pos, state);
        // On each footstep: parent logic, then a sound at 0.5 whose third argument comes from the
        // random source with bounds 0.7 and 0.9, then a camera-shake packet with radius argument
        // 32.
        this.m_5496_(SoundEvents.f_12009_, 0.5f, Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
        CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0D, 1.0F, 5);
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
    /// 带有该标签的伤害总是生效
        if (source.m_269533_(DamageTypeTags.f_268738_)) return super.m_6469_(source, amount);

    /// 带有该标签的伤害，则不受伤
        if (source.m_269533_(DamageTypeTags.f_268745_)) return false;

        // Placed after both tag checks, so only the first tag lets damage through dormancy.
        if (isDormancy()) return false;

        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_6153_() {
        // Called every dying call: keeps the death animation playing and clears skill state each
        // time so no skill resumes, then advances f_20919_.
        playAnimationIfStopped(this, death);
        this.setUsingSkill(false);
        this.setSkillTick(0);

        ++this.f_20919_;

        if (f_20919_ == 1) {
            // On the first call, stops each animation shouldPlayAnimation refuses; death stays
            // because of the override below.
            for (CybetroAnimation animation : getAnimations()) {
                if (!shouldPlayAnimation(this, animation)) {
                    stopAnimation(this, animation);
                }
            }
        }

        if (f_20919_ == 25) {
            // The only effect in the middle of this timeline is one camera-shake packet at 25.
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0D, 2.0F, 5);
        }

        // >= lets removal retry on later calls if the checks fail at exactly 50; the m_213877_
        // check stops it from repeating after removal.
        if (this.f_20919_ >= 50 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            // Event byte 60 is sent before the entity is removed with reason KILLED.
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Always false, whatever the distance.
        return false;
    }

    @Override
    public boolean m_6094_() {
        // Parent result combined with the flag, so dormant entities answer false.
        return super.m_6094_() && !isDormancy();
    }

    @Override
    protected void m_8099_() {
        // FreezeGoal reads isDormancy through the method reference each time it checks, so
        // clearing the flag releases it without rebuilding goals.
        this.f_21345_.m_25352_(0, new FreezeGoal(this, this::isDormancy));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(3, new MoveToTargetGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Hurt-by targeting is listed ahead of the nearest-player search.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public List<Integer> getSkillPool() {
        // Must match the skill list in skillManager.
        return List.of(HeavyAttackSkill.ID, SweepSkill.ID, StepSkill.ID, LaserSkill.ID);
    }

    @Override
    public SkillManager<? extends ISkillEntity> getSkillManager() {
        return this.skillManager;
    }

    @Override
    public boolean shouldPlayAnimation(Entity entity, CybetroAnimation animation) {
        // Identity check with death; without it the first death step could stop the death
        // animation.
        if (animation == death)
            return true;
        return super.shouldPlayAnimation(entity, animation);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Fills the main hand on every spawn through this path. The spawnData from the parent call
        // is returned.
        spawnData = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        // The stack comes from ModItem's registry object via m_7968_ and is applied after the
        // parent call, whatever the spawn reason.
        this.m_21008_(InteractionHand.MAIN_HAND, ModItem.GUARDIAN_GREATSWORD.get().m_7968_());
        return spawnData;
    }

    @Override
    protected @NotNull PathNavigation m_6037_(@NotNull Level level) {
        // Uses CybetroPathNavigateGround in place of the inherited navigation.
        return new CybetroPathNavigateGround(this, level);
    }

    public boolean isDormancy() {
        return this.f_19804_.m_135370_(IS_DORMANCY);
    }

    public void setDormancy(boolean dormancy) {
        // Written by the countdown and by m_7378_; m_6071_ and the update read it to decide
        // whether waking can start.
        this.f_19804_.m_135381_(IS_DORMANCY, dormancy);
    }

}
