/*
 * Defines a two-phase boss mob that runs scripted entrance, phase-change and death sequences keyed
 * to tick counters, and picks attacks through a SkillManager holding eighteen skills. Each server
 * tick m_8107_ refreshes the boss bar, applies the custom-name duck upgrade, calls m_5634_ on
 * timers, and forces sprint, jump or shoot skills from the target's distance and m_20186_ gap.
 * Before damage lands, m_6469_ may start a dodge or a block. The duck flag is synced entity data,
 * saved alongside NoTargetTick and InitialPos, and it raises base attributes, swaps sounds, and
 * alters skill delays and damage settings. InitialPos is recorded in m_6518_ only when
 * hasSpawnProcess is true, and m_6153_ later uses it to place the altar block before it places the
 * loot chest.
 */
package cybetro.hadean.breathe.entity.mob.boss;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.HBConfig;
import cybetro.hadean.breathe.block.BrokenGiantSwordBlock;
import cybetro.hadean.breathe.block.EnforcerTreasureChestBlock;
import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.BarrageSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.BlockSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.ChargeSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.DodgeSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.DoubleSweepSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.FistSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.JumpSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.KickSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.ShootSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.ShortKickSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SkullShootSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SlashSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SpinSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SprintPhase2Skill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SprintSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SummonSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.SweepSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.UppercutSkill;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlamedHuskEntity;
import cybetro.hadean.breathe.entity.mob.monster.HadeanGhastEntity;
import cybetro.hadean.breathe.entity.mob.monster.MiniHadeanGhastEntity;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.client.renderer.entity.Shadow;
import cybetro.lib.entity.mob.ai.CybetroPathNavigateGround;
import cybetro.lib.entity.mob.ai.goal.FreezeGoal;
import cybetro.lib.entity.mob.ai.goal.LookAtTargetGoal;
import cybetro.lib.entity.mob.ai.goal.MoveToTargetGoal;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.entity.mob.ai.skill.SkillManager;
import cybetro.lib.entity.mob.boss.BossEntity;
import cybetro.lib.entity.mob.boss.CybetroServerBossEvent;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.init.VLSoundEvent;
import cybetro.lib.particle.DuckHorizontalRippleParticleOptions;
import cybetro.lib.particle.FlashParticleOptions;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.particle.SmokeParticleOptions;
import cybetro.lib.particle.TrailParticleOptions;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.MiscUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

/**
 * getPhase, setPhase, phaseTick, phaseTransitioning, getSpawnTick, setSkillType and the skill tick
 * accessors are all inherited rather than declared here. The sequence methods below only react to
 * those counters at fixed values.
 */
public class HadeanEnforcerEntity extends BossEntity implements PowerableMob {
    /**
     * Synced boolean that is registered in the static block and defaulted to false in m_8097_.
     * Because it is synced data rather than a plain field, isDuck gives the same answer wherever
     * the sound and particle choices read it.
     */
    public static final EntityDataAccessor<Boolean> IS_DUCK;

    /**
     * Each animation is registered against this entity as the instance is built. getAnimations
     * walks the registered set, which is how transitionPhase sends code 2 for all of them and
     * m_6153_ stops the ones that are not exempt.
     */
    public final CybetroAnimation idleAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_idle"));
    public final CybetroAnimation fistAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_fist"));
    public final CybetroAnimation kickAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_kick"));
    public final CybetroAnimation sprintAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_sprint"));
    public final CybetroAnimation backDodgeAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_back_dodge"));
    public final CybetroAnimation leftDodgeAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_left_dodge"));
    public final CybetroAnimation rightDodgeAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_right_dodge"));
    public final CybetroAnimation barrageAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_barrage"));
    public final CybetroAnimation uppercutAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_uppercut"));
    public final CybetroAnimation blockAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_block"));
    public final CybetroAnimation swordBlockAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_sword_block"));
    public final CybetroAnimation blockHurtAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_block_hurt"));
    public final CybetroAnimation skullShootAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_skull_shoot"));
    public final CybetroAnimation shortKickAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_short_kick"));
    public final CybetroAnimation sweepAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_sweep"));
    public final CybetroAnimation slashAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_slash"));
    public final CybetroAnimation sprintPhase2Animation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_sprint_phase_2"));
    public final CybetroAnimation doubleSweepAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_double_sweep"));
    public final CybetroAnimation chargeAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_charge"));
    public final CybetroAnimation shootAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_shoot"));
    public final CybetroAnimation spinAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_spin"));
    public final CybetroAnimation jumpAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_jump"));
    public final CybetroAnimation summonAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_summon"));
    public final CybetroAnimation stopAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_stop"));
    public final CybetroAnimation phaseAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_phase"));
    public final CybetroAnimation spawnAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_spawn"));

