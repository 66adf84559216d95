/*
 * Defines a shield-carrying boss mob with six skills and a spawn sequence that freezes its AI
 * until the sequence reaches tick 110. A change to the synced skill flag picks the matching skill
 * animation. The blocking check reports the boss as guarding during set tick windows of four
 * skills, and blocked hits play a sound and send the block-hurt animation to clients. Like the
 * blaster, it shows a red boss bar fed by its health fraction and regenerates after 600 ticks
 * without a target. It also has its own hurt, step and death sounds, and it reads two combat
 * values from the common config.
 */
package cybetro.hadean.breathe.entity.mob.boss;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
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

import cybetro.hadean.breathe.HBConfig;
import cybetro.hadean.breathe.client.event.ModClientEvent;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher.EarthquakeSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher.FistSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher.JumpSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher.ShieldAttackSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher.SprintSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_smasher.SummonSkill;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlamedHuskEntity;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ISkillEntity;
import cybetro.lib.entity.mob.ai.CybetroPathNavigateGround;
import cybetro.lib.entity.mob.ai.goal.FreezeGoal;
import cybetro.lib.entity.mob.ai.goal.LookAtTargetGoal;
import cybetro.lib.entity.mob.ai.goal.MoveToTargetGoal;
import cybetro.lib.entity.mob.ai.skill.SkillManager;
import cybetro.lib.entity.mob.boss.BossEntity;
import cybetro.lib.entity.mob.boss.CybetroServerBossEvent;
import cybetro.lib.util.MiscUtil;

public class HadeanSmasherEntity extends BossEntity {

    public final CybetroAnimation idle = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_idle"));
    public final CybetroAnimation fist = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_fist"));
    public final CybetroAnimation blockHurt = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_block_hurt"));
    public final CybetroAnimation shieldAttack = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_shield_attack"));
    public final CybetroAnimation sprint = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_sprint"));
    public final CybetroAnimation earthquake = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_earthquake"));
    public final CybetroAnimation summon = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_summon"));
    /**
     * The only animation allowed before the boss counts as spawned. All others are held back by
     * the animation gate at the end of the class.
     */
    public final CybetroAnimation spawn = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_spawn"));
    public final CybetroAnimation jump = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_jump"));

    private final CybetroServerBossEvent bossEvent = (CybetroServerBossEvent) new CybetroServerBossEvent(this, this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);
    /**
     * The order of these skills matches the skill pool and the animation switch. A skill added
     * here needs an ID in both places to be chosen and animated.
     */
    private final SkillManager<HadeanSmasherEntity> skillManager = new SkillManager<>(this, List.of(new FistSkill(), new ShieldAttackSkill(), new SprintSkill(), new EarthquakeSkill(), new SummonSkill(), new JumpSkill()));
    private int waitTick = 0;

