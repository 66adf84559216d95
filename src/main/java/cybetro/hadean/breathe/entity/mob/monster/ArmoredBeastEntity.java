/*
 * Defines a skill-driven monster that starts from a synced dormancy flag, loops a dormancy
 * animation while the flag is set, and wakes when a player is found near it. Waking is a two-stage
 * handshake inside the per-call update: the proximity check sets isAwakening and switches
 * animations, then awakeningTick counts 20 further calls before the flag is cleared. The same flag
 * blocks damage, drives m_8028_ and m_6094_ and feeds the FreezeGoal, so everything keyed on it
 * changes together when setDormancy runs. Death is a fixed timeline driven by the inherited
 * counter f_20919_. The five skills live in the SkillManager, with a matching ID pool.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast.ClapSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast.RoarSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast.ShootSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast.SprintSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast.StepSkill;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.AbstractSkillEntity;
import cybetro.lib.entity.mob.ISkillEntity;
import cybetro.lib.entity.mob.ai.CybetroPathNavigateGround;
import cybetro.lib.entity.mob.ai.goal.FreezeGoal;
import cybetro.lib.entity.mob.ai.goal.LookAtTargetGoal;
import cybetro.lib.entity.mob.ai.goal.MoveToTargetGoal;
import cybetro.lib.entity.mob.ai.skill.SkillManager;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.MiscUtil;

public class ArmoredBeastEntity extends AbstractSkillEntity {

    /**
     * Each animation is registered against this instance at construction; the update, death and
     * awakening code use these fields by identity, and shouldPlayAnimation compares against death
     * with ==.
     */
    public final CybetroAnimation idle = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_idle"));
    public final CybetroAnimation clap = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_clap"));
    public final CybetroAnimation roar = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_roar"));
    public final CybetroAnimation step = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_step"));
    public final CybetroAnimation sprint = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_sprint"));
    public final CybetroAnimation shoot = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_shoot"));
    public final CybetroAnimation dormancy = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_dormancy"));
    public final CybetroAnimation awakening = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_awakening"));
    public final CybetroAnimation death = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_death"));

    /**
     * Holds the same five skills, in the same order, as the IDs returned by getSkillPool, so
     * adding or removing a skill means changing both lists.
     */
    private final SkillManager<ArmoredBeastEntity> skillManager = new SkillManager<>(this, List.of(
            new ClapSkill(), new RoarSkill(), new StepSkill(), new SprintSkill(), new ShootSkill()
    ));

    /**
     * Synced boolean key registered for this class; isDormancy and setDormancy read and write it
     * through f_19804_, so every check in this class sees one shared flag.
     */
    public static final EntityDataAccessor<Boolean> IS_DORMANCY = SynchedEntityData.m_135353_(ArmoredBeastEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counts update calls since waking began; it only advances while isAwakening is true and is
     * reset to 0 on reaching 20. Neither it nor isAwakening is written by m_7380_, so a reload
     * mid-waking returns to plain dormancy and can be woken again.
     */
    public int awakeningTick = 0;
    public boolean isAwakening = false;

    public ArmoredBeastEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Assigns per-path-type values: 0 for rails and both fire types, 8 for lava.
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster builder so inherited attributes remain, then sets six values on
        // top.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 150.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 256)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22284_, 15.0D)
                .m_22268_(Attributes.f_22281_, 7.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Seeds the flag as false, so an entity is awake unless setDormancy or saved data turns
        // dormancy on.
        this.f_19804_.m_135372_(IS_DORMANCY, false);
    }

    @Override
    public void m_8119_() {
        // The parent update runs first, then the dormancy animation, the waking countdown and the
        // proximity check, in that order.
        super.m_8119_();

    /// 待机时以及苏醒前状态时，播放运动动画
        if (isDormancy()) {
            // While waiting, the dormancy animation is resent with code 1 on every call; once
            // isAwakening is set this stops, leaving the awakening animation sent at wake-up to
            // play.
            if (!isAwakening) {
                MiscUtil.sendAnimationPacket(this, 1, dormancy.getId());
            }
        } else {
            playAnimationIfStopped(this, idle);
        }

        // Example: the wake-up call sets isAwakening after this step, so counting starts on the
        // next call; on the 20th call after wake-up the counter reaches 20 and the block below
        // clears dormancy in that same call.
        if (isAwakening) {
            awakeningTick++;
        }

        if (awakeningTick >= 20) {
            this.setDormancy(false);
            isAwakening = false;
            awakeningTick = 0;
        }

    /// 如果有玩家靠近，则苏醒
        List<Player> players = this.m_9236_().m_6443_(Player.class, this.m_20191_().m_82400_(10.0D), EntitySelector.f_20406_);
        if (!players.isEmpty()) {
            // Only the first listed player is tested; if it fails the m_6084_ check, no other
            // nearby player can start waking on this call.
            Player player = players.get(0);
            // The !isAwakening guard keeps the 20-call countdown from being restarted or the
            // animation switch resent while players stay nearby.
            if (this.isDormancy() && !isAwakening && player != null && player.m_6084_()) {
                isAwakening = true;
                // Code 2 for dormancy is sent before code 0 for awakening, and both go out before
                // the countdown begins.
                MiscUtil.sendAnimationPacket(this, 2, dormancy.getId());
                MiscUtil.sendAnimationPacket(this, 0, awakening.getId());
            }
        }
    }

    @Override
    protected boolean m_8028_() {
        // The answer follows the flag: false while dormant, true once awake.
        return !this.isDormancy();
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Only the dormancy flag is persisted, under the key Dormancy.
        compound.m_128379_("Dormancy", this.isDormancy());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // The key check leaves tags without Dormancy at the seeded false instead of forcing a
        // value.
        if (compound.m_128441_("Dormancy")) {
            this.setDormancy(compound.m_128471_("Dormancy"));
        }
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
    /// 带有该标签的伤害总是生效
        if (source.m_269533_(DamageTypeTags.f_268738_)) return super.m_6469_(source, amount);

    /// 带有该标签的伤害或处于休眠状态时，则不受伤
        if (source.m_269533_(DamageTypeTags.f_268745_) || isDormancy()) return false;

        // Reached only by awake entities taking damage with neither tag.
        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_6153_() {
        // Runs on every call while dying: the death animation is kept playing and skill state is
        // cleared each time so no skill resumes, then f_20919_ advances a fixed timeline.
        playAnimationIfStopped(this, death);
        this.setUsingSkill(false);
        this.setSkillTick(0);

        ++this.f_20919_;

        if (f_20919_ == 1) {
            // On the first call, stops every animation that shouldPlayAnimation refuses; death is
            // exempted by the override below, so it keeps playing.
            for (CybetroAnimation animation : getAnimations()) {
                if (!shouldPlayAnimation(this, animation)) {
                    stopAnimation(this, animation);
                }
            }
        }

        if (f_20919_ == 10) {
            // At 10 a sound with 1.0 and 0.5, at 40 a second sound, at 44 a camera-shake packet
            // and a ripple particle at the entity's position.
            m_5496_(SoundEvents.f_12356_, 1.0f, 0.5f);
        }

        if (f_20919_ == 40) {
            m_216990_(SoundEvents.f_12359_);
        }

        if (f_20919_ == 44) {
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0D, 4.0F, 5);
            m_9236_().m_7106_(new HorizontalRippleParticleOptions(8.0F, 10), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
        }

        // Uses >= rather than ==, so removal still happens on a later call if the level or
        // m_213877_ check blocked it at 60; the m_213877_ check keeps it from running twice.
        if (this.f_20919_ >= 60 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            // Sends event byte 60 to the level before removing the entity with reason KILLED.
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Ignores the distance and always returns false.
        return false;
    }

    @Override
    public boolean m_6094_() {
        // Adds the dormancy check to the parent's result, so a dormant entity always answers
        // false.
        return super.m_6094_() && !isDormancy();
    }

    @Override
    protected void m_8099_() {
        // FreezeGoal gets isDormancy as a method reference, so it reads the live synced flag on
        // each check rather than a value captured here.
        this.f_21345_.m_25352_(0, new FreezeGoal(this, this::isDormancy));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(3, new MoveToTargetGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Retaliation against an attacker is listed ahead of the nearest-player search.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12356_;
    }

    @Override
    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState state) {
        super.m_7355_(pos, state);
        m_216990_(SoundEvents.f_12361_);
    }

    @Override
    protected @NotNull SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return SoundEvents.f_12360_;
    }

    @Override
    protected @NotNull SoundEvent m_5592_() {
        return SoundEvents.f_271165_;
    }

    @Override
    public List<Integer> getSkillPool() {
        // Must stay aligned with the skill list given to skillManager.
        return List.of(ClapSkill.ID, RoarSkill.ID, StepSkill.ID, SprintSkill.ID, ShootSkill.ID);
    }

    @Override
    public SkillManager<? extends ISkillEntity> getSkillManager() {
        return this.skillManager;
    }

    @Override
    public boolean shouldPlayAnimation(Entity entity, CybetroAnimation animation) {
        // Reference comparison with the death field; this exemption keeps the first death step
        // from stopping the death animation.
        if (animation == death)
            return true;
        return super.shouldPlayAnimation(entity, animation);
    }

    @Override
    protected @NotNull PathNavigation m_6037_(@NotNull Level level) {
        // Replaces the inherited navigation with CybetroPathNavigateGround.
        return new CybetroPathNavigateGround(this, level);
    }

    public boolean isDormancy() {
        return this.f_19804_.m_135370_(IS_DORMANCY);
    }

    /**
     * Written by the waking countdown and by m_7378_; read by damage, goals, m_8028_, m_6094_ and
     * the update.
     */
    public void setDormancy(boolean dormancy) {
        this.f_19804_.m_135381_(IS_DORMANCY, dormancy);
    }

}