    /**
     * Together with spawnAnimation, this one always passes shouldPlayAnimation, so the stop loop
     * in m_6153_ leaves it running.
     */
    public final CybetroAnimation deathAnimation = CybetroAnimation.register(this,
            ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer_death"));

    /**
     * The bar title comes from m_5446_ at construction. m_8107_ feeds it the m_21223_/m_21233_
     * ratio, m_6457_ and m_6452_ add and remove viewers, and m_7378_ re-keys it to m_20148_ and
     * renames it after a load.
     */
    private final CybetroServerBossEvent bossEvent = (CybetroServerBossEvent) new CybetroServerBossEvent(this,
            this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);
    /**
     * Skill order in this list is load-bearing: each skill's ID is its index here, so m_6469_'s
     * getSkills().get(DodgeSkill.ID) and get(BlockSkill.ID) find them. Inserting or reordering
     * entries changes which skill those calls start.
     */
    private final SkillManager<HadeanEnforcerEntity> skillManager = new SkillManager<>(this, List.of(
            new FistSkill(),
            new KickSkill(),
            new UppercutSkill(),
            new SprintSkill(),
            new BarrageSkill(),
            new ShootSkill(),
            new DodgeSkill(),
            new BlockSkill(),
            new SkullShootSkill(),
            new ShortKickSkill(),
            new SweepSkill(),
            new SprintPhase2Skill(),
            new SlashSkill(),
            new DoubleSweepSkill(),
            new ChargeSkill(),
            new SpinSkill(),
            new JumpSkill(),
            new SummonSkill()));
    /**
     * Counts calls without a target, up to 600. Once it reaches 600, m_8107_ calls m_5634_(5)
     * whenever f_19797_ is a multiple of 20. It is reset to 0 as soon as any target exists and is
     * saved as NoTargetTick, so a reload does not restart the wait.
     */
    private int noTargetTick = 0;
    public List<Shadow> shadows = new ArrayList<>();
    public float lastShadowTick = 0.0F;
    /**
     * Holds the dimension plus block position captured in m_6518_. It stays null when no spawn
     * process ran, in which case saving skips InitialPos and m_6153_ places no altar, so the chest
     * goes at the boss's own position.
     */
    private GlobalPos initialPos;

    public HadeanEnforcerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    /**
     * Starts from the Monster builder and overrides six attributes. The first three (f_22276_ at
     * 250, f_22281_ at 10, f_22284_ at 12) are the same ones the duck upgrade in m_8107_ replaces
     * with 300, 15 and 17.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 250)
                .m_22268_(Attributes.f_22281_, 10)
                .m_22268_(Attributes.f_22284_, 12.0)
                .m_22268_(Attributes.f_22279_, 0.35)
                .m_22268_(Attributes.f_22277_, 1024.0)
                .m_22268_(Attributes.f_22278_, 1.0);
    }

    /**
     * Registers IS_DUCK as false before any NBT is read, so m_7378_'s setDuck replaces the default
     * only when a saved IsDuck key exists.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(IS_DUCK, false);
    }

    protected void m_8099_() {
        // The top-priority FreezeGoal gets a condition that is true until isSpawned holds and
        // again while phaseTransitioning is set. Those are exactly the windows in which spawn and
        // transitionPhase run their scripted steps.
        this.f_21345_.m_25352_(0, new FreezeGoal(this, () -> !this.isSpawned() || this.phaseTransitioning));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(3, new MoveToTargetGoal(this, 1.0, false));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Target priorities run from whoever last hurt the boss, to the nearest Player, to the
        // nearest Mob. m_6469_ additionally calls m_6710_ directly for a new attacker.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, false));
    }

    @Override
    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    /**
     * Calls the inherited method first, then restarts idleAnimation whenever it has stopped, so it
     * fills the gaps between skill and sequence animations.
     */
    public void m_8119_() {
        super.m_8119_();
        playAnimationIfStopped(this, idleAnimation);
    }

    public void m_8107_() {
        super.m_8107_();
        // Progress is the m_21223_/m_21233_ ratio; for example, 125 of 250 sends 0.5. It is sent
        // every call, before the server-only block, so the bar follows healing from the timers
        // below as well as damage.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        // In phase 2, between skills, the EMBER is put back whenever the main-hand stack matches
        // Items.f_41852_. transitionPhase first equips it at phaseTick 60, and this check restores
        // it later on.
        if (this.getPhase() == 2 && !this.isUsingSkill() && this.m_21205_().m_150930_(Items.f_41852_)) {
            this.m_21008_(InteractionHand.MAIN_HAND, ModItem.EMBER.get().m_7968_());
        }
        // A boss carrying this custom name turns into the stronger duck variant
        if (this.m_7755_().getString().equals("quack_user") && !this.isDuck() && this.getPhase() == 1
                && !this.phaseTransitioning) {
            // Runs once, because setDuck(true) makes the !isDuck test fail on every later call. It
            // is limited to phase 1 outside a transition, so a boss that only gets the name in
            // phase 2 never upgrades.
            this.setDuck(true);
            // The bar title switches to the custom name, the same thing m_7378_ does on load.
            this.bossEvent.m_6456_(this.m_7755_());

            // The base values are replaced rather than added to, so applying them twice gives the
            // same 300, 15 and 17. Each instance is null-checked before it is written.
            AttributeInstance healthInstance = this.m_21051_(Attributes.f_22276_);
            AttributeInstance damageInstance = this.m_21051_(Attributes.f_22281_);
            AttributeInstance armorInstance = this.m_21051_(Attributes.f_22284_);

            if (healthInstance != null) {
                healthInstance.m_22100_(300);
            }

            if (damageInstance != null) {
                damageInstance.m_22100_(15);
            }

            if (armorInstance != null) {
                armorInstance.m_22100_(17);
            }

            // Calls m_21153_ with m_21233_ read after the base changes, so damage taken before the
            // rename does not carry over into the duck fight.
            this.m_21153_(this.m_21233_());

        }
        // Regeneration and forced skill choices below run on the server only, and only while
        // m_21525_ is false and m_6084_ holds.
        if (!this.m_9236_().f_46443_ && !this.m_21525_() && this.m_6084_()) {
            // The duck variant calls m_5634_(4) whenever f_19797_ is a multiple of 200. This
            // stacks with the no-target and isDying calls below.
            if (this.isDuck() && f_19797_ % 200 == 0) {
                this.m_5634_(4);
            }
            // With no target, noTargetTick climbs one per call until 600. Only after that does the
            // m_5634_(5) every 20 ticks start, so short gaps between targets never trigger it.
            if (this.m_5448_() == null) {
                if (this.noTargetTick < 600) {
                    this.noTargetTick++;
                } else if (f_19797_ % 20 == 0) {
                    this.m_5634_(5);
                }
            } else {
                this.noTargetTick = 0;
                // Movement skills are forced only between skills. When the m_20186_ values differ
                // by less than 3, m_20280_ is checked against 256 and then 144: a value of 300
                // sets a sprint, 200 sets JumpSkill if its cooldown is 0, and 100 forces nothing.
                if (!this.isUsingSkill()) {
                    if (Math.abs(this.m_20186_() - this.m_5448_().m_20186_()) < 3) {
                        if (this.m_20280_(this.m_5448_()) >= 256) {
                            // Phase 2 swaps in SprintPhase2Skill, the same skill type
                            // transitionPhase's phase switch makes reachable.
                            this.setSkillType(this.getPhase() == 2 ? SprintPhase2Skill.ID : SprintSkill.ID);
                        } else if (this.m_20280_(this.m_5448_()) >= 144 && this.getSkillManager().getCooldown(JumpSkill.ID) == 0) {
                            this.setSkillType(JumpSkill.ID);
                        }
                    } else {
                        // With a larger m_20186_ gap, one random draw decides: 0.3 sets
                        // ShootSkill, 0.5 sets JumpSkill, and 0.8 leaves the choice to the normal
                        // skill selection. The draw repeats on every call until a skill starts.
                        double random = this.f_19796_.m_188500_();
                        if (random <= 0.4) {
                            this.setSkillType(ShootSkill.ID);
                        } else if (random <= 0.6) {
                            this.setSkillType(JumpSkill.ID);
                        }
                    }
                }
            }
            // Once isDying holds, this adds a small m_5634_(1.0F) every 60 ticks of f_19797_.
            if (this.isDying() && f_19797_ % 60 == 0) {
                this.m_5634_(1.0F);
            }
        }
    }

    /**
     * Boss bar membership follows these two hooks: m_6457_ adds the player and m_6452_ removes
     * them, each after the inherited handling.
     */
    public void m_6457_(@NotNull ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    public void m_6452_(@NotNull ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    /**
     * NoTargetTick and IsDuck are always written. InitialPos is written only when set, encoded
     * with GlobalPos.f_122633_ through NbtOps, and an encode error yields an empty result, so the
     * key is simply left out.
     */
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("NoTargetTick", this.noTargetTick);
        compound.m_128379_("IsDuck", this.isDuck());
        if (this.initialPos != null) {
            GlobalPos.f_122633_
                    .encodeStart(NbtOps.f_128958_, this.initialPos).result()
                    .ifPresent(tag -> compound.m_128365_("InitialPos", tag));
        }
    }

    /**
     * Each key is optional, so a tag without one leaves the field as constructed (noTargetTick 0,
     * IsDuck false from m_8097_, initialPos null). The boss bar gets its id and title here because
     * the UUID and name are only final after the inherited load.
     */
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        this.bossEvent.setId(this.m_20148_());
        this.bossEvent.m_6456_(this.m_7755_());
        if (compound.m_128441_("NoTargetTick")) {
            this.noTargetTick = compound.m_128451_("NoTargetTick");
        }
        if (compound.m_128441_("IsDuck")) {
            this.setDuck(compound.m_128471_("IsDuck"));
        }
        if (compound.m_128441_("InitialPos")) {
            GlobalPos.f_122633_
                    .parse(NbtOps.f_128958_, compound.m_128423_("InitialPos")).result()
                    .ifPresent(pos -> this.initialPos = pos);
        }
    }

    /**
     * Drives the phase change off phaseTick while phaseTransitioning is set. At 0 it stops
     * animations and starts phaseAnimation; 12 plays a sound; 60 equips the EMBER with a shake; 65
     * switches to phase 2; 85 to 120 add sounds and particles; 125 fires a burst; and 160 clears
     * the flag.
     */
    public void transitionPhase() {
        super.transitionPhase();
        if (this.phaseTransitioning) {
            if (this.phaseTick == 0) {
                // Code 2 goes out for every registered animation before code 0 goes out for
                // phaseAnimation. Sending them in the other order would let the first loop cover
                // the phase animation too. Code 0 is also what m_6469_ uses for
                // blockHurtAnimation.
                this.getAnimations().forEach(animation -> MiscUtil.sendAnimationPacket(this, 2, animation.getId()));
                MiscUtil.sendAnimationPacket(this, 0, this.phaseAnimation.getId());
            }
            if (this.phaseTick == 12) {
                // The duck variant replaces the normal sound here, as it does at phaseTick 125,
                // during spawn, and in m_6677_.
                this.m_216990_(this.isDuck() ? VLSoundEvent.DUCK.get() : SoundEvents.f_12557_);
            }
            if (this.phaseTick == 60) {
                this.m_21008_(InteractionHand.MAIN_HAND, ModItem.EMBER.get().m_7968_());
                this.m_216990_(SoundEvents.f_11880_);
                CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        32.0, 4.0F, 10);
            }
            // setPhase(2) happens here, so before tick 65 getSkillPool and m_8107_'s phase checks
            // still see phase 1. selectSkillType runs only after the phase has changed.
            if (this.phaseTick == 65) {
                this.setPhase(2);
                this.selectSkillType();
            }
            if (this.phaseTick == 85 || this.phaseTick == 90 || this.phaseTick == 103) {
                this.m_5496_(SoundEvents.f_12009_, 0.5F,
                        Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
            }
            // For phaseTick 103 to 119 it spawns two particles per call at offsets within ±3 of
            // mid-height. Each gets the negated offset as its direction, so an offset of (2, -1,
            // 0.5) is given (-2, 1, -0.5), pointing back toward the boss.
            if (this.phaseTick >= 103 && this.phaseTick < 120) {
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 2; i++) {
                        double xOffset = (this.f_19796_.m_188500_() - 0.5) * 6.0;
                        double yOffset = (this.f_19796_.m_188500_() - 0.5) * 6.0;
                        double zOffset = (this.f_19796_.m_188500_() - 0.5) * 6.0;
                        serverLevel.m_8767_(new TrailParticleOptions(135, 18, 34, 10, 0.25F),
                                this.m_20185_() + xOffset, this.m_20186_() + this.m_20206_() / 2.0 + yOffset,
                                this.m_20189_() + zOffset, 0, -xOffset, -yOffset, -zOffset, 0.1);
                    }
                }
            }
            if (this.phaseTick == 125) {
                // Only the duck variant refills m_21223_ to m_21233_ at this point. A normal boss
                // enters phase 2 with whatever it had left, at most half of m_21233_.
                if (this.isDuck()) {
                    this.m_21153_(this.m_21233_());
                }
                // Every LivingEntity within 16 of the bounding box that passes
                // EntitySelector.f_20406_, is not this boss and is not an m_7307_ ally gets
                // EntityUtil.knockback at strength 2. A ClientboundSetEntityMotionPacket then
                // carries its new motion to clients.
                for (LivingEntity target : this.m_9236_().m_6443_(LivingEntity.class,
                        this.m_20191_().m_82400_(16.0), EntitySelector.f_20406_)) {
                    if (target != this && !this.m_7307_(target)) {
                        EntityUtil.knockback(target, 2.0, this.m_20185_() - target.m_20185_(),
                                this.m_20189_() - target.m_20189_());
                        if (target.m_9236_() instanceof ServerLevel serverLevel1) {
                            serverLevel1.m_7726_().m_8394_(target, new ClientboundSetEntityMotionPacket(target));
                        }
                    }
                }
                this.m_216990_(SoundEvents.f_12563_);
                this.m_216990_(this.isDuck() ? VLSoundEvent.DUCK.get() : SoundEvents.f_12554_);
                CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        32.0, 8.0F, 20);
                CameraUtil.sendCameraZoomPacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        32.0, 1.25F, 2, -0.2F, 40, 1.0F);
                if (this.m_9236_() instanceof ServerLevel level) {
                    ParticleUtil.sendSphereParticles(level, ModParticle.FLAMESOUL.get(),
                            this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0, this.m_20189_(), 0.0, 1024,
                            0.75);
                }
            }
            // Clearing the flag at 160 releases FreezeGoal's phase condition, and transitionPhase
            // stops doing anything until the inherited code sets phaseTransitioning again.
            if (this.phaseTick >= 160) {
                this.phaseTransitioning = false;
            }
        }
    }

    /**
     * The scripted entrance is driven by getSpawnTick and ends at 370 with setSpawned(true), which
     * releases FreezeGoal. At tick 1 m_21153_(1.0F) runs, from 60 to 259 each call adds
     * m_21233_/200 (1.25 for 250, so 200 calls add 250), and tick 260 sets m_21233_ exactly.
     */
    @Override
    public void spawn() {
        super.spawn();
        if (this.getSpawnTick() == 1) {
            this.m_21153_(1.0F);
        }
        // Ticks 20, 60 and 100 each give a particle burst, a sound, a camera shake within 32, and
        // one of three dialog lines for players within 32. The shakes grow from 4.0F over 10 to
        // 5.0F over 15 to 6.0F over 20.
        if (this.getSpawnTick() == 20) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Loops written with <= run one extra time: 6 smoke particles and 16 FLAMESOUL
                // here, spread within ±1.5 on x and z.
                for (int i = 0; i <= 5; i++) {
                    serverLevel.m_8767_(new SmokeParticleOptions(92, 42, 42),
                            this.m_20185_() + (this.f_19796_.m_188500_() * 3.0 - 1.5), this.m_20186_(),
                            this.m_20189_() + (this.f_19796_.m_188500_() * 3.0 - 1.5), 0,
                            this.f_19796_.m_188500_() * 0.5 - 0.25, 0.0, this.f_19796_.m_188500_() * 0.5 - 0.25,
                            1.0);
                }
                for (int i = 0; i <= 15; i++) {
                    serverLevel.m_8767_(ModParticle.FLAMESOUL.get(),
                            this.m_20185_() + (this.f_19796_.m_188500_() * 3.0 - 1.5), this.m_20186_(),
                            this.m_20189_() + (this.f_19796_.m_188500_() * 3.0 - 1.5), 0, 0.0,
                            0.5 + (this.f_19796_.m_188500_() - 0.5), 0.0, 1.0);
                }
                serverLevel.m_8767_(ModParticle.LARGE_CRACK.get(), this.m_20185_(), this.m_20186_(),
                        this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            }
            this.m_216990_(SoundEvents.f_12513_);
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    32.0, 4.0F, 10);
            for (Player player : this.m_9236_().m_45976_(Player.class,
                    this.m_20191_().m_82400_(32.0))) {
                player.m_5661_(
                        Component.m_237115_("dialog.hadean_breathe.hadean_enforcer.0")
                                .m_130940_(ChatFormatting.DARK_RED),
                        false);
            }
        }
        if (this.getSpawnTick() == 60) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i <= 5; i++) {
                    serverLevel.m_8767_(new SmokeParticleOptions(92, 42, 42),
                            this.m_20185_() + (this.f_19796_.m_188500_() * 3.0 - 1.5), this.m_20186_(),
                            this.m_20189_() + (this.f_19796_.m_188500_() * 3.0 - 1.5), 0,
                            this.f_19796_.m_188500_() * 0.5 - 0.25, 0.0, this.f_19796_.m_188500_() * 0.5 - 0.25,
                            1.0);
                }
                // This burst uses 21 FLAMESOUL particles, against 16 at tick 20.
                for (int i = 0; i <= 20; i++) {
                    serverLevel.m_8767_(ModParticle.FLAMESOUL.get(),
                            this.m_20185_() + (this.f_19796_.m_188500_() * 3.0 - 1.5), this.m_20186_(),
                            this.m_20189_() + (this.f_19796_.m_188500_() * 3.0 - 1.5), 0, 0.0,
                            0.5 + (this.f_19796_.m_188500_() - 0.5), 0.0, 1.0);
                }
            }
            this.m_216990_(SoundEvents.f_12513_);
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    32.0, 5.0F, 15);
            for (Player player : this.m_9236_().m_45976_(Player.class,
                    this.m_20191_().m_82400_(32.0))) {
                player.m_5661_(
                        Component.m_237115_("dialog.hadean_breathe.hadean_enforcer.1")
                                .m_130940_(ChatFormatting.DARK_RED),
                        false);
            }
        }
        if (this.getSpawnTick() == 100) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // This makes 26 particles, and the z spread is multiplied by 2.0 to reach ±3 while
                // x stays at ±1.5.
                for (int i = 0; i <= 25; i++) {
                    serverLevel.m_8767_(ModParticle.FLAMESOUL.get(),
                            this.m_20185_() + (this.f_19796_.m_188500_() * 3.0 - 1.5), this.m_20186_(),
                            this.m_20189_() + (this.f_19796_.m_188500_() * 3.0 - 1.5) * 2.0, 0, 0.0,
                            0.5 + (this.f_19796_.m_188500_() - 0.5), 0.0, 1.0);
                }
                ParticleUtil.sendRingParticles(serverLevel,
                        new SmokeParticleOptions(92, 42, 42), this.m_20185_(), this.m_20186_(),
                        this.m_20189_(), 0.0, 15, 0, 0, 0.25);
            }
            this.m_216990_(SoundEvents.f_12513_);
            this.m_216990_(SoundEvents.f_12563_);
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    32.0, 6.0F, 20);
            for (Player player : this.m_9236_().m_45976_(Player.class,
                    this.m_20191_().m_82400_(32.0))) {
                player.m_5661_(
                        Component.m_237115_("dialog.hadean_breathe.hadean_enforcer.2")
                                .m_130940_(ChatFormatting.DARK_RED),
                        false);
            }
        }
        // From tick 20 to 290 the ambient particles stack by stage: 5 of f_123762_ below 100, 7 of
        // f_123744_ from 60, and 11 more from 100. That gives 5 per call for 20 to 59, 12 for 60
        // to 99, and 18 for 100 to 290.
        if (this.getSpawnTick() >= 20 && this.getSpawnTick() <= 290
                && this.m_9236_() instanceof ServerLevel serverLevel) {
            if (this.getSpawnTick() < 100) {
                for (int i = 0; i <= 4; i++) {
                    serverLevel.m_8767_(ParticleTypes.f_123762_,
                            this.m_20185_() + Mth.m_216263_(this.f_19796_, -1.25, 1.25), this.m_20186_(),
                            this.m_20189_() + Mth.m_216263_(this.f_19796_, -1.25, 1.25), 0, 0.0, 0.5, 0.0,
                            1.0);
                }
            }
            if (this.getSpawnTick() >= 60) {
                for (int i = 0; i <= 6; i++) {
                    serverLevel.m_8767_(ParticleTypes.f_123744_,
                            this.m_20185_() + Mth.m_216263_(this.f_19796_, -1.25, 1.25), this.m_20186_(),
                            this.m_20189_() + Mth.m_216263_(this.f_19796_, -1.25, 1.25), 0, 0.0, 0.5, 0.0,
                            1.0);
                }
            }
            if (this.getSpawnTick() >= 100) {
                for (int i = 0; i <= 10; i++) {
                    serverLevel.m_8767_(ParticleTypes.f_123744_,
                            this.m_20185_() + Mth.m_216263_(this.f_19796_, -1.25, 1.25), this.m_20186_(),
                            this.m_20189_() + Mth.m_216263_(this.f_19796_, -1.25, 1.25), 0, 0.0, 0.5, 0.0,
                            1.0);
                }
            }
        }
        // The 60 to 259 window pairs the incremental m_5634_ with a sound every 40 ticks of
        // f_19797_, using the duck sound for the duck variant.
        if (this.getSpawnTick() >= 60 && this.getSpawnTick() < 260) {
            this.m_5634_(this.m_21233_() / 200);
            if (f_19797_ % 40 == 0) {
                this.m_216990_(this.isDuck() ? VLSoundEvent.DUCK.get() : SoundEvents.f_12557_);
            }
        }
        // The zoom at 250 is followed by 15 calls (250 to 264) of six converging FLAMESOUL
        // particles each. Their offsets are within ±4 and their direction is -0.05 times the
        // offset.
        if (this.getSpawnTick() == 250) {
            CameraUtil.sendCameraZoomPacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    32.0, 1.25F, 85, 1.5F, 10, 1.5F);
        }
        if (this.getSpawnTick() >= 250 && this.getSpawnTick() < 265) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i <= 5; i++) {
                    double xOffset = (this.m_217043_().m_188500_() - 0.5) * 8.0;
                    double yOffset = (this.m_217043_().m_188500_() - 0.5) * 8.0;
                    double zOffset = (this.m_217043_().m_188500_() - 0.5) * 8.0;
                    serverLevel.m_8767_(ModParticle.FLAMESOUL.get(),
                            this.m_20185_() + xOffset, this.m_20186_() + this.m_20206_() * 0.5 + yOffset,
                            this.m_20189_() + zOffset, 0, -xOffset * 0.05, -yOffset * 0.05, -zOffset * 0.05,
                            1.0);
                }
            }
        }
        // Sets the value to m_21233_ directly on the first call after the incremental window ends
        // at 259.
        if (this.getSpawnTick() == 260) {
            this.m_21153_(this.m_21233_());
        }
        if (this.getSpawnTick() == 280) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(new FlashParticleOptions(92, 42, 42, 7),
                        this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.5, this.m_20189_(), 0, 0.0,
                        0.0, 0.0, 0.0);
            }
            this.m_216990_(SoundEvents.f_12558_);
            this.m_216990_(SoundEvents.f_11705_);
        }
        // Tick 300 to 320 sounds use the same 0.5 volume and 0.7 to 0.9 bounds as the step sound
        // in m_7355_.
        if (this.getSpawnTick() == 300 || this.getSpawnTick() == 310 || this.getSpawnTick() == 320) {
            this.m_5496_(SoundEvents.f_12009_, 0.5F,
                    Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
        }
        // This sits out of tick order, but as a single-value test on 65 its position makes no
        // difference.
        if (this.getSpawnTick() == 65) {
            this.m_216990_(SoundEvents.f_12554_);
        }
        // At 335 come sounds, an f_123744_ sphere, a shake and a zoom. Then every
        // BROKEN_GIANT_SWORD state nearby whose X_OFFSET is 1 and Y_OFFSET is 0 is passed to
        // m_46961_ with false.
        if (this.getSpawnTick() == 335) {
            this.m_5496_(this.isDuck() ? VLSoundEvent.DUCK.get() : SoundEvents.f_12554_, 1.0F, 0.8F);
            this.m_216990_(SoundEvents.f_215769_);
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                ParticleUtil.sendSphereParticles(serverLevel, ParticleTypes.f_123744_,
                        this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0, this.m_20189_(), 0.0, 1024,
                        0.75);
            }
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    32.0, 6.0F, 20);
            CameraUtil.sendCameraZoomPacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    32.0, 0.5F, 2, -0.2F, 40, 1.0F);
            // BlockPos.m_121940_ walks the 33 by 9 by 33 box around m_20183_, which is 9801
            // positions, reading each state once on this single tick.
            for (BlockPos pos : BlockPos.m_121940_(
                    this.m_20183_().m_7918_(-16, -4, -16),
                    this.m_20183_().m_7918_(16, 4, 16))) {
                BlockState state = this.m_9236_().m_8055_(pos);
                if (state.m_60713_(ModBlock.BROKEN_GIANT_SWORD.get())
                        && state.m_61143_(BrokenGiantSwordBlock.X_OFFSET) == 1
                        && state.m_61143_(BrokenGiantSwordBlock.Y_OFFSET) == 0) {
                    this.m_9236_().m_46961_(pos, false);
                }
            }
        }
        // The spheres at 340 and 345 alternate FLAMESOUL and f_123744_ after the 335 burst.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            if (this.getSpawnTick() == 340) {
                ParticleUtil.sendSphereParticles(serverLevel, ModParticle.FLAMESOUL.get(),
                        this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0, this.m_20189_(), 0.0, 1024,
                        0.75);
            }
            if (this.getSpawnTick() == 345) {
                ParticleUtil.sendSphereParticles(serverLevel, ParticleTypes.f_123744_,
                        this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0, this.m_20189_(), 0.0, 1024,
                        0.75);
            }
        }
        // Using >= means every call at or after 370 reasserts the flag, not just the call made
        // exactly at 370.
        if (this.getSpawnTick() >= 370) {
            this.setSpawned(true);
        }
    }

    /**
     * Every listed mob from this mod, other enforcers included, counts as allied. Both the
     * phase-125 knockback and m_6469_'s retargeting skip anything this returns true for.
     */
    @Override
    public boolean m_7307_(@NotNull Entity entity) {
        if (entity instanceof FlamedHuskEntity || entity instanceof FlameGuardianEntity
                || entity instanceof ArmoredBeastEntity
                || entity instanceof MiniHadeanGhastEntity
                || entity instanceof HadeanGhastEntity
                || entity instanceof HadeanEnforcerEntity
                || entity instanceof HadeanBlasterEntity
                || entity instanceof HadeanSmasherEntity) {
            return true;
        }
        return super.m_7307_(entity);
    }

    /**
     * The duck sound overrides both phase choices. Otherwise phase 2 uses f_12557_ and phase 1
     * uses f_12231_, with pitch drawn between 0.7F and 0.9F.
     */
    public void m_6677_(@NotNull DamageSource source) {
        this.m_21551_();
        SoundEvent soundEvent = this.getPhase() == 2 ? SoundEvents.f_12557_ : SoundEvents.f_12231_;
        if (this.isDuck()) {
            soundEvent = VLSoundEvent.DUCK.get();
        }
        this.m_5496_(soundEvent, this.m_6121_(),
                Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
    }

    @Override
    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState state) {
        super.m_7355_(pos, state);
        // Adds a 0.5-volume sound on top of the inherited m_7355_ handling. The same sound marks
        // the transition and spawn ticks.
        this.m_5496_(SoundEvents.f_12009_, 0.5F,
                Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
    }

    @NotNull
    public SoundEvent m_5592_() {
        return SoundEvents.f_12556_;
    }

    /**
     * The inherited reset is skipped entirely for the duck variant, and for the literal skill id 6
     * in every variant, so in those cases the existing delay stays as it is.
     */
    @Override
    public void resetSkillDelay(int skillId) {
        if (!this.isDuck() && skillId != 6) {
            super.resetSkillDelay(skillId);
        }
    }

    /**
     * Phase 1 offers seven skills and phase 2 eight, with ShootSkill and SkullShootSkill in both.
     * The sprint, jump, dodge and block skills are in neither pool; m_8107_ sets the first ones
     * and m_6469_ starts the last two.
     */
    public List<Integer> getSkillPool() {
        if (this.getPhase() == 1) {
            return List.of(FistSkill.ID, ShortKickSkill.ID, KickSkill.ID, UppercutSkill.ID, BarrageSkill.ID, ShootSkill.ID, SkullShootSkill.ID);
        }
        return List.of(SweepSkill.ID, SlashSkill.ID, DoubleSweepSkill.ID, ChargeSkill.ID, SpinSkill.ID, SummonSkill.ID, ShootSkill.ID, SkullShootSkill.ID);
    }

    public SkillManager<HadeanEnforcerEntity> getSkillManager() {
        return this.skillManager;
    }

    /**
     * Works in three stages: filtering and reactions for sources lacking f_268738_, then the
     * inherited damage call, then blocked-hit feedback and retargeting. Sources tagged f_268738_
     * skip every check in the first stage, including the isDying reduction.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!source.m_269533_(DamageTypeTags.f_268738_)) {
            // Sources tagged f_268549_, f_268745_ or f_268415_ are refused with false. So is any
            // hit while m_7090_ holds, which covers the summon, charge and spin windows.
            if (source.m_269533_(DamageTypeTags.f_268549_)
                    || source.m_269533_(DamageTypeTags.f_268745_)
                    || source.m_269533_(DamageTypeTags.f_268415_)
                    || this.m_7090_()) {
                return false;
            }
            // Reactions run only on the server, when canUseSkill holds (so not under VERTIGO), a
            // target exists, no skill is running, and the source has an m_7639_ entity.
            if (!this.m_9236_().f_46443_ && this.canUseSkill() && this.m_5448_() != null && !this.isUsingSkill()
                    && source.m_7639_() != null) {
                float chance;
                // For an f_268524_-tagged source the chance is 0.5, or 0.75 when isDying. When
                // m_7640_ equals m_7639_ it is 0.1, or 0.25 when isDying; otherwise it is 0. A
                // roll of 0.3 against a tagged hit on a healthy boss starts DodgeSkill and cancels
                // the hit.
                if (source.m_269533_(DamageTypeTags.f_268524_)) {
                    chance = this.isDying() ? 0.75F : 0.5F;
                } else if (source.m_7640_() == source.m_7639_()) {
                    chance = this.isDying() ? 0.25F : 0.1F;
                } else {
                    chance = 0.0F;
                }
                if (this.f_19796_.m_188501_() < chance) {
                    this.getSkillManager().getSkills().get(DodgeSkill.ID).start(this);
                    return false;
                }
                // When no dodge happens and BlockSkill's cooldown is 0, the block starts and the
                // hit still continues. m_21254_ then reports true while BlockSkill is the active
                // skill at skill tick 27 or below.
                if (this.getSkillManager().getCooldown(BlockSkill.ID) == 0) {
                    this.getSkillManager().getSkills().get(BlockSkill.ID).start(this);
                }
            }
            // When isDying, the amount is cut by a quarter, so 20 becomes 15. The phase-2
            // reflection below uses this reduced amount.
            if (this.isDying()) {
                amount *= 0.75F;
            }
        }
        boolean hurt = super.m_6469_(source, amount);
        // Blocked hits get a sound, a VerticalRippleParticleOptions rotated by -f_20883_ and
        // placed through VecUtil.offsetForward at mid-height, and blockHurtAnimation sent with
        // code 0.
        if (this.m_21275_(source)) {
            this.m_5496_(SoundEvents.f_11669_, 1.0F,
                    Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                Vec3 position = VecUtil.offsetForward(
                        this.m_20182_().m_82520_(0.0, this.m_20206_() / 2.0, 0.0),
                        0.0F, this.f_20883_, 1.0);
                serverLevel.m_8767_(
                        new VerticalRippleParticleOptions(0.0F, -this.f_20883_, 0.0F, 1.0F, 10),
                        position.m_7096_(), position.m_7098_(), position.m_7094_(),
                        0, 0.0, 0.0, 0.0, 1.0);
            }
            // In phase 2, during any skill tick, a direct hit from a LivingEntity (m_7640_ equals
            // m_7639_) that was blocked sends half the amount back as damage from this boss and
            // adds m_5634_(3.0F). A 20 hit on a dying boss becomes 15, and 7.5 is reflected.
            if (this.getPhase() == 2 && this.getSkillTick() > 0 && source.m_7640_() == source.m_7639_()
                    && source.m_7639_() instanceof LivingEntity target) {
                target.m_6469_(this.m_269291_().m_269333_(this), amount * 0.5F);
                this.m_5634_(3.0F);
            }
            MiscUtil.sendAnimationPacket(this, 0, this.blockHurtAnimation.getId());
        }
        // Switches target only after a hit that landed, from a LivingEntity other than the current
        // target that passes f_20406_, is not an ally, fails both m_20147_ and m_21224_, and lies
        // inside m_6857_'s bounds.
        if (!this.m_9236_().f_46443_ && hurt
                && source.m_7639_() instanceof LivingEntity target
                && (target != this.m_5448_()) && EntitySelector.f_20406_.test(target)
                && !this.m_7307_(target) && !target.m_20147_()
                && !target.m_21224_() && this.m_9236_().m_6857_().m_61935_(target.m_20191_())) {
            this.m_6710_(target);
        }
        return hurt;
    }

    /**
     * Counts f_20919_ once per call. On the first call it stops non-exempt animations and applies
     * a long light shake, m_20334_(0, 0.05, 0) runs through 90, and at 120 come a heavy shake, the
     * server-side m_254849_ at 8.0F and a ripple, with the duck ripple for the duck variant.
     */
    @Override
    protected void m_6153_() {
        playAnimationIfStopped(this, deathAnimation);
        // Skill state is cleared on every call, so a skill started just before death never keeps
        // ticking through the sequence.
        this.setUsingSkill(false);
        this.setSkillTick(0);
        this.f_20919_++;
        if (this.f_20919_ == 1) {
            // Animations that shouldPlayAnimation still allows are left alone. Since
            // deathAnimation always passes, it survives the loop that playAnimationIfStopped
            // started it in.
            for (CybetroAnimation animation : this.getAnimations()) {
                if (!shouldPlayAnimation(this, animation)) {
                    stopAnimation(this, animation);
                }
            }
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    32.0, 2.0F, 90);
        }
        if (this.f_20919_ <= 90) {
            this.m_20334_(0.0, 0.05, 0.0);
        }
        if (this.f_20919_ == 120) {
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    32.0, 12.0F, 15);
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        8.0F, Level.ExplosionInteraction.MOB);
            }
            this.m_9236_().m_7106_(this.isDuck() ? new DuckHorizontalRippleParticleOptions(1.0F, 10)
                    : new HorizontalRippleParticleOptions(1.0F, 10),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
        }
        // From 120 on, on the server and while m_213877_ is false, this sends event byte 60,
        // places the altar and chest, and ends with m_142687_ using KILLED.
        if (this.f_20919_ >= 120 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            BlockPos altarPos = null;
            // The altar block is placed only when initialPos exists, its m_122640_ matches this
            // level's m_46472_, and m_46749_ accepts its position; otherwise altarPos stays null.
            if (this.initialPos != null && this.initialPos.m_122640_() == this.m_9236_().m_46472_()
                    && this.m_9236_().m_46749_(this.initialPos.m_122646_())) {
                altarPos = this.initialPos.m_122646_();
                this.m_9236_().m_7731_(altarPos, ModBlock.ENFORCER_ALTAR.get().m_49966_(), 3);
            }
            // When the boss dies exactly on the altar position, the chest goes to
            // altarPos.m_7494_() so the two blocks do not share a position. Otherwise it goes at
            // m_20183_.
            BlockPos chestPos = (altarPos != null && altarPos.equals(this.m_20183_())) ? altarPos.m_7494_()
                    : this.m_20183_();
            // The chest's f_56183_ copies m_6350_. The loot table and a seed from the boss's
            // random are applied only when the block entity at chestPos is an
            // EnforcerTreasureChestBlockEntity.
            this.m_9236_().m_7731_(chestPos, ModBlock.ENFORCER_TREASURE_CHEST.get().m_49966_().m_61124_(
                    EnforcerTreasureChestBlock.f_56183_, this.m_6350_()), 3);
            if (this.m_9236_().m_7702_(chestPos) instanceof EnforcerTreasureChestBlockEntity chestBlockEntity) {
                chestBlockEntity.m_59626_(ResourceLocation.fromNamespaceAndPath("hadean_breathe",
                        "chests/enforcer_treasure_chest"), this.f_19796_.m_188505_());
            }
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty,
            @NotNull MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The dimension and m_20183_ are captured before the inherited call, and only when
        // hasSpawnProcess is true. Bosses created without it never set initialPos, so no altar
        // appears when they die.
        if (this.hasSpawnProcess()) {
            this.initialPos = GlobalPos.m_122643_(level.m_6018_().m_46472_(), this.m_20183_());
        }
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    public boolean m_7090_() {
        // True in three windows: SummonSkill ticks 20 to 649, ChargeSkill 40 to 114, and SpinSkill
        // 20 to 121. Because && binds tighter than ||, the isUsingSkill test applies only to the
        // spin window.
        return this.getSkillType() == SummonSkill.ID && this.getSkillTick() >= 20 && this.getSkillTick() < 650
                || this.getSkillType() == ChargeSkill.ID && this.getSkillTick() >= 40 && this.getSkillTick() < 115
                || this.getSkillType() == SpinSkill.ID && this.getSkillTick() >= 20 && this.getSkillTick() < 122
                        && this.isUsingSkill();
    }

    @Override
    public boolean m_21254_() {
        // Adds BlockSkill at skill tick 27 or below, while isUsingSkill holds, to the inherited
        // result. The m_21275_ branch in m_6469_ then gives blocked hits their feedback.
        return super.m_21254_()
                || this.getSkillType() == BlockSkill.ID && this.getSkillTick() <= 27 && this.isUsingSkill();
    }

    @Override
    public boolean shouldPlayAnimation(Entity entity, CybetroAnimation animation) {
        // Spawn and death animations bypass the inherited filter, which is what keeps them alive
        // through m_6153_'s stop loop.
        if (animation == this.spawnAnimation || animation == this.deathAnimation) {
            return true;
        }
        return super.shouldPlayAnimation(entity, animation);
    }

    public boolean isDying() {
        // The threshold is a quarter of m_21233_, so 62.5 for 250. It drives the higher dodge
        // chances, the damage cut in m_6469_ and the m_5634_(1.0F) timer in m_8107_.
        return this.m_21223_() <= this.m_21233_() * 0.25F;
    }

    @NotNull
    protected PathNavigation m_6037_(@NotNull Level level) {
        return new CybetroPathNavigateGround(this, level);
    }

    public boolean isDuck() {
        return this.f_19804_.m_135370_(IS_DUCK);
    }

    /**
     * Writes only the synced value. Attributes change only through the name check in m_8107_, so
     * loading IsDuck through m_7378_ does not re-run that upgrade.
     */
    public void setDuck(boolean duck) {
        this.f_19804_.m_135381_(IS_DUCK, duck);
    }

    protected boolean shouldTransitionPhase() {
        // Returns true at half of m_21233_ or less before phase 2, for example 125 of 250. The
        // phase check stops it from firing again once setPhase(2) has run.
        return this.m_21223_() <= this.m_21233_() / 2.0F && this.getPhase() != 2;
    }

    @Override
    public boolean canUseSkill() {
        // Any VERTIGO effect blocks skills, which also switches off the dodge and block reactions
        // in m_6469_.
        return super.canUseSkill() && !this.m_21023_(VLMobEffect.VERTIGO.get());
    }

    public int getDamageTime() {
        // The configured value plus 5 for the duck variant, read fresh from the config on every
        // call.
        return HBConfig.COMMON_CONFIG.hadeanEnforcerDamageTime.get()
                + (this.isDuck() ? 5 : 0);
    }

    public float getDamageMap() {
        // The configured cap as a float, minus 3 for the duck variant, so a configured 20 gives
        // 17.
        return HBConfig.COMMON_CONFIG.hadeanEnforcerDamageCap.get().floatValue()
                - (this.isDuck() ? 3 : 0);
    }

    static {
        // Registered once for the class in the static initializer, so the accessor exists before
        // any instance's m_8097_ defines it.
        IS_DUCK = SynchedEntityData.m_135353_(HadeanEnforcerEntity.class, EntityDataSerializers.f_135035_);
    }
}
