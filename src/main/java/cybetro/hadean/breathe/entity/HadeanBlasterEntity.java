/*
 * Defines a ranged boss mob whose behaviour is driven by a SkillManager that holds a single
 * ShootSkill, with a synced bullet count and a red boss bar that follows its health. The
 * constructor adds client-level instances to HEClientEvent.BOSSES, assigns animation definitions
 * only on the client distribution, and tunes path costs. Each living update refreshes the bar's
 * fill and, on the server, counts ticks without a target to drive regeneration. When the synced
 * USING_SKILL value changes to an active skill, the data-change handler restarts the matching
 * animation. Bullet count is saved and restored under "BulletCount", and the bar's id is re-keyed
 * on load.
 */
package cybetro.hadean.breathe.entity;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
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
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.fml.loading.FMLLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.client.animation.HadeanBlasterEntityAnimation;
import cybetro.hadean.breathe.client.event.HEClientEvent;
import cybetro.hadean.breathe.entity.skill.hadean_blaster.ShootSkill;
import cybetro.hadean.breathe.init.HBItem;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.AbstractSkillEntity;
import cybetro.lib.entity.BossEntity;
import cybetro.lib.entity.ai.CybetroPathNavigateGround;
import cybetro.lib.entity.boss_event.CybetroServerBossEvent;
import cybetro.lib.entity.goal.EmptyMeleeAttackGoal;
import cybetro.lib.entity.goal.LookAtTargetGoal;
import cybetro.lib.entity.skill.SkillManager;

public class HadeanBlasterEntity extends BossEntity {
    /**
     * Synced integer that starts at 10 and is written to saved data under "BulletCount"; read and
     * written only through getBulletCount and setBulletCount below.
     */
    public static final EntityDataAccessor<Integer> BULLET_COUNT = SynchedEntityData.m_135353_(HadeanBlasterEntity.class, EntityDataSerializers.f_135028_);

    public final CybetroAnimation IDLE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_blaster_idle"));
    public final CybetroAnimation SHOOT = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_blaster_shoot"));

    /**
     * Red progress-style bar tied to this entity. Its fill is recomputed every living update, and
     * players join or leave it through the two tracking overrides below.
     */
    private final CybetroServerBossEvent bossEvent = (CybetroServerBossEvent) new CybetroServerBossEvent(this, m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);
    /**
     * The only registered skill. getSkillPool offers only type 0, and the animation switch maps
     * type 0 to SHOOT.
     */
    private final SkillManager<HadeanBlasterEntity> skillManager = new SkillManager<>(this, List.of(
        new ShootSkill()
    ));

    /**
     * Counts consecutive server updates without a target, up to 600. It is reset to 0 as soon as a
     * target exists and is not saved, so counting restarts after a reload.
     */
    private int waitTick = 0;

