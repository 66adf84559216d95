/*
 * Defines a boss mob with two combat phases, a scripted spawn sequence, an optional "duck" variant
 * with its own stats, sounds and particles, and a scripted death that leaves a loot chest. Server
 * logic in the per-tick AI step heals the boss when idle, forces movement or ranged skills based
 * on the target's height and distance, and writes a skill id. The USING_SKILL sync callback turns
 * that id into an animation on each side. The spawn() and updatePhase() tick counters script the
 * intro and the phase-two transition, and FreezeGoal holds the AI still during both.
 */
package cybetro.hadean.breathe.entity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLoader;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.HBConfig;
import cybetro.hadean.breathe.block.EnforcerTreasureChestBlock;
import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;
import cybetro.hadean.breathe.client.animation.HadeanEnforcerEntityAnimation;
import cybetro.hadean.breathe.client.animation.HadeanEnforcerEntityAnimation2;
import cybetro.hadean.breathe.client.event.HEClientEvent;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.BarrageSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.BlockSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.ChargeSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.DodgeSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.FistSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.KickSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.LeftDodgeSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.ParryStartSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.ParrySuccessSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.RightDodgeSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.ShootSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.SlashSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.SpinSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.SprintPhase2Skill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.SprintSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.SummonSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.SweepSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.ThrowSkill;
import cybetro.hadean.breathe.entity.skill.hadean_enforcer.UppercutSkill;
import cybetro.hadean.breathe.init.HBBlock;
import cybetro.hadean.breathe.init.HBEntity;
import cybetro.hadean.breathe.init.HBItem;
import cybetro.hadean.breathe.init.HBParticle;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.AbstractSkillEntity;
import cybetro.lib.entity.BossEntity;
import cybetro.lib.entity.ai.CybetroPathNavigateGround;
import cybetro.lib.entity.boss_event.CybetroServerBossEvent;
import cybetro.lib.entity.goal.EmptyMeleeAttackGoal;
import cybetro.lib.entity.goal.FreezeGoal;
import cybetro.lib.entity.goal.LookAtTargetGoal;
import cybetro.lib.entity.skill.SkillManager;
import cybetro.lib.init.ParticleInit;
import cybetro.lib.init.SoundEventInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.MiscUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

/**
 * Skill ids used across this class match positions in the skillManager list: 0 fist through 18
 * right dodge, with 16 as parry success. The animation switch pairs each id with the animation of
 * the same-named skill.
 */
public class HadeanEnforcerEntity extends BossEntity implements PowerableMob {

