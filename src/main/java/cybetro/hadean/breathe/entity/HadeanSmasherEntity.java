/*
 * Defines a boss mob whose attacks come from a skill manager holding six skills, each with its own
 * animation. On the server it slowly regains health when left without a target, keeps a boss bar
 * in step with its health, and shows that bar to the players who track it. It also refuses damage
 * that carries certain tags. When the synced skill flag turns on, clients stop the previous skill
 * animation and play the one for the current skill type. A spawn sequence, advanced by spawn(),
 * gates the freeze goal and every animation except SPAWN.
 */
package cybetro.hadean.breathe.entity;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.fml.loading.FMLLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.HBConfig;
import cybetro.hadean.breathe.client.animation.HadeanSmasherEntityAnimation;
import cybetro.hadean.breathe.client.event.HEClientEvent;
import cybetro.hadean.breathe.entity.skill.hadean_smasher.EarthquakeSkill;
import cybetro.hadean.breathe.entity.skill.hadean_smasher.FistSkill;
import cybetro.hadean.breathe.entity.skill.hadean_smasher.JumpSkill;
import cybetro.hadean.breathe.entity.skill.hadean_smasher.ShieldAttackSkill;
import cybetro.hadean.breathe.entity.skill.hadean_smasher.SprintSkill;
import cybetro.hadean.breathe.entity.skill.hadean_smasher.SummonSkill;
import cybetro.hadean.breathe.init.HBItem;
import cybetro.hadean.breathe.init.HBParticle;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.BossEntity;
import cybetro.lib.entity.ISkillEntity;
import cybetro.lib.entity.ai.CybetroPathNavigateGround;
import cybetro.lib.entity.boss_event.CybetroServerBossEvent;
import cybetro.lib.entity.goal.EmptyMeleeAttackGoal;
import cybetro.lib.entity.goal.FreezeGoal;
import cybetro.lib.entity.goal.LookAtTargetGoal;
import cybetro.lib.entity.skill.SkillManager;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.MiscUtil;

public class HadeanSmasherEntity extends BossEntity {
    /**
     * Each animation handle is bound to this entity and a resource id; on clients the constructor
     * also fills in its definition.
     */
    public final CybetroAnimation IDLE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_idle"));
    public final CybetroAnimation FIST = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_fist"));
    public final CybetroAnimation BLOCK_HURT = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_block_hurt"));
    public final CybetroAnimation SHIELD_ATTACK = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_shield_attack"));
    public final CybetroAnimation SPRINT = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_sprint"));
    public final CybetroAnimation EARTHQUAKE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_earthquake"));
    public final CybetroAnimation SUMMON = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_summon"));
    public final CybetroAnimation SPAWN = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_spawn"));
    public final CybetroAnimation JUMP = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher_jump"));
    /**
     * Its progress is refreshed from health on every AI step, and its viewer list follows which
     * players start or stop tracking this entity.
     */
    private final CybetroServerBossEvent bossEvent = (CybetroServerBossEvent) new CybetroServerBossEvent(this, this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);
    /**
     * Keep this order in step with the switch on skill type, which pairs 0 with FIST through 5
     * with JUMP in the same sequence, and with the blocking windows keyed on those same numbers.
     */
    private final SkillManager<HadeanSmasherEntity> skillManager = new SkillManager(this, List.of(new FistSkill(), new ShieldAttackSkill(), new SprintSkill(), new EarthquakeSkill(), new SummonSkill(), new JumpSkill()));
    /**
     * Counts AI steps spent without a target, stopping at 600; it is reset to 0 whenever a target
     * exists.
     */
    private int waitTick = 0;

    public HadeanSmasherEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Client-side instances add themselves to the shared client boss list.
        if (level.f_46443_) {
            HEClientEvent.BOSSES.add(this);
        }

        // The definitions come from a class in the client package, so they are set only on a
        // client distribution; on a server the handles keep no definition.
        if (FMLLoader.getDist().isClient()) {
            this.IDLE.setDefinition(HadeanSmasherEntityAnimation.IDLE);
            this.FIST.setDefinition(HadeanSmasherEntityAnimation.FIST);
            this.BLOCK_HURT.setDefinition(HadeanSmasherEntityAnimation.BLOCK_HURT);
            this.SHIELD_ATTACK.setDefinition(HadeanSmasherEntityAnimation.SHIELD_ATTACK);
            this.SPRINT.setDefinition(HadeanSmasherEntityAnimation.SPRINT);
            this.EARTHQUAKE.setDefinition(HadeanSmasherEntityAnimation.EARTHQUAKE);
            this.SUMMON.setDefinition(HadeanSmasherEntityAnimation.SUMMON);
            this.SPAWN.setDefinition(HadeanSmasherEntityAnimation.SPAWN);
            this.JUMP.setDefinition(HadeanSmasherEntityAnimation.JUMP);
        }

