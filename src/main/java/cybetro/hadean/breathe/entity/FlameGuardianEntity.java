/*
 * A boss mob that can sit dormant, driven by the synced IS_DORMANCY flag, which is saved under
 * "Dormancy". Interacting with it while dormant sets isAwakening. m_8119_ then counts
 * awakeningTick to 20 and clears the flag. While dormant, FreezeGoal holds it, m_8028_ returns
 * false and m_6469_ rejects most damage. Skill animations follow USING_SKILL changes, mapping
 * skill types 0–2 to HEAVY_ATTACK, SWEEP and STEP. m_6153_ runs a death sequence over f_20919_
 * that ends in removal once f_20919_ reaches 50.
 */
package cybetro.hadean.breathe.entity;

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
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.fml.loading.FMLLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.client.animation.FlameGuardianEntityAnimation;
import cybetro.hadean.breathe.entity.skill.flame_guardian.HeavyAttackSkill;
import cybetro.hadean.breathe.entity.skill.flame_guardian.StepSkill;
import cybetro.hadean.breathe.entity.skill.flame_guardian.SweepSkill;
import cybetro.hadean.breathe.init.HBItem;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.AbstractSkillEntity;
import cybetro.lib.entity.ISkillEntity;
import cybetro.lib.entity.goal.EmptyMeleeAttackGoal;
import cybetro.lib.entity.goal.FreezeGoal;
import cybetro.lib.entity.goal.LookAtTargetGoal;
import cybetro.lib.entity.skill.SkillManager;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.MiscUtil;

