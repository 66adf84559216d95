/*
 * Defines a hostile mob that, while flagged dormant, refuses most damage and stays frozen. When a
 * player comes within ten blocks of its bounding box, it plays an awakening animation and clears
 * dormancy 20 ticks later. Dormancy lives in a synchronised data entry that is also saved to NBT,
 * while the awakening countdown lives in plain fields. When the synchronised skill flag turns on,
 * the skill type index picks which skill animation plays. Dying runs a timed chain of sounds, a
 * camera shake and ripple particles before the entity removes itself.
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
import net.minecraftforge.fml.loading.FMLLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.client.animation.ArmoredBeastEntityAnimation;
import cybetro.hadean.breathe.entity.skill.armored_beast.ClapSkill;
import cybetro.hadean.breathe.entity.skill.armored_beast.RoarSkill;
import cybetro.hadean.breathe.entity.skill.armored_beast.ShootSkill;
import cybetro.hadean.breathe.entity.skill.armored_beast.SprintSkill;
import cybetro.hadean.breathe.entity.skill.armored_beast.StepSkill;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.AbstractSkillEntity;
import cybetro.lib.entity.ISkillEntity;
import cybetro.lib.entity.ai.CybetroPathNavigateGround;
import cybetro.lib.entity.goal.EmptyMeleeAttackGoal;
import cybetro.lib.entity.goal.FreezeGoal;
import cybetro.lib.entity.goal.LookAtTargetGoal;
import cybetro.lib.entity.skill.SkillManager;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.MiscUtil;
import cybetro.lib.util.ParticleUtil;

public class ArmoredBeastEntity extends AbstractSkillEntity {
    /**
     * Every instance holds its own animation handles; they receive definitions only in the
     * constructor, and only on the client.
     */
    public final CybetroAnimation IDLE = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_idle"));
    public final CybetroAnimation CLAP = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_clap"));
    public final CybetroAnimation ROAR = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_roar"));
    public final CybetroAnimation STEP = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_step"));
    public final CybetroAnimation SPRINT = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_sprint"));
    public final CybetroAnimation SHOOT = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_shoot"));

    public final CybetroAnimation DORMANCY = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_dormancy"));
    public final CybetroAnimation AWAKENING = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_awakening"));
    public final CybetroAnimation DEATH = new CybetroAnimation(this, ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast_death"));

    /**
     * The list order, ClapSkill to ShootSkill, lines up with the indices 0 to 4 that getSkillPool
     * returns and that m_7350_ maps to CLAP through SHOOT.
     */
    private final SkillManager<ArmoredBeastEntity> skillManager = new SkillManager<>(this, List.of(new ClapSkill(), new RoarSkill(), new StepSkill(), new SprintSkill(), new ShootSkill()));
    /**
     * Synchronised dormancy flag. Its default of false is registered in m_8097_, so a fresh entity
     * is awake unless setDormancy or saved data says otherwise.
     */
    public static final EntityDataAccessor<Boolean> IS_DORMANCY = SynchedEntityData.m_135353_(ArmoredBeastEntity.class, EntityDataSerializers.f_135035_);

    /**
     * The countdown and its flag are neither synchronised nor saved. An entity reloaded
     * mid-awakening comes back still dormant with the countdown reset, and waits for a player
     * again.
     */
    public int awakeningTick = 0;
    public boolean isAwakening = false;

    public ArmoredBeastEntity(EntityType<? extends Monster> type, Level level) {
        super((EntityType) type, level);

        // Definitions are attached only on the client distribution; on a dedicated server these
        // handles stay without one.
        if (FMLLoader.getDist().isClient()) {
            IDLE.setDefinition(ArmoredBeastEntityAnimation.IDLE);
            CLAP.setDefinition(ArmoredBeastEntityAnimation.CLAP);
            ROAR.setDefinition(ArmoredBeastEntityAnimation.ROAR);
            STEP.setDefinition(ArmoredBeastEntityAnimation.STEP);
            SPRINT.setDefinition(ArmoredBeastEntityAnimation.SPRINT);
            SHOOT.setDefinition(ArmoredBeastEntityAnimation.SHOOT);
            DORMANCY.setDefinition(ArmoredBeastEntityAnimation.DORMANCY);
            AWAKENING.setDefinition(ArmoredBeastEntityAnimation.AWAKENING);
            DEATH.setDefinition(ArmoredBeastEntityAnimation.DEAD);
        }

        // Values passed to m_21441_ per path type: 0.0F for the rail type and both fire types,
        // 8.0F for lava.
        m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        m_21441_(BlockPathTypes.LAVA, 8.0F);
        m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 150)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 256D)
                .m_22268_(Attributes.f_22278_, 1)
                .m_22268_(Attributes.f_22284_, 15)
                .m_22268_(Attributes.f_22281_, 7);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(IS_DORMANCY, false);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // While dormant and not yet waking, the dormancy animation packet is sent again on every
        // tick. Once awake, IDLE is restarted only when it has stopped.
        if (isDormancy()) {
            if (!isAwakening) {
                MiscUtil.sendAnimationPacket(m_9236_(), 1, m_19879_(), DORMANCY.getId());
            }
        } else {
            playAnimationIfStopped(this, IDLE);
        }

        // The countdown advances before the player check, so it first counts on the tick after
        // awakening starts. It reaches 20 on the twentieth tick after that, when dormancy is
        // cleared and both fields are reset.
        if (isAwakening) {
            awakeningTick++;
        }
        if (awakeningTick >= 20) {
            setDormancy(false);

            isAwakening = false;
            awakeningTick = 0;
        }

        // Players are gathered from the bounding box grown by 10 in every direction and filtered
        // by EntitySelector.f_20406_. Only the first one in the list is checked.
        List<Player> players = m_9236_().m_6443_(Player.class, m_20191_().m_82400_(10D), EntitySelector.f_20406_);

        if (!players.isEmpty()) {
            Player player = players.get(0);

            // The !isAwakening guard keeps the start packets from being resent while the countdown
            // runs. DORMANCY is sent with mode 2 and then AWAKENING with mode 0.
            if (isDormancy() && !isAwakening && player != null && player.m_6084_()) {
                isAwakening = true;

                MiscUtil.sendAnimationPacket(m_9236_(), 2, m_19879_(), DORMANCY.getId());
                MiscUtil.sendAnimationPacket(m_9236_(), 0, m_19879_(), AWAKENING.getId());
            }
        }
    }

    @Override
    protected boolean m_8028_() {
        // True only while awake.
        return !isDormancy();
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Reacts only when USING_SKILL changes and reads true. Every skill animation is stopped
        // first so two never overlap, then getSkillType picks one; a type outside 0 to 4 stops
        // them all and plays nothing.
        if (key.equals(USING_SKILL) && isUsingSkill()) {
            stopAllAnimStates();

            switch (getSkillType()) {
                case 0 -> playAnimation(this, CLAP);
                case 1 -> playAnimation(this, ROAR);
                case 2 -> playAnimation(this, STEP);
                case 3 -> playAnimation(this, SPRINT);
                case 4 -> playAnimation(this, SHOOT);
            }
        }

        // The base class still receives every key, USING_SKILL included.
        super.m_7350_(key);
    }

    private void stopAllAnimStates() {
        stopAnimation(this, CLAP);
        stopAnimation(this, ROAR);
        stopAnimation(this, STEP);
        stopAnimation(this, SPRINT);
        stopAnimation(this, SHOOT);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Dormancy", isDormancy());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        // When the key is absent, the flag keeps the false default from m_8097_.
        if (tag.m_128441_("Dormancy")) {
            setDormancy(tag.m_128471_("Dormancy"));
        }
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Order matters. A source with the first tag reaches super even while dormant, and even if
        // it also carries the second tag. Sources with the second tag are refused, and every other
        // source is refused only while dormant.
        if (source.m_269533_(DamageTypeTags.f_268738_)) return super.m_6469_(source, amount);
        if (source.m_269533_(DamageTypeTags.f_268745_)) return false;
        if (isDormancy()) return false;
        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_6153_() {
        // Skill state is cleared on each call. f_20919_ then rises by one per call and drives a
        // fixed timeline: other animations stop at 1, sounds play at 10 and 40, a shake and ripple
        // particles come at 44, and removal happens from 60.
        playAnimationIfStopped(this, DEATH);
        setUsingSkill(false);
        setSkillTick(0);

        f_20919_++;

        if (f_20919_ == 1) {
            // Stops each animation that shouldPlayAnimation rejects; DEATH is never stopped here
            // because that method always accepts it.
            for (CybetroAnimation animation : getAnimations()) {
                if (!shouldPlayAnimation(this, animation)) {
                    stopAnimation(this, animation);
                }
            }
        }
        if (f_20919_ == 10) {
            m_5496_(SoundEvents.f_12356_, 1, 0.5F);
        }
        if (f_20919_ == 40) {
            m_216990_(SoundEvents.f_12359_);
        }

        if (f_20919_ == 44) {
            CameraUtil.sendCameraShakePacket(m_9236_(), m_20185_(), m_20186_(), m_20189_(), 32D, 4, 5);

            m_9236_().m_7106_(ParticleUtil.createHorizontalRippleData(8), m_20185_(), m_20186_(), m_20189_(), 0, 0, 0);
        }

        // Removal runs only on the server and only once, guarded by m_213877_. The entity event
        // byte 60 is broadcast just before it.
        if (f_20919_ >= 60 && !m_9236_().m_5776_() && !m_213877_()) {
            m_9236_().m_7605_(this, (byte) 60);
            m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public boolean m_6785_(double distance) {
        // Returns false for every distance.
        return false;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, so FreezeGoal, driven by isDormancy, outranks floating,
        // melee and looking.
        f_21345_.m_25352_(0, new FreezeGoal(this::isDormancy));
        f_21345_.m_25352_(1, new FloatGoal(this));
        f_21345_.m_25352_(2, new EmptyMeleeAttackGoal(this, 1D, false));
        f_21345_.m_25352_(3, new LookAtTargetGoal(this));
        f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));

        // Targets whatever hurt it first; otherwise it targets the nearest player.
        f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    protected @Nullable SoundEvent m_7515_() {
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
        return List.of(0, 1, 2, 3, 4);
    }

    @Override
    public SkillManager<? extends ISkillEntity> getSkillManager() {
        return skillManager;
    }

    @Override
    public boolean shouldPlayAnimation(Entity entity, CybetroAnimation animation) {
        // DEATH always passes; every other animation defers to the base rule.
        if (animation == DEATH) return true;
        return super.shouldPlayAnimation(entity, animation);
    }

    @Override
    protected @NotNull PathNavigation m_6037_(@NotNull Level level) {
        return new CybetroPathNavigateGround(this, level);
    }

    public boolean isDormancy() {
        // Reads the flag shared by m_8119_, m_6469_, m_8028_, saving and the freeze goal.
        return f_19804_.m_135370_(IS_DORMANCY);
    }

    public void setDormancy(boolean dormancy) {
        f_19804_.m_135381_(IS_DORMANCY, dormancy);
    }
}