        // A cost of -1 keeps paths out of water and powder snow, lava stays usable at a high cost
        // of 8, and fire and rails are given no extra cost.
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    /**
     * Starts from the shared monster attribute set and overrides six values; the boss bar ratio in
     * the AI step divides by the maximum health set here.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 310.0)
                .m_22268_(Attributes.f_22281_, 10.0)
                .m_22268_(Attributes.f_22284_, 15.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 1024.0)
                .m_22268_(Attributes.f_22278_, 1.0);
    }

    protected void m_8099_() {
        // The freeze goal outranks everything else while the spawn sequence is unfinished or the
        // inherited updatePhase flag is set.
        this.f_21345_.m_25352_(0, new FreezeGoal(() -> !this.isSpawned() || this.updatePhase));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new EmptyMeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(3, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Targets come first from whoever hurt it, then players, then any mob except the listed
        // hadean kinds, which include its own.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Mob.class, false, (entity) -> !(entity instanceof FlamedHuskEntity) && !(entity instanceof FlameGuardianEntity) && !(entity instanceof HadeanEnforcerEntity) && !(entity instanceof HadeanBlasterEntity) && !(entity instanceof HadeanSmasherEntity) && !(entity instanceof ArmoredBeastEntity)));
    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public void m_8119_() {
        super.m_8119_();
        // Restarts the idle loop whenever it has stopped; shouldPlayAnimation keeps this from
        // taking effect until the entity has spawned.
        this.playAnimationIfStopped(this, this.IDLE);
    }

    public void m_8107_() {
        super.m_8107_();
        // Progress is health divided by maximum health, e.g. 155 of 310 gives 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        // Regeneration runs only on the server, and only for a living entity with AI enabled.
        if (!this.m_9236_().f_46443_ && !this.m_21525_() && this.m_6084_()) {
            // After idling without a target for a while, slowly regenerate health
            if (this.m_5448_() == null) {
                // The first 600 targetless steps only count up; after that 5 health is restored on
                // each step whose tick count is a multiple of 20, so healing from 0 to 310 takes
                // 62 such heals.
                if (this.waitTick < 600) {
                    ++this.waitTick;
                } else if (this.f_19797_ % 20 == 0) {
                    this.m_5634_(5.0F);
                }
            } else {
                // Any target resets the wait, so after each fight the full delay must pass again
                // before healing starts.
                this.waitTick = 0;
            }

        }
    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
        // Acts only when the skill flag changes to in-use. The previous skill animation is stopped
        // first so two never overlap, and a skill type outside 0 to 5 leaves no skill animation
        // playing. The inherited handler still runs afterwards for every accessor.
        if (accessor.equals(USING_SKILL) && this.isUsingSkill()) {
            this.stopAllAnimStates();
            switch (this.getSkillType()) {
                case 0:
                    this.playAnimation(this, this.FIST);
                    break;
                case 1:
                    this.playAnimation(this, this.SHIELD_ATTACK);
                    break;
                case 2:
                    this.playAnimation(this, this.SPRINT);
                    break;
                case 3:
                    this.playAnimation(this, this.EARTHQUAKE);
                    break;
                case 4:
                    this.playAnimation(this, this.SUMMON);
                    break;
                case 5:
                    this.playAnimation(this, this.JUMP);
            }
        }

        super.m_7350_(accessor);
    }

    /**
     * Stops the six skill animations only; IDLE, SPAWN and BLOCK_HURT are left running.
     */
    private void stopAllAnimStates() {
        this.stopAnimation(this, this.FIST);
        this.stopAnimation(this, this.SHIELD_ATTACK);
        this.stopAnimation(this, this.SPRINT);
        this.stopAnimation(this, this.EARTHQUAKE);
        this.stopAnimation(this, this.SUMMON);
        this.stopAnimation(this, this.JUMP);
    }

    public void m_6457_(@NotNull ServerPlayer player) {
        super.m_6457_(player);
        // Shows the boss bar to a player once they start tracking the entity; the method below
        // removes them again.
        this.bossEvent.m_6543_(player);
    }