    /**
     * Synced flag for whether this boss should run the scripted intro; it defaults to false and is
     * set by the two-argument constructor.
     */
    public static final EntityDataAccessor<Boolean> HAS_SPAWN_PROCESS = SynchedEntityData.m_135353_(HadeanEnforcerEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Synced duck-variant flag; it is kept in sync so the client can choose duck sounds and
     * particles, and it is saved under "IsDuck".
     */
    public static final EntityDataAccessor<Boolean> IS_DUCK = SynchedEntityData.m_135353_(HadeanEnforcerEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Each animation is created on both sides, but its definition is attached only on a client
     * distribution in the constructor.
     */
    public final CybetroAnimation IDLE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_idle"));
    public final CybetroAnimation FIST = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_fist"));
    public final CybetroAnimation KICK = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_kick"));
    public final CybetroAnimation SPRINT = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_sprint"));
    public final CybetroAnimation DODGE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_dodge"));
    public final CybetroAnimation BARRAGE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_barrage"));
    public final CybetroAnimation SWEEP = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_sweep"));
    public final CybetroAnimation SPRINT_PHASE_2 = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_sprint_phase_2"));
    public final CybetroAnimation UPPERCUT = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_uppercut"));
    public final CybetroAnimation BLOCK = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_block"));
    public final CybetroAnimation BLOCK_HURT = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_block_hurt"));
    public final CybetroAnimation SWORD_BLOCK = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_sword_block"));
    public final CybetroAnimation THROW = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_throw"));
    public final CybetroAnimation CHARGE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_charge"));
    public final CybetroAnimation SLASH = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_slash"));
    public final CybetroAnimation SHOOT = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_shoot"));
    public final CybetroAnimation SUMMON = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_summon"));
    public final CybetroAnimation STOP = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_stop"));
    public final CybetroAnimation SPIN = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_spin"));
    public final CybetroAnimation PARRY_START = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_parry_start"));
    public final CybetroAnimation PARRY_SUCCESS = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_parry_success"));
    public final CybetroAnimation LEFT_DODGE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_left_dodge"));
    public final CybetroAnimation RIGHT_DODGE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_right_dodge"));
    public final CybetroAnimation PHASE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_phase"));
    public final CybetroAnimation SPAWN = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_spawn"));
    public final CybetroAnimation DEATH = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_death"));

    /**
     * Boss bar created with a red progress bar; its progress is refreshed every AI step from the
     * health ratio.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final CybetroServerBossEvent bossEvent = (CybetroServerBossEvent) new CybetroServerBossEvent(this, this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);
    /**
     * List order sets each skill's numeric id, so inserting or reordering entries changes the ids
     * used by the switch in m_7350_, getSkillPool, setSkillType calls and the tick-window checks
     * below.
     */
    @SuppressWarnings("unchecked")
    private final SkillManager<HadeanEnforcerEntity> skillManager = new SkillManager<>(this, List.of(new FistSkill(), new KickSkill(), new SprintSkill(), new DodgeSkill(), new BarrageSkill(), new SweepSkill(), new SprintPhase2Skill(), new UppercutSkill(), new BlockSkill(), new ThrowSkill(), new ChargeSkill(), new SlashSkill(), new ShootSkill(), new SummonSkill(), new SpinSkill(), new ParryStartSkill(), new ParrySuccessSkill(), new LeftDodgeSkill(), new RightDodgeSkill()));
    /**
     * Counts ticks spent without a target, up to 600; it resets to 0 whenever a target exists.
     */
    private int waitTick = 0;

    /**
     * Runs on both sides; on the logical client the instance also joins HEClientEvent.BOSSES.
     */
    public HadeanEnforcerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        if (level.f_46443_) {
            HEClientEvent.BOSSES.add(this);
        }
        // Checks the distribution rather than the level side, so the animation classes are only
        // touched in a client install.
        if (FMLLoader.getDist().isClient()) {
            this.IDLE.setDefinition(HadeanEnforcerEntityAnimation.IDLE);
            this.FIST.setDefinition(HadeanEnforcerEntityAnimation.FIST);
            this.KICK.setDefinition(HadeanEnforcerEntityAnimation.KICK);
            this.SPRINT.setDefinition(HadeanEnforcerEntityAnimation2.SPRINT);
            this.DODGE.setDefinition(HadeanEnforcerEntityAnimation.DODGE);
            this.BARRAGE.setDefinition(HadeanEnforcerEntityAnimation2.BARRAGE);
            this.SWEEP.setDefinition(HadeanEnforcerEntityAnimation.SWEEP);
            this.SPRINT_PHASE_2.setDefinition(HadeanEnforcerEntityAnimation2.PHASE2SPRINT);
            this.UPPERCUT.setDefinition(HadeanEnforcerEntityAnimation2.UPPERCUT);
            this.BLOCK.setDefinition(HadeanEnforcerEntityAnimation.BLOCK);
            this.BLOCK_HURT.setDefinition(HadeanEnforcerEntityAnimation2.BLOCKHURT);
            this.SWORD_BLOCK.setDefinition(HadeanEnforcerEntityAnimation.SWORD_BLOCK);
            this.THROW.setDefinition(HadeanEnforcerEntityAnimation2.THROW);
            this.CHARGE.setDefinition(HadeanEnforcerEntityAnimation2.CHARGE);
            this.SLASH.setDefinition(HadeanEnforcerEntityAnimation.SLASH);
            this.SHOOT.setDefinition(HadeanEnforcerEntityAnimation.SHOOT);
            this.SUMMON.setDefinition(HadeanEnforcerEntityAnimation2.SUMMON);
            this.STOP.setDefinition(HadeanEnforcerEntityAnimation.STOP);
            this.SPIN.setDefinition(HadeanEnforcerEntityAnimation.SPIN);
            this.PARRY_START.setDefinition(HadeanEnforcerEntityAnimation.PARRY_START);
            this.PARRY_SUCCESS.setDefinition(HadeanEnforcerEntityAnimation.PARRY_SUCCESS);
            this.LEFT_DODGE.setDefinition(HadeanEnforcerEntityAnimation.LEFT_DODGE);
            this.RIGHT_DODGE.setDefinition(HadeanEnforcerEntityAnimation.RIGHT_DODGE);
            this.PHASE.setDefinition(HadeanEnforcerEntityAnimation2.PHASE2);
            this.SPAWN.setDefinition(HadeanEnforcerEntityAnimation.SPAWN);
            this.DEATH.setDefinition(HadeanEnforcerEntityAnimation.DEAD);
        }
        // Pathfinding costs: -1 makes water and powder snow impassable, lava gets a high cost of 8
        // instead of being blocked, and rails and fire get a cost of 0.
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    /**
     * Convenience constructor for code that spawns the boss directly; it uses the registered
     * entity type and chooses whether the intro sequence plays.
     */
    public HadeanEnforcerEntity(Level level, boolean hasSpawnProcess) {
        this(HBEntity.HADEAN_ENFORCER.get(), level);
        this.setHasSpawnProcess(hasSpawnProcess);
    }

    /**
     * Base stats: 250 health, 10 attack damage, 12 armor, 0.35 movement speed, 1024 follow range
     * and full knockback resistance of 1.0. The duck variant raises the first three at runtime.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 250.0D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22284_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22277_, 1024.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    /**
     * Registers both synced flags with a default of false; super must run first so the inherited
     * synced keys exist.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HAS_SPAWN_PROCESS, false);
        this.f_19804_.m_135372_(IS_DUCK, false);
    }

    /**
     * Goal priority 0 is a freeze that blocks the other goals until the spawn sequence finishes
     * and for the whole phase transition. Target priority puts retaliation first, then players,
     * then other mobs.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FreezeGoal(() -> !this.isSpawned() || this.updatePhase));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new EmptyMeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(3, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
        // Excludes this mod's own hostile entity types, so the boss never targets its own kind.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, false, entity -> !(entity instanceof FlamedHuskEntity) && !(entity instanceof FlameGuardianEntity) && !(entity instanceof HadeanEnforcerEntity) && !(entity instanceof HadeanBlasterEntity) && !(entity instanceof HadeanSmasherEntity) && !(entity instanceof ArmoredBeastEntity)));
    }

    @NotNull
    @SuppressWarnings("deprecation")
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    /**
     * The idle animation resumes on any tick where nothing else is playing, using
     * playAnimationIfStopped.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        playAnimationIfStopped(this, IDLE);
    }

    /**
     * Also runs on the client, so the boss bar update and the duck check happen on both sides; the
     * healing and skill forcing below are guarded to the server.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        // For example, 125 of 250 health gives a bar at 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        // In phase 2 an empty main hand gets the ember item back once no skill is running.
        if (this.getPhase() == 2 && !this.isUsingSkill() && this.m_21205_().m_150930_(Items.f_41852_)) {
            this.m_21008_(InteractionHand.MAIN_HAND, HBItem.EMBER.get().m_7968_());
        }
        // A boss carrying this custom name turns into the duck variant with boosted stats
        if (this.m_7755_().getString().equals("player_duck") && !this.isDuck() && this.getPhase() == 1 && !this.updatePhase) {
            this.setDuck(true);
            this.bossEvent.m_6456_(this.m_7755_());
            // The new base values replace the defaults of 250/10/12 with 300/15/17. Health is then
            // refilled to the new maximum.
            AttributeInstance healthInstance = this.m_21051_(Attributes.f_22276_);
            AttributeInstance damageInstance = this.m_21051_(Attributes.f_22281_);
            AttributeInstance armorInstance = this.m_21051_(Attributes.f_22284_);
            if (healthInstance != null) {
                healthInstance.m_22100_(300.0);
            }
            if (damageInstance != null) {
                damageInstance.m_22100_(15.0);
            }
            if (armorInstance != null) {
                armorInstance.m_22100_(17.0);
            }
            this.m_21153_(this.m_21233_());
        }
        if (!this.m_9236_().f_46443_ && !this.m_21525_() && this.m_6084_()) {
            // The duck variant regenerates 4 health every 200 ticks.
            if (this.isDuck() && this.f_19797_ % 200 == 0) {
                this.m_5634_(4.0F);
            }
            // With no target the boss waits 600 ticks, about 30 seconds, and then heals 5 health
            // every 20 ticks.
            if (this.m_5448_() == null) {
                if (this.waitTick < 600) {
                    ++this.waitTick;
                } else if (this.f_19797_ % 20 == 0) {
                    this.m_5634_(5.0F);
                }
            } else {
                this.waitTick = 0;
                // These rules only pick a skill while no skill is running; otherwise the current
                // skill plays out.
                if (!this.isUsingSkill()) {
                    // On roughly the same level, height difference under 3, a squared distance of
                    // 128 or more, about 11.3 blocks, forces sprint: id 6 in phase 2, id 2 in
                    // phase 1. Closer targets leave the choice to other code.
                    if (Math.abs(this.m_20186_() - this.m_5448_().m_20186_()) < 3.0) {
                        if (this.m_20280_(this.m_5448_()) >= 128.0) {
                            this.setSkillType(this.getPhase() == 2 ? 6 : 2);
                        }
                    } else if (this.getPhase() == 1) {
                        this.setSkillType(12);
                    } else {
                        // In phase 2 a single roll splits the ranged choice: up to 0.4 gives throw
                        // (9, 40%), above 0.4 up to 0.6 gives charge (10, 20%), and the rest gives
                        // shoot (12, 40%).
                        double random = this.f_19796_.m_188500_();
                        if (random <= 0.4) {
                            this.setSkillType(9);
                        } else if (random <= 0.6) {
                            this.setSkillType(10);
                        } else {
                            this.setSkillType(12);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on both sides when a synced value changes. Only a change of USING_SKILL to true
     * restarts animation: every skill animation is stopped first so two never overlap, then the
     * current skill id selects the one to play.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (accessor.equals(USING_SKILL) && this.isUsingSkill()) {
            this.stopAllAnimStates();
            switch (this.getSkillType()) {
                case 0 -> playAnimation(this, FIST);
                case 1 -> playAnimation(this, KICK);
                case 2 -> playAnimation(this, SPRINT);
                case 3 -> playAnimation(this, DODGE);
                case 4 -> playAnimation(this, BARRAGE);
                case 5 -> playAnimation(this, SWEEP);
                case 6 -> playAnimation(this, SPRINT_PHASE_2);
                case 7 -> playAnimation(this, UPPERCUT);
                // Block uses the sword pose in phase 2, after the ember has been handed over.
                case 8 -> {
                    if (this.getPhase() == 2) {
                        playAnimation(this, SWORD_BLOCK);
                    } else {
                        playAnimation(this, BLOCK);
                    }
                }
                case 9 -> playAnimation(this, THROW);
                case 10 -> playAnimation(this, CHARGE);
                case 11 -> playAnimation(this, SLASH);
                case 12 -> playAnimation(this, SHOOT);
                case 13 -> playAnimation(this, SUMMON);
                case 14 -> playAnimation(this, SPIN);
                // Id 16, parry success, has no case; its animation is sent as a packet from
                // m_6469_ when a parry lands.
                case 15 -> playAnimation(this, PARRY_START);
                case 17 -> playAnimation(this, LEFT_DODGE);
                case 18 -> playAnimation(this, RIGHT_DODGE);
            }
        }
        super.m_7350_(accessor);
    }

    /**
     * Stops every skill animation. Idle, block-hurt, parry-success, phase, spawn and death are not
     * in this list.
     */
    private void stopAllAnimStates() {
        stopAnimation(this, FIST);
        stopAnimation(this, KICK);
        stopAnimation(this, SPRINT);
        stopAnimation(this, DODGE);
        stopAnimation(this, BARRAGE);
        stopAnimation(this, SWEEP);
        stopAnimation(this, SPRINT_PHASE_2);
        stopAnimation(this, UPPERCUT);
        stopAnimation(this, BLOCK);
        stopAnimation(this, SWORD_BLOCK);
        stopAnimation(this, THROW);
        stopAnimation(this, CHARGE);
        stopAnimation(this, SLASH);
        stopAnimation(this, SHOOT);
        stopAnimation(this, SUMMON);
        stopAnimation(this, SPIN);
        stopAnimation(this, PARRY_START);
        stopAnimation(this, LEFT_DODGE);
        stopAnimation(this, RIGHT_DODGE);
    }

    /**
     * Players join and leave the boss bar as they start and stop tracking the entity, so only
     * nearby players see it.
     */
    @Override
    public void m_6457_(@NotNull ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    /**
     * Saves only the duck flag here; other state is handled by the superclass.
     */
    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("IsDuck", this.isDuck());
    }

    /**
     * After loading, the boss bar is tied to the entity UUID and shows the restored custom name.
     */
    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        this.bossEvent.setId(this.m_20148_());
        this.bossEvent.m_6456_(this.m_7755_());
        // A tag without "IsDuck" leaves the flag at its default of false.
        if (tag.m_128441_("IsDuck")) {
            this.setDuck(tag.m_128471_("IsDuck"));
        }
    }

    /**
     * Drives the phase-two transition one tick per call. It starts once health falls to half or
     * below while in phase 1 and spawned, and the updatePhase flag keeps it running until it ends
     * at phaseTick 125 even though the phase is already 2 by then.
     */
    public void updatePhase() {
        if ((this.m_21223_() <= this.m_21233_() / 2.0F || this.updatePhase) && (this.getPhase() != 2 || this.updatePhase) && this.isSpawned()) {
            // The first tick stops all skill animations, plays the phase animation and resets the
            // counter; the flag also engages FreezeGoal.
            if (!this.updatePhase) {
                this.stopAllAnimStates();
                playAnimation(this, PHASE);
                this.phaseTick = 0;
                this.updatePhase = true;
            }
            ++this.phaseTick;
            if (this.phaseTick == 12) {
                this.m_216990_(this.isDuck() ? SoundEventInit.DUCK.get() : SoundEvents.f_12557_);
            }
            // At tick 40 the ember appears in hand, with a 4-strength camera shake for players
            // within 32 blocks.
            if (this.phaseTick == 40) {
                this.m_21008_(InteractionHand.MAIN_HAND, HBItem.EMBER.get().m_7968_());
                this.m_216990_(SoundEvents.f_11880_);
                CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0, 4.0F, 10);
            }
            // The phase flips to 2 at tick 45, and at tick 46 a skill is chosen from the phase 2
            // pool.
            if (this.phaseTick == 45) {
                this.setPhase(2);
            }
            if (this.phaseTick == 46) {
                this.selectSkillType();
            }
            if (this.phaseTick == 80) {
                // At tick 80 only the duck variant is fully healed; the normal boss keeps its
                // reduced health into phase 2.
                if (this.isDuck()) {
                    this.m_21153_(this.m_21233_());
                }
                this.m_216990_(SoundEvents.f_12563_);
                this.m_216990_(this.isDuck() ? SoundEventInit.DUCK.get() : SoundEvents.f_12554_);
                CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0, 8.0F, 20);
                // Spawns a burst from just above the boss. Each lattice point from -5 to 5 gets
                // jitter of up to ±0.5, then is divided by about twice its distance, so every
                // particle moves at about 0.5 per tick outward. A corner at distance about 8.66
                // gives a divisor near 17.3.
                for (float i = -5.0F; i <= 5.0F; i += 1.0F) {
                    for (float j = -5.0F; j <= 5.0F; j += 1.0F) {
                        for (float k = -5.0F; k <= 5.0F; k += 1.0F) {
                            double d0 = j + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d1 = i + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d2 = k + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d3 = Mth.m_14116_((float) (d0 * d0 + d1 * d1 + d2 * d2)) / 0.5 + this.f_19796_.m_188500_() - this.f_19796_.m_188500_() * 0.05;
                            this.m_9236_().m_7106_(this.isDuck() ? (ParticleOptions) ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), d0 / d3, d1 / d3, d2 / d3);
                            // Inside the cube only the two outer k faces emit, giving a hollow burst
                            if (i != -5.0F && i != 5.0F && j != -5.0F && j != 5.0F) {
                                k += 9.0F;
                            }
                        }
                    }
                }
            }
            // The freeze lifts after 125 ticks, about 6 seconds, from the start of the transition.
            if (this.phaseTick >= 125) {
                this.updatePhase = false;
            }
        }
    }

    /**
     * Scripted intro, advanced one tick per call until isSpawned is true. Health starts at 1,
     * refills over ticks 60 to 259, and the boss is marked spawned at tick 365.
     */
    public void spawn() {
        if (!this.isSpawned()) {
            ++this.spawnTick;
            if (this.spawnTick == 1) {
                // The first tick drops health to 1, so the refill below starts from almost empty.
                this.m_21153_(1.0F);
            }
            if (this.spawnTick == 20) {
                this.m_9236_().m_7106_(HBParticle.CRACK.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
                this.m_216990_(SoundEvents.f_12513_);
                CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0, 4.0F, 10);
                // Each dialog line goes to players within 32 blocks of the bounding box, and only
                // on the server so it is not shown twice.
                for (Player player : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(32.0))) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_5661_(Component.m_237115_("dialog.hadean_breathe.hadean_enforcer.0").m_130940_(ChatFormatting.DARK_RED), false);
                    }
                }
            }
            if (this.spawnTick == 60) {
                this.m_216990_(SoundEvents.f_12513_);
                CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0, 5.0F, 15);
                for (Player player : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(32.0))) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_5661_(Component.m_237115_("dialog.hadean_breathe.hadean_enforcer.1").m_130940_(ChatFormatting.DARK_RED), false);
                    }
                }
            }
            if (this.spawnTick == 100) {
                this.m_216990_(SoundEvents.f_12513_);
                CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0, 6.0F, 20);
                this.m_216990_(SoundEvents.f_12563_);
                for (Player player : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(32.0))) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_5661_(Component.m_237115_("dialog.hadean_breathe.hadean_enforcer.2").m_130940_(ChatFormatting.DARK_RED), false);
                    }
                }
            }
            // Particle rings grow with time: from tick 20, 6 particles in ±1.25; from 40, 9 more
            // in ±1.5; from 60, 13 more in ±1.75; all end after tick 285.
            if (this.spawnTick >= 20 && this.spawnTick <= 285) {
                for (int i = 0; i <= 5; ++i) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_() + Mth.m_216263_(this.f_19796_, -1.25, 1.25), this.m_20186_(), this.m_20189_() + Mth.m_216263_(this.f_19796_, -1.25, 1.25), 0.0, 0.5, 0.0);
                }
                if (this.spawnTick >= 40) {
                    for (int i = 0; i <= 8; ++i) {
                        this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_() + Mth.m_216263_(this.f_19796_, -1.5, 1.5), this.m_20186_(), this.m_20189_() + Mth.m_216263_(this.f_19796_, -1.5, 1.5), 0.0, 0.5, 0.0);
                    }
                }
                if (this.spawnTick >= 60) {
                    for (int i = 0; i <= 12; ++i) {
                        this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_() + Mth.m_216263_(this.f_19796_, -1.75, 1.75), this.m_20186_(), this.m_20189_() + Mth.m_216263_(this.f_19796_, -1.75, 1.75), 0.0, 0.5, 0.0);
                    }
                }
            }
            // Over 200 ticks each heal of max/200 adds up to full health, for example 1.25 per
            // tick for 250. Tick 260 then sets health to the maximum exactly to cover rounding and
            // the starting value of 1.
            if (this.spawnTick >= 60 && this.spawnTick < 260) {
                this.m_5634_(this.m_21233_() / 200.0F);
                if (this.f_19797_ % 40 == 0) {
                    this.m_216990_(this.isDuck() ? SoundEventInit.DUCK.get() : SoundEvents.f_12557_);
                }
            }
            if (this.spawnTick == 260) {
                this.m_21153_(this.m_21233_());
            }
            if (this.spawnTick == 65) {
                this.m_216990_(SoundEvents.f_12554_);
            }
            // Three bursts 5 ticks apart at 325, 330 and 335; the middle one always uses the same
            // particle type, even for the duck.
            if (this.spawnTick == 325) {
                this.m_216990_(this.isDuck() ? SoundEventInit.DUCK.get() : SoundEvents.f_12554_);
                CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0, 6.0F, 20);
                for (float i = -5.0F; i <= 5.0F; i += 1.0F) {
                    for (float j = -5.0F; j <= 5.0F; j += 1.0F) {
                        for (float k = -5.0F; k <= 5.0F; k += 1.0F) {
                            double d0 = j + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d1 = i + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d2 = k + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d3 = Mth.m_14116_((float) (d0 * d0 + d1 * d1 + d2 * d2)) / 0.5 + this.f_19796_.m_188500_() - this.f_19796_.m_188500_() * 0.05;
                            this.m_9236_().m_7106_(this.isDuck() ? (ParticleOptions) ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), d0 / d3, d1 / d3, d2 / d3);
                            // The same hollow-shell skip as in updatePhase: interior i and j rows
                            // keep only the k = -5 and k = 5 points.
                            if (i != -5.0F && i != 5.0F && j != -5.0F && j != 5.0F) {
                                k += 9.0F;
                            }
                        }
                    }
                }
            }
            if (this.spawnTick == 330) {
                for (float i = -5.0F; i <= 5.0F; i += 1.0F) {
                    for (float j = -5.0F; j <= 5.0F; j += 1.0F) {
                        for (float k = -5.0F; k <= 5.0F; k += 1.0F) {
                            double d0 = j + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d1 = i + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d2 = k + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d3 = Mth.m_14116_((float) (d0 * d0 + d1 * d1 + d2 * d2)) / 0.5 + this.f_19796_.m_188500_() - this.f_19796_.m_188500_() * 0.05;
                            this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), d0 / d3, d1 / d3, d2 / d3);
                            if (i != -5.0F && i != 5.0F && j != -5.0F && j != 5.0F) {
                                k += 9.0F;
                            }
                        }
                    }
                }
            }
            if (this.spawnTick == 335) {
                for (float i = -5.0F; i <= 5.0F; i += 1.0F) {
                    for (float j = -5.0F; j <= 5.0F; j += 1.0F) {
                        for (float k = -5.0F; k <= 5.0F; k += 1.0F) {
                            double d0 = j + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d1 = i + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d2 = k + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.5;
                            double d3 = Mth.m_14116_((float) (d0 * d0 + d1 * d1 + d2 * d2)) / 0.5 + this.f_19796_.m_188500_() - this.f_19796_.m_188500_() * 0.05;
                            this.m_9236_().m_7106_(this.isDuck() ? (ParticleOptions) ParticleInit.DUCK_FLAME.get() : ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), d0 / d3, d1 / d3, d2 / d3);
                            if (i != -5.0F && i != 5.0F && j != -5.0F && j != 5.0F) {
                                k += 9.0F;
                            }
                        }
                    }
                }
            }
            // Uses >= so the flag is set even if the exact tick is passed.
            if (this.spawnTick >= 365) {
                this.setSpawned(true);
            }
        }
    }

    public boolean hasSpawnProcess() {
        return this.f_19804_.m_135370_(HAS_SPAWN_PROCESS);
    }

    public void setHasSpawnProcess(boolean hasSpawnProcess) {
        this.f_19804_.m_135381_(HAS_SPAWN_PROCESS, hasSpawnProcess);
    }

    /**
     * Hurt sound: the default in phase 1, a different sound in phase 2, and the duck sound for the
     * duck in any phase, with pitch drawn from 0.7 to 0.9.
     */
    public void m_6677_(@NotNull DamageSource source) {
        this.m_21551_();
        SoundEvent soundEvent = this.getPhase() == 2 ? SoundEvents.f_12557_ : SoundEvents.f_12231_;
        if (this.isDuck()) {
            soundEvent = SoundEventInit.DUCK.get();
        }
        this.m_5496_(soundEvent, this.m_6121_(), Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
    }

    @Override
    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState state) {
        super.m_7355_(pos, state);
        this.m_5496_(SoundEvents.f_12009_, 0.5F, Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
    }

    @NotNull
    public SoundEvent m_5592_() {
        return SoundEvents.f_12556_;
    }

    /**
     * The duck variant never has its skill delays reset, and dodge ids 3, 17 and 18 never reset
     * them in any variant; all other cases defer to the superclass.
     */
    @Override
    public void resetSkillDelay(int skillId) {
        if (!this.isDuck() && skillId != 3 && skillId != 17 && skillId != 18) {
            super.resetSkillDelay(skillId);
        }
    }

    /**
     * Candidate skill ids for each phase. Sprint, sprint phase 2, throw and parry success are not
     * in either pool; the first three are reached only through the forced choices in the AI step,
     * and parry success only through m_6469_.
     */
    public List<Integer> getSkillPool() {
        return this.getPhase() == 1 ? List.of(0, 1, 3, 4, 7, 8, 12, 15, 17, 18) : List.of(5, 8, 10, 11, 12, 13, 14, 15, 17, 18);
    }

    public SkillManager<? extends AbstractSkillEntity> getSkillManager() {
        return this.skillManager;
    }

    /**
     * Damage carrying any of the four checked damage type tags is ignored outright and returns
     * false, with no sound or block handling.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!source.m_269533_(DamageTypeTags.f_268549_) && !source.m_269533_(DamageTypeTags.f_268745_) && !source.m_269533_(DamageTypeTags.f_268415_) && !source.m_269533_(DamageTypeTags.f_268524_)) {
            boolean flag = super.m_6469_(source, amount);
            // The block check runs after super has applied any damage; the block windows are set
            // in m_21254_.
            if (this.m_21275_(source)) {
                this.m_5496_(SoundEvents.f_11669_, 1.0F, Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
                if (this.m_9236_() instanceof ServerLevel level) {
                    // The ripple is placed 1 block in front of the body at half height and rotated
                    // by the negative body yaw.
                    Vec3 position = VecUtil.offsetForward(this.m_20182_().m_82520_(0.0, this.m_20206_() * 0.5, 0.0), 0.0F, this.f_20883_, 1.0);
                    level.m_8767_(this.isDuck() ? (ParticleOptions) ParticleUtil.createDuckVerticalRippleData(0.0F, -this.f_20883_, 0.0F, 1.0F) : ParticleUtil.createVerticalRippleData(0.0F, -this.f_20883_, 0.0F, 1.0F), position.m_7096_(), position.m_7098_(), position.m_7094_(), 0, 0.0, 0.0, 0.0, 1.0);
                }
                // In phase 2 a block sends part of the damage back to a living attacker, 25% or
                // 75% for the duck (for example 10 damage returns 2.5 or 7.5), and heals the boss
                // 3.
                if (this.getPhase() == 2 && source.m_7639_() instanceof LivingEntity target) {
                    EntityUtil.forceHurt(target, this.m_269291_().m_269333_(this), amount * (this.isDuck() ? 0.75F : 0.25F));
                    this.m_5634_(3.0F);
                }
                // Every successful block sends the block-hurt animation through an animation
                // packet.
                MiscUtil.sendAnimationPacket(this.m_9236_(), 0, this.m_19879_(), this.BLOCK_HURT.getId());
                // A block during parry start turns into parry success: its animation is sent,
                // parry start is sent with packet type 2, the skill id becomes 16 and the skill
                // tick restarts at 0.
                if (this.getSkillType() == 15) {
                    MiscUtil.sendAnimationPacket(this.m_9236_(), 0, this.m_19879_(), this.PARRY_SUCCESS.getId());
                    MiscUtil.sendAnimationPacket(this.m_9236_(), 2, this.m_19879_(), this.PARRY_START.getId());
                    this.setSkillType(16);
                    this.setSkillTick(0);
                }
            }
            return flag;
        }
        return false;
    }

    /**
     * Custom death script in place of the default timing: the counter runs to 120 before removal,
     * and skill use is cleared every tick so no skill logic runs during it.
     */
    @Override
    protected void m_6153_() {
        playAnimationIfStopped(this, DEATH);
        this.setUsingSkill(false);
        this.setSkillTick(0);
        ++this.f_20919_;
        // On the first death tick, every animation that shouldPlayAnimation rejects is stopped;
        // death and spawn are always allowed.
        if (this.f_20919_ == 1) {
            for (CybetroAnimation animation : this.getAnimations()) {
                if (!shouldPlayAnimation(this, animation)) {
                    stopAnimation(this, animation);
                }
            }
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0, 2.0F, 90);
        }
        // For the first 90 ticks the body drifts upward at 0.05 per tick, about 4.5 blocks in all.
        if (this.f_20919_ <= 90) {
            this.m_20334_(0.0, 0.05, 0.0);
        }
        // At tick 120 a power-8 explosion of the MOB interaction kind is made on the server only,
        // while the shake and ripple run on both sides.
        if (this.f_20919_ == 120) {
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32.0, 12.0F, 15);
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 8.0F, Level.ExplosionInteraction.MOB);
            }
            this.m_9236_().m_7106_(this.isDuck() ? (ParticleOptions) ParticleUtil.createDuckHorizontalRippleData(1.0F) : ParticleUtil.createHorizontalRippleData(1.0F), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
        }
        // Server only, and guarded by the removed check so the chest is placed once. It is set at
        // the block position, faces the entity's direction, and gets its loot table with a random
        // seed before the entity is removed.
        if (this.f_20919_ >= 120 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_9236_().m_7731_(
                    this.m_20183_(),
                    HBBlock.ENFORCER_TREASURE_CHEST.get().m_49966_().m_61124_(EnforcerTreasureChestBlock.f_56183_, this.m_6350_()),
                    3
            );
            if (this.m_9236_().m_7702_(this.m_20183_()) instanceof EnforcerTreasureChestBlockEntity chestBlockEntity) {
                chestBlockEntity.m_59626_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "chests/enforcer_treasure_chest"), this.f_19796_.m_188505_());
            }
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    /**
     * Reports the powered state only during the summon skill (13), for skill ticks 20 to 469.
     */
    public boolean m_7090_() {
        return this.getSkillType() == 13 && this.isUsingSkill() && this.getSkillTick() >= 20 && this.getSkillTick() < 470;
    }

    /**
     * Adds two block windows to any inherited blocking: block skill (8) for ticks 10 to 70 and
     * parry start (15) for ticks 5 to 49. m_6469_ relies on these.
     */
    @Override
    public boolean m_21254_() {
        return super.m_21254_()
                || (this.getSkillType() == 8 && this.getSkillTick() >= 10 && this.getSkillTick() < 71)
                || (this.getSkillType() == 15 && this.getSkillTick() >= 5 && this.getSkillTick() < 50);
    }

    /**
     * Death and spawn animations always play; all others also need the boss to be spawned, so the
     * idle loop cannot start during the intro.
     */
    @Override
    public boolean shouldPlayAnimation(Entity entity, CybetroAnimation animation) {
        if (animation == DEATH) {
            return true;
        }
        if (animation == SPAWN) {
            return true;
        }
        return super.shouldPlayAnimation(entity, animation) && this.isSpawned();
    }

    /**
     * Uses the library's ground navigator in place of the default one.
     */
    @NotNull
    protected PathNavigation m_6037_(@NotNull Level level) {
        return new CybetroPathNavigateGround(this, level);
    }

    public boolean isDuck() {
        return this.f_19804_.m_135370_(IS_DUCK);
    }

    public void setDuck(boolean duck) {
        this.f_19804_.m_135381_(IS_DUCK, duck);
    }

    /**
     * Reads the configured value and adds 5 for the duck; for example, a config of 10 gives 15.
     */
    public int getDamageTime() {
        return (int) HBConfig.COMMON_CONFIG.hadeanEnforcerDamageTime.get() + (this.isDuck() ? 5 : 0);
    }

    /**
     * Subtracts 3 from the configured cap for the duck; for example, a cap of 20 gives 17.
     */
    public float getDamageMap() {
        return (float) ((double) HBConfig.COMMON_CONFIG.hadeanEnforcerDamageCap.get()) - (this.isDuck() ? 3 : 0);
    }
}