    public HadeanSmasherEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        if (level.f_46443_) {
            ModClientEvent.BOSSES.add(this);
        }
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    /**
     * Base stats: 310 health, 10 attack damage, 15 armor, 0.25 speed, a follow range of 1024 and
     * full knockback resistance.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 310.0D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22284_, 15.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 1024.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        // This goal has the highest priority. It holds the boss still while the spawn sequence is
        // unfinished or a phase transition is running, so it cannot move or look at targets during
        // its intro.
        this.f_21345_.m_25352_(0, new FreezeGoal<>(this, () -> !this.isSpawned() || this.phaseTransitioning));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(3, new MoveToTargetGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));

        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
        // Uses the same allied exclusions as the blaster, so bosses in this group never pick each
        // other as mob targets.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, false, entity ->
                !(entity instanceof FlamedHuskEntity) &&
                !(entity instanceof FlameGuardianEntity) &&
                !(entity instanceof HadeanEnforcerEntity) &&
                !(entity instanceof HadeanBlasterEntity) &&
                !(entity instanceof HadeanSmasherEntity) &&
                !(entity instanceof ArmoredBeastEntity)));
    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.playAnimationIfStopped(this, idle);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Progress is health divided by max health. For example, 155 of 310 health shows 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        if (!this.m_9236_().f_46443_ && !this.m_21525_() && this.m_6084_()) {
            // Slowly regenerates after 600 ticks without a target
            if (this.m_5448_() == null) {
                // The same wait as the blaster: 600 ticks, then 5 health every 20 ticks. Full
                // recovery from empty to 310 health takes 62 heals, about 1240 ticks.
                if (waitTick < 600) {
                    waitTick++;
                } else {
                    if (this.f_19797_ % 20 == 0) {
                        this.m_5634_(5.0F);
                    }
                }
            } else {
                waitTick = 0;
            }
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (accessor.equals(USING_SKILL)) {
            if (this.isUsingSkill()) {
                this.stopAllAnimStates();
                switch (this.getSkillType()) {
                    // Each skill ID maps to its own animation. An ID missing here would run its
                    // skill with no animation.
                    case FistSkill.ID -> this.playAnimation(this, fist);
                    case ShieldAttackSkill.ID -> this.playAnimation(this, shieldAttack);
                    case SprintSkill.ID -> this.playAnimation(this, sprint);
                    case EarthquakeSkill.ID -> this.playAnimation(this, earthquake);
                    case SummonSkill.ID -> this.playAnimation(this, summon);
                    case JumpSkill.ID -> this.playAnimation(this, jump);
                }
            }
        }
        super.m_7350_(accessor);
    }

    /**
     * Stops every skill animation, but not idle, spawn or block-hurt, before the next skill
     * animation starts.
     */
    private void stopAllAnimStates() {
        this.stopAnimation(this, fist);
        this.stopAnimation(this, shieldAttack);
        this.stopAnimation(this, sprint);
        this.stopAnimation(this, earthquake);
        this.stopAnimation(this, summon);
        this.stopAnimation(this, jump);
    }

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

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        // Adds no fields of its own. Everything saved comes from the parent class.
        super.m_7380_(tag);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        // Gives the boss bar the entity's UUID after loading.
        this.bossEvent.setId(this.m_20148_());
    }

    @Override
    public void transitionPhase() {

    }

    @Override
    public void spawn() {
        // The parent advances the spawn sequence first. The boss is marked as spawned once the
        // spawn tick reaches 110, which releases the freeze goal and the animation gate.
        super.spawn();
        if (this.getSpawnTick() >= 110) {
            this.setSpawned(true);
        }
    }

    @Override
    public void m_6677_(@NotNull DamageSource source) {
        // Replaces the parent hurt sound. Phase 2 uses a different sound, and the pitch is
        // randomly picked between 0.7 and 0.9.
        this.m_21551_();
        SoundEvent sound = this.getPhase() == 2 ? SoundEvents.f_12557_ : SoundEvents.f_12231_;
        this.m_5496_(sound, this.m_6121_(), Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
    }

    @Override
    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState state) {
        super.m_7355_(pos, state);
        // Plays the parent step sound, then an extra sound at half volume with the same pitch
        // range.
        this.m_5496_(SoundEvents.f_12009_, 0.5F, Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
    }

    @Override
    public @NotNull SoundEvent m_5592_() {
        return SoundEvents.f_12556_;
    }

    @Override
    public boolean hasSpawnProcess() {
        // True means the spawn hook above is used, which delays combat until the sequence
        // finishes.
        return true;
    }

    @Override
    public List<Integer> getSkillPool() {
        // All six IDs, matching the skill manager.
        return List.of(FistSkill.ID, ShieldAttackSkill.ID, SprintSkill.ID, EarthquakeSkill.ID, SummonSkill.ID, JumpSkill.ID);
    }

    @Override
    public SkillManager<? extends ISkillEntity> getSkillManager() {
        return this.skillManager;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // When the source counts as blocked, it plays the block sound and sends the block-hurt
        // animation packet, before the damage-tag check below.
        if (this.m_21275_(source)) {
            this.m_216990_(SoundEvents.f_12346_);
            MiscUtil.sendAnimationPacket(this, 0, blockHurt.getId());
        }
        // These are the same four immune damage-type tags as the blaster. Such sources deal
        // nothing, even if the block sound above already played.
        if (source.m_269533_(DamageTypeTags.f_268549_)
                || source.m_269533_(DamageTypeTags.f_268745_)
                || source.m_269533_(DamageTypeTags.f_268415_)
                || source.m_269533_(DamageTypeTags.f_268524_)) return false;
        return super.m_6469_(source, amount);
    }

    // Counts as blocking during the guarded tick windows of each skill
    @Override
    public boolean m_21254_() {
        // Windows include the start tick and exclude the end tick. Fist guards from 16 to 29 (14
        // ticks), shield attack from 10 to 19 (10 ticks), sprint from 16 to 67 (52 ticks) and
        // earthquake from 11 to 25 (15 ticks). Summon and jump never add a window.
        return super.m_21254_() ||
               (this.getSkillType() == FistSkill.ID && this.getSkillTick() >= 16 && this.getSkillTick() < 30) ||
               (this.getSkillType() == ShieldAttackSkill.ID && this.getSkillTick() >= 10 && this.getSkillTick() < 20) ||
               (this.getSkillType() == SprintSkill.ID && this.getSkillTick() >= 16 && this.getSkillTick() < 68) ||
               (this.getSkillType() == EarthquakeSkill.ID && this.getSkillTick() >= 11 && this.getSkillTick() < 26);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(@NotNull ServerLevelAccessor levelAccessor, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        // Puts the shield in the off hand before the parent spawn setup runs.
        this.m_21008_(InteractionHand.OFF_HAND, ModItem.ASH_SHIELD.get().m_7968_());
        return super.m_6518_(levelAccessor, difficulty, spawnType, groupData, tag);
    }

    @Override
    protected @NotNull PathNavigation m_6037_(@NotNull Level level) {
        return new CybetroPathNavigateGround(this, level);
    }

    @Override
    public boolean shouldPlayAnimation(Entity entity, CybetroAnimation animation) {
        // The spawn animation is always allowed. That lets it play while isSpawned is still false.
        if (animation == spawn) {
            return true;
        }
        // All other animations need both the parent check and a finished spawn sequence. Idle and
        // skill animations stay silent during the intro.
        return super.shouldPlayAnimation(entity, animation) && this.isSpawned();
    }

    @Override
    public int getDamageTime() {
        // Reads the common config on each call, so a changed config value applies from the next
        // call.
        return HBConfig.COMMON_CONFIG.hadeanSmasherDamageTime.get();
    }

    @Override
    public float getDamageMap() {
        // Converts the config number to a float on each call.
        return HBConfig.COMMON_CONFIG.hadeanSmasherDamageCap.get().floatValue();
    }
}