public class FlameGuardianEntity extends AbstractSkillEntity {
    /**
     * Each animation handle belongs to this instance and gets its definition only on the client,
     * in the constructor.
     */
    public final CybetroAnimation IDLE = new CybetroAnimation(this ,ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_idle"));
    public final CybetroAnimation DORMANCY = new CybetroAnimation(this ,ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_dormancy"));
    public final CybetroAnimation AWAKENING = new CybetroAnimation(this ,ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_awakening"));
    public final CybetroAnimation HEAVY_ATTACK = new CybetroAnimation(this ,ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_attack"));
    public final CybetroAnimation SWEEP = new CybetroAnimation(this ,ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_sweep"));
    public final CybetroAnimation STEP = new CybetroAnimation(this ,ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_step"));
    public final CybetroAnimation DEATH = new CybetroAnimation(this ,ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian_death"));

    /**
     * The skills are listed in the same order as the switch in m_7350_ maps types 0, 1 and 2 to
     * animations.
     */
    private final SkillManager<FlameGuardianEntity> skillManager = new SkillManager<>(this, List.of(
            new HeavyAttackSkill(), new SweepSkill(), new StepSkill()
    ));

    /**
     * Read by isDormancy, so it must be defined in m_8097_ before any read.
     */
    public static final EntityDataAccessor<Boolean> IS_DORMANCY = SynchedEntityData.m_135353_(FlameGuardianEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Neither field is synced or saved. An entity saved mid-awakening reloads still dormant with
     * isAwakening false, and so needs another interaction.
     */
    public int awakeningTick = 0;
    public boolean isAwakening = false;

    public FlameGuardianEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // On a dedicated server the animation handles keep no definition.
        if (FMLLoader.getDist().isClient()) {
            IDLE.setDefinition(FlameGuardianEntityAnimation.IDLE);
            DORMANCY.setDefinition(FlameGuardianEntityAnimation.DORMANCY);
            AWAKENING.setDefinition(FlameGuardianEntityAnimation.AWAKENING);
            HEAVY_ATTACK.setDefinition(FlameGuardianEntityAnimation.HEAVY_ATTACK);
            SWEEP.setDefinition(FlameGuardianEntityAnimation.SWEEP);
            STEP.setDefinition(FlameGuardianEntityAnimation.STEP);
            DEATH.setDefinition(FlameGuardianEntityAnimation.DEAD);
        }
        // Weight 0.0F for rails and both fire types, and 8.0F for lava.
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 120)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 256.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22284_, 10)
                .m_22268_(Attributes.f_22281_, 7)
                ;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults to false, so a new guardian is awake unless setDormancy or a loaded tag says
        // otherwise.
        this.f_19804_.m_135372_(IS_DORMANCY, false);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Dormancy", isDormancy());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without the key leaves the current value, which is false by default.
        if (tag.m_128441_("Dormancy")) {
            this.setDormancy(tag.m_128471_("Dormancy"));
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // While dormant and not awakening, code 1 is sent for DORMANCY on every call. Once the
        // awakening starts the packets stop, and once awake IDLE restarts only when it has
        // stopped.
        if (isDormancy()) {
            if (!isAwakening) MiscUtil.sendAnimationPacket(this.m_9236_(), 1, this.m_19879_(), DORMANCY.getId());
        } else {
            this.playAnimationIfStopped(this, IDLE);
        }
        // The counter rises only while isAwakening is true. The interaction sets it, the counter
        // reaches 20 twenty calls later, and all three values reset together.
        if (isAwakening) awakeningTick++;
        if (awakeningTick >= 20) {
            setDormancy(false);
            isAwakening = false;
            awakeningTick = 0;
        }
    }

    @Override
    protected @NotNull InteractionResult m_6071_(@NotNull Player player, @NotNull InteractionHand hand) {
        // The guard stops a second interaction from restarting the awakening. DORMANCY is sent
        // with code 2, then AWAKENING with code 0, and super runs in every case.
        if (isDormancy() && !isAwakening) {
            isAwakening = true;
            MiscUtil.sendAnimationPacket(this.m_9236_(), 2, this.m_19879_(), DORMANCY.getId());
            MiscUtil.sendAnimationPacket(this.m_9236_(), 0, this.m_19879_(), AWAKENING.getId());
            this.m_216990_(SoundEvents.f_11880_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    protected boolean m_8028_() {
        // Returns false for as long as the guardian is dormant.
        return !isDormancy();
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Beyond the base handling, reacts only when USING_SKILL turns true. All three skill
        // animations stop first, so a skill type outside 0–2 leaves none playing.
        if (key.equals(USING_SKILL) && isUsingSkill()) {
            stopAllAnimStates();
            switch (this.getSkillType()) {
                case 0 -> this.playAnimation(this, HEAVY_ATTACK);
                case 1 -> this.playAnimation(this, SWEEP);
                case 2 -> this.playAnimation(this, STEP);
            }
        }
    }

    private void stopAllAnimStates() {
        stopAnimation(this, HEAVY_ATTACK);
        stopAnimation(this, SWEEP);
        stopAnimation(this, STEP);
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
    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockState) {
        super.m_7355_(pos, blockState);
        // Pitch is drawn between 0.7 and 0.9. The shake packet uses 32, 1, 5 here, while the death
        // sequence uses 32, 2, 5.
        this.m_5496_(SoundEvents.f_12009_, 0.5F, Mth.m_216267_(this.m_217043_(), 0.7F, 0.9F));
        CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32, 1, 5);
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource damageSource, float damage) {
        // The checks run in order. A source tagged f_268738_ always reaches super, even while
        // dormant and even if it also has f_268745_. Any other f_268745_ source is refused, and
        // while dormant everything else is refused.
        if (damageSource.m_269533_(DamageTypeTags.f_268738_)) return super.m_6469_(damageSource, damage);
        else if (damageSource.m_269533_(DamageTypeTags.f_268745_)) return false;
        else if (isDormancy()) return false;
        return super.m_6469_(damageSource, damage);
    }

    @Override
    protected void m_6153_() {
        // f_20919_ is advanced here, and each threshold below fires once as it passes. At 1, every
        // animation that shouldPlayAnimation rejects stops; DEATH survives because its override
        // always accepts it.
        this.playAnimationIfStopped(this, DEATH);
        setUsingSkill(false);
        setSkillTick(0);
        f_20919_++;
        if (f_20919_ == 1) {
            for (CybetroAnimation animation : this.getAnimations()) {
                if (!(this.shouldPlayAnimation(this, animation))) {
                    this.stopAnimation(this, animation);
                }
            }
        }

        if (f_20919_ == 25) {
            CameraUtil.sendCameraShakePacket(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 32, 2, 5);
        }
        if (f_20919_ >= 50) {
            // The condition runs again on each call past 50, and the m_213877_ check keeps the
            // event and removal from repeating.
            if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
                this.m_9236_().m_7605_(this, (byte)60);
                this.m_142687_(Entity.RemovalReason.KILLED);
            }
        }
    }

    @Override
    public boolean m_6785_(double distance) {
        // Returns false for any distance.
        return false;
    }

    @Override
    protected void m_8099_() {
        // Priority 0 with the isDormancy supplier puts FreezeGoal ahead of every other goal.
        this.f_21345_.m_25352_(0, new FreezeGoal(this::isDormancy));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new EmptyMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));

        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public List<Integer> getSkillPool() {
        // These values are the same types that m_7350_ switches on.
        return List.of(0, 1, 2);
    }

    @Override
    public SkillManager<? extends ISkillEntity> getSkillManager() {
        return skillManager;
    }

    @Override
    public boolean shouldPlayAnimation(Entity entity, CybetroAnimation definition) {
        // DEATH is accepted unconditionally, so the cleanup loop in m_6153_ never stops it.
        if (definition == DEATH) return true;
        return super.shouldPlayAnimation(entity, definition);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(@NotNull ServerLevelAccessor levelAccessor, @NotNull DifficultyInstance instance, @NotNull MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        // The greatsword is placed in the main hand on every call, after the parent's handling.
        groupData = super.m_6518_(levelAccessor, instance, spawnType, groupData, tag);
        m_21008_(InteractionHand.MAIN_HAND, HBItem.GUARDIAN_GREATSWORD.get().m_7968_());
        return groupData;
    }

    public boolean isDormancy() {
        // Reads the synced value, so the client and server agree once the data has synced.
        return this.f_19804_.m_135370_(IS_DORMANCY);
    }

    public void setDormancy(boolean dormancy) {
        this.f_19804_.m_135381_(IS_DORMANCY, dormancy);
    }
}