    public HadeanBlasterEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);

        // Only instances created in a level with this flag set are added to HEClientEvent.BOSSES.
        // The regeneration logic is gated on the negation of the same flag.
        if (level.f_46443_) {
            HEClientEvent.BOSSES.add(this);
        }

        // Animation definitions come from the client animation class, so setDefinition runs only
        // on the client distribution, and IDLE and SHOOT get no definition elsewhere.
        if (FMLLoader.getDist().isClient()) {
            IDLE.setDefinition(HadeanBlasterEntityAnimation.IDLE);
            SHOOT.setDefinition(HadeanBlasterEntityAnimation.SHOOT);
        }

        // Path costs: -1 keeps the mob out of water and both powder snow types, 8 makes lava
        // costly but allowed, and 0 treats rails and fire cells like open ground.
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    /**
     * Overrides six attribute values on top of the Monster defaults; these are fixed per entity
     * type, not per instance.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 250.0)
            .m_22268_(Attributes.f_22281_, 7.0D)
            .m_22268_(Attributes.f_22284_, 12.0D)
            .m_22268_(Attributes.f_22279_, 0.35D)
            .m_22268_(Attributes.f_22277_, 1024.0D)
            .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Runs after super so the base entries are defined first; the bullet count default is 10.
        f_19804_.m_135372_(BULLET_COUNT, 10);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win, so floating comes before attacking and looking.
        this.f_21345_.m_25352_(0, new FloatGoal(this));

        this.f_21345_.m_25352_(1, new EmptyMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0F));

        // Targets are picked in priority order: whoever hurt it, then players, then other mobs
        // that pass the filter below.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
        // Attack any mob except the other Hadean-side creatures
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, false, entity ->
            !(entity instanceof FlamedHuskEntity) && !(entity instanceof FlameGuardianEntity) &&
                !(entity instanceof HadeanEnforcerEntity) && !(entity instanceof HadeanBlasterEntity) &&
                !(entity instanceof HadeanSmasherEntity) && !(entity instanceof ArmoredBeastEntity)
        ));
    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Starts IDLE only when it is not already running, so calling this every tick keeps the
        // loop going without restarting it.
        this.playAnimationIfStopped(this, IDLE);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Fill is current health over max health; for example, 125 of 250 gives 0.5.
        bossEvent.m_142711_(this.m_21223_() / this.m_21233_());

        // Without a target for 600 ticks, regenerate 5 health every second
        if (!this.m_9236_().f_46443_ && !this.m_21525_() && this.m_6084_()) {
            // waitTick stops climbing at 600. After that, healing is keyed to the entity's tick
            // count modulo 20, so the first heal can come up to 19 ticks later. A new target
            // resets the wait, and healing stops immediately.
            if (this.m_5448_() == null) {
                if (this.waitTick < 600) {
                    this.waitTick++;
                } else {
                    if (this.f_19797_ % 20 == 0) {
                        this.m_5634_(5.0F);
                    }
                }
            } else {
                this.waitTick = 0;
            }
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        // SHOOT is stopped before it is played again, so each new skill use restarts it from the
        // beginning. Skill types other than 0 only stop it. super still runs for every accessor.
        if (dataAccessor.equals(USING_SKILL) && this.isUsingSkill()) {
            stopAllAnimStates();
            switch (this.getSkillType()) {
                case 0 -> this.playAnimation(this, SHOOT);
            }
        }
        super.m_7350_(dataAccessor);
    }

    /**
     * Stops only SHOOT and leaves IDLE looping; any new skill animation has to be added here too.
     */
    private void stopAllAnimStates() {
        this.stopAnimation(this, SHOOT);
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer player) {
        super.m_6457_(player);
        // Adds the player to the bar's viewers alongside the base tracking logic.
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer player) {
        super.m_6452_(player);
        // Removes the player from the bar when tracking ends.
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("BulletCount", this.getBulletCount());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);

        // Runs after super has read the saved data, so the bar uses the id that m_20148_ returns
        // for the loaded entity.
        this.bossEvent.setId(this.m_20148_());

        // If the key is missing, the default of 10 is kept.
        if (tag.m_128441_("BulletCount")) {
            this.setBulletCount(tag.m_128451_("BulletCount"));
        }
    }

    /**
     * Empty, so phase updates have no effect on this boss.
     */
    @Override
    public void updatePhase() {

    }

    @Override
    public void spawn() {

    }

    @Override
    public boolean hasSpawnProcess() {
        // With false, no spawn sequence is expected, which matches the empty spawn method.
        return false;
    }

    @Override
    public List<Integer> getSkillPool() {
        return List.of(0);
    }

    @Override
    public SkillManager<? extends AbstractSkillEntity> getSkillManager() {
        return this.skillManager;
    }

    /**
     * Rejects these sources before super runs, so none of the base damage handling happens for
     * them.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Immune to damage carrying any of these tags
        if (source.m_269533_(DamageTypeTags.f_268549_) || source.m_269533_(DamageTypeTags.f_268745_) ||
            source.m_269533_(DamageTypeTags.f_268415_) || source.m_269533_(DamageTypeTags.f_268524_)) {
            return false;
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(@NotNull ServerLevelAccessor levelAccessor, @NotNull DifficultyInstance difficultyInstance, @NotNull MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Every finalized spawn puts a FURY item in the main hand before delegating to super.
        this.m_8061_(EquipmentSlot.MAINHAND, HBItem.FURY.get().m_7968_());
        return super.m_6518_(levelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    public int getBulletCount() {
        return this.f_19804_.m_135370_(BULLET_COUNT);
    }

    public void setBulletCount(int bulletCount) {
        this.f_19804_.m_135381_(BULLET_COUNT, bulletCount);
    }

    @Override
    protected @NotNull PathNavigation m_6037_(@NotNull Level level) {
        // Replaces the default navigation with the library's ground navigator, which reads the
        // path costs set in the constructor.
        return new CybetroPathNavigateGround(this, level);
    }

    @Override
    public int getDamageTime() {
        return 25;
    }

    @Override
    public float getDamageMap() {
        return 12.0F;
    }
}
