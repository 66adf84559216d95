/*
 * Defines a boss mob that attacks with a single shooting skill and shows a red boss bar to players
 * who are tracking it. Each tick keeps the idle animation looping. Each AI step pushes the current
 * health fraction to the bar and, on the server, regenerates health after a long stretch without a
 * target. When the synced skill flag changes, the shoot animation starts on whichever side
 * receives the update. A synced bullet count is saved and restored with the entity, and damage
 * carrying any of four damage-type tags is ignored.
 */
package cybetro.hadean.breathe.entity.mob.boss;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.client.event.ModClientEvent;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_blaster.ShootSkill;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlamedHuskEntity;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.AbstractSkillEntity;
import cybetro.lib.entity.mob.ai.CybetroPathNavigateGround;
import cybetro.lib.entity.mob.ai.goal.LookAtTargetGoal;
import cybetro.lib.entity.mob.ai.goal.MoveToTargetGoal;
import cybetro.lib.entity.mob.ai.skill.SkillManager;
import cybetro.lib.entity.mob.boss.BossEntity;
import cybetro.lib.entity.mob.boss.CybetroServerBossEvent;

public class HadeanBlasterEntity extends BossEntity {

    /**
     * Synced integer shared by server and client. Its default of 10 is set in the synced-data
     * setup below, and it is saved under the "BulletCount" key.
     */
    public static final EntityDataAccessor<Integer> BULLET_COUNT = SynchedEntityData.m_135353_(HadeanBlasterEntity.class, EntityDataSerializers.f_135028_);
    public final CybetroAnimation idle = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_blaster_idle"));
    public final CybetroAnimation shoot = CybetroAnimation.register(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_blaster_shoot"));

    /**
     * One boss bar per entity. Players are added to it and removed from it by the tracking hooks
     * below, and its progress is refreshed every AI step.
     */
    private final CybetroServerBossEvent bossEvent = (CybetroServerBossEvent) new CybetroServerBossEvent(this, this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);
    /**
     * Only one skill is registered here. Its ID must match the skill pool and the animation
     * switch, or a chosen skill would play no animation.
     */
    private final SkillManager<HadeanBlasterEntity> skillManager = new SkillManager<>(this, List.of(new ShootSkill()));
    /**
     * Ticks spent without a target, capped at 600. This class does not write it to save data, so
     * it restarts at 0 after a reload.
     */
    private int waitTick = 0;

    public HadeanBlasterEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Only client-side instances join the client boss list. Server instances skip this.
        if (level.f_46443_) {
            ModClientEvent.BOSSES.add(this);
        }
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        // A malus of -1 keeps paths out of water and powder snow. Lava costs 8, so it is used only
        // when cheaper routes fail, and fire cells cost nothing extra.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    /**
     * Base stats: 250 health, 7 attack damage, 12 armor, 0.35 speed, a follow range of 1024 and
     * full knockback resistance. The 250 health is the figure the regeneration example below is
     * measured against.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 250.0D)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22284_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22277_, 1024.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the bullet count with a default of 10. Saves without the key keep this value
        // because loading only overwrites it when the key is present.
        this.f_19804_.m_135372_(BULLET_COUNT, 10);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(2, new MoveToTargetGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0F));

        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        // Players outrank other mobs as targets. Whoever last hurt the boss outranks both.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
        // Any mob can be a target except the six listed allied types, and the list includes this
        // class itself.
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
        // Starts idle only when it is not already playing, so calling this every tick does not
        // restart the loop.
        this.playAnimationIfStopped(this, idle);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs on both sides. For example, 125 of 250 health gives the bar a progress of 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        if (!this.m_9236_().f_46443_ && !this.m_21525_() && this.m_6084_()) {
            // Slowly regenerates after 600 ticks without a target
            if (this.m_5448_() == null) {
                // Counts up for 600 ticks, about 30 seconds at 20 ticks per second. Gaining a
                // target resets the count to 0.
                if (waitTick < 600) {
                    waitTick++;
                } else {
                    // After the wait, it heals 5 on every tick count divisible by 20. Going from
                    // empty to 250 health takes 50 heals, or about 1000 ticks.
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
        // Reacts only to changes of the skill flag, and only when a skill has started. When a
        // skill ends, nothing is stopped here.
        if (accessor.equals(USING_SKILL)) {
            if (this.isUsingSkill()) {
                this.stopAllAnimStates();
                // Any skill type other than ShootSkill.ID falls through without playing an
                // animation.
                switch (this.getSkillType()) {
                    case ShootSkill.ID -> this.playAnimation(this, shoot);
                }
            }
        }
        super.m_7350_(accessor);
    }

    /**
     * Clears the previous skill animation so a new one starts from its beginning.
     */
    private void stopAllAnimStates() {
        this.stopAnimation(this, shoot);
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer player) {
        super.m_6457_(player);
        // Tracking starts and stops are mirrored onto the boss bar, so only players who can see
        // the entity show the bar.
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        // Writes the current synced value, so the count survives a reload.
        tag.m_128405_("BulletCount", this.getBulletCount());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        // Gives the boss bar the entity's UUID after loading.
        this.bossEvent.setId(this.m_20148_());
        if (tag.m_128441_("BulletCount")) {
            this.setBulletCount(tag.m_128451_("BulletCount"));
        }
    }

    /**
     * Left empty, so phase changes do nothing for this boss.
     */
    @Override
    public void transitionPhase() {

    }

    @Override
    public void spawn() {

    }

    /**
     * False means there is no spawn sequence, so the empty spawn hook above is not meant to gate
     * anything.
     */
    @Override
    public boolean hasSpawnProcess() {
        return false;
    }

    @Override
    public List<Integer> getSkillPool() {
        // Same single ID as the skill manager.
        return List.of(ShootSkill.ID);
    }

    @Override
    public SkillManager<? extends AbstractSkillEntity> getSkillManager() {
        return this.skillManager;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any source with one of these four tags is rejected before the parent damage logic runs,
        // so no damage or hurt reaction happens.
        if (source.m_269533_(DamageTypeTags.f_268549_)
                || source.m_269533_(DamageTypeTags.f_268745_)
                || source.m_269533_(DamageTypeTags.f_268415_)
                || source.m_269533_(DamageTypeTags.f_268524_)) return false;
        return super.m_6469_(source, amount);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(@NotNull ServerLevelAccessor levelAccessor, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        // Equips the main-hand item before the parent spawn setup runs.
        this.m_8061_(EquipmentSlot.MAINHAND, ModItem.FURY.get().m_7968_());
        return super.m_6518_(levelAccessor, difficulty, spawnType, groupData, tag);
    }

    public int getBulletCount() {
        return this.f_19804_.m_135370_(BULLET_COUNT);
    }

    public void setBulletCount(int bulletCount) {
        this.f_19804_.m_135381_(BULLET_COUNT, bulletCount);
    }

    @Override
    protected @NotNull PathNavigation m_6037_(@NotNull Level level) {
        return new CybetroPathNavigateGround(this, level);
    }

    @Override
    public int getDamageTime() {
        return 25;
    }

    @Override
    public float getDamageMap() {
        return 12.0f;
    }
}