    public void m_6452_(@NotNull ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
    }

    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        // After loading, the boss bar id is set to this entity's unique id so the bar stays tied
        // to the loaded entity.
        this.bossEvent.setId(this.m_20148_());
    }

    public void updatePhase() {
    }

    /**
     * Advances the spawn sequence by one on each call until spawned. On the 9th call it emits a
     * crack particle, a sound and a camera shake at the entity's position, and from the 110th call
     * on the entity counts as spawned.
     */
    public void spawn() {
        if (!this.isSpawned()) {
            ++this.spawnTick;
            if (this.spawnTick == 9) {
                this.m_9236_().m_7106_(HBParticle.SMASHER_CRACK.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), (double) 0.0F, (double) 0.0F, (double) 0.0F);
                this.m_216990_(SoundEvents.f_12513_);
                CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), (double) 32.0F, 4.0F, 10);
            }

            if (this.spawnTick >= 110) {
                this.setSpawned(true);
            }

        }
    }

    public void m_6677_(@NotNull DamageSource source) {
        this.m_21551_();
        // In phase 2 a different hurt sound plays; pitch is picked at random between 0.7 and 0.9,
        // the same range used for footsteps.
        SoundEvent soundEvent = this.getPhase() == 2 ? SoundEvents.f_12557_ : SoundEvents.f_12231_;
        this.m_5496_(soundEvent, this.m_6121_(), Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
    }

    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState state) {
        super.m_7355_(pos, state);
        this.m_5496_(SoundEvents.f_12009_, 0.5F, Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
    }

    @NotNull
    public SoundEvent m_5592_() {
        return SoundEvents.f_12556_;
    }

    public boolean hasSpawnProcess() {
        return true;
    }

    public List<Integer> getSkillPool() {
        // The pool holds indices 0 to 4 only; 5, the jump skill in the manager's list, is not in
        // it.
        return List.of(0, 1, 2, 3, 4);
    }

    public SkillManager<? extends ISkillEntity> getSkillManager() {
        return this.skillManager;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // The blocked check runs before the tag filter, so the block sound and the BLOCK_HURT
        // animation packet still go out for sources that are then refused.
        if (this.m_21275_(source)) {
            this.m_216990_(SoundEvents.f_12346_);
            MiscUtil.sendAnimationPacket(this.m_9236_(), 0, this.m_19879_(), this.BLOCK_HURT.getId());
        }

        // A source carrying any of these four tags is refused outright and reports no damage
        // taken.
        if (!source.m_269533_(DamageTypeTags.f_268549_) && !source.m_269533_(DamageTypeTags.f_268745_) && !source.m_269533_(DamageTypeTags.f_268415_) && !source.m_269533_(DamageTypeTags.f_268524_)) {
            return super.m_6469_(source, amount);
        } else {
            return false;
        }
    }

    // Also counts as blocking during specific windows of each skill
    public boolean m_21254_() {
        // Each window is a half-open range of skill ticks: fist 16 to 29, shield attack 10 to 19,
        // sprint 16 to 67, earthquake 11 to 25. For example, a sprint at skill tick 40 blocks, but
        // at tick 68 it no longer does. Summon and jump add no window.
        return super.m_21254_() || this.getSkillType() == 0 && this.getSkillTick() >= 16 && this.getSkillTick() < 30 || this.getSkillType() == 1 && this.getSkillTick() >= 10 && this.getSkillTick() < 20 || this.getSkillType() == 2 && this.getSkillTick() >= 16 && this.getSkillTick() < 68 || this.getSkillType() == 3 && this.getSkillTick() >= 11 && this.getSkillTick() < 26;
    }

    @Nullable
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor levelAccessor, @NotNull DifficultyInstance instance, @NotNull MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        // The ash shield is placed in the off hand before the inherited spawn setup runs.
        this.m_21008_(InteractionHand.OFF_HAND, ((Item) HBItem.ASH_SHIELD.get()).m_7968_());
        return super.m_6518_(levelAccessor, instance, spawnType, groupData, tag);
    }

    @NotNull
    protected PathNavigation m_6037_(@NotNull Level level) {
        return new CybetroPathNavigateGround(this, level);
    }

    public boolean shouldPlayAnimation(Entity entity, CybetroAnimation animation) {
        // SPAWN may always play; every other animation also needs the inherited check to pass and
        // the spawn sequence to be finished.
        if (animation == this.SPAWN) {
            return true;
        } else {
            return super.shouldPlayAnimation(entity, animation) && this.isSpawned();
        }
    }

    public int getDamageTime() {
        // Both values are read from the common config on each call; the cap is stored as a Double
        // and narrowed to float.
        return (Integer) HBConfig.COMMON_CONFIG.hadeanSmasherDamageTime.get();
    }

    public float getDamageMap() {
        return ((Double) HBConfig.COMMON_CONFIG.hadeanSmasherDamageCap.get()).floatValue();
    }
}
