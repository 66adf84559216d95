// Replacement for cybetro.lib's AbstractSkillEntity: a monster driven by skills (a pool of skill ids, cooldowns, one running skill) with a list of animations.
package cybetro.lib.entity.mob;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import cybetro.lib.animation.CybetroAnimatable;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.goal.FreezeGoal;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.entity.mob.ai.skill.SkillManager;

/**
 * The skill driver runs each server tick (in m_8024_): cooldowns count down; when no skill runs,
 * skills may be used, the target is alive, the preselected type is ready and the target is within
 * that skill's range (blocks), the skill starts; while one runs, its tick and effect run with the
 * current skill tick, which then goes up by 1, and the skill stops when it reaches its duration.
 */
public abstract class AbstractSkillEntity extends Monster implements ISkillEntity, CybetroAnimatable {
    public static final EntityDataAccessor<Integer> SKILL_TYPE = SynchedEntityData.m_135353_(AbstractSkillEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> SKILL_TICK = SynchedEntityData.m_135353_(AbstractSkillEntity.class, EntityDataSerializers.f_135028_);
    /** Set after the skill type, so a listener of this flag sees the new type. */
    public static final EntityDataAccessor<Boolean> USING_SKILL = SynchedEntityData.m_135353_(AbstractSkillEntity.class, EntityDataSerializers.f_135035_);

    /** Filled by the field initialisers of subclasses (CybetroAnimation.register). */
    private final List<CybetroAnimation> animations = new ArrayList<>();
    /** Whether a skill has been set yet; until then the first tick picks one from the pool. */
    private boolean firstSkillChosen;

    protected AbstractSkillEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /** defineSynchedData */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SKILL_TYPE, 0);
        this.f_19804_.m_135372_(SKILL_TICK, 0);
        this.f_19804_.m_135372_(USING_SKILL, false);
    }

    @Override
    public List<CybetroAnimation> getAnimations() {
        return animations;
    }

    public abstract List<Integer> getSkillPool();

    public abstract SkillManager<? extends ISkillEntity> getSkillManager();

    @SuppressWarnings("unchecked")
    private SkillManager<AbstractSkillEntity> manager() {
        return (SkillManager<AbstractSkillEntity>) (SkillManager<?>) getSkillManager();
    }

    public boolean isUsingSkill() {
        return this.f_19804_.m_135370_(USING_SKILL);
    }

    public void setUsingSkill(boolean usingSkill) {
        this.f_19804_.m_135381_(USING_SKILL, usingSkill);
    }

    public int getSkillTick() {
        return this.f_19804_.m_135370_(SKILL_TICK);
    }

    public void setSkillTick(int skillTick) {
        this.f_19804_.m_135381_(SKILL_TICK, skillTick);
    }

    public int getSkillType() {
        return this.f_19804_.m_135370_(SKILL_TYPE);
    }

    public void setSkillType(int skillType) {
        firstSkillChosen = true;
        this.f_19804_.m_135381_(SKILL_TYPE, skillType);
    }

    /** Whether a new skill may start: not while a FreezeGoal holds the mob or it has no AI. */
    public boolean canUseSkill() {
        return !this.m_21525_() && !FreezeGoal.isFrozen(this);
    }

    /** Preselects a random skill of the pool whose cooldown is over (keeps the current one when none is). */
    public void selectSkillType() {
        List<Integer> ready = new ArrayList<>();
        for (int id : getSkillPool()) {
            if (getSkillManager().getCooldown(id) == 0) {
                ready.add(id);
            }
        }
        if (!ready.isEmpty()) {
            setSkillType(ready.get(this.f_19796_.m_188503_(ready.size())));
        }
    }

    /** Starts the cooldown of skill id. */
    public void resetSkillDelay(int id) {
        SkillManager<AbstractSkillEntity> manager = manager();
        if (id >= 0 && id < manager.getSkills().size()) {
            manager.setCooldown(id, manager.getSkills().get(id).getCooldown());
        }
    }

    /** customServerAiStep: the skill driver. */
    @Override
    protected void m_8024_() {
        super.m_8024_();
        tickSkills();
    }

    private void tickSkills() {
        SkillManager<AbstractSkillEntity> manager = manager();
        if (!firstSkillChosen) {
            selectSkillType();
        }
        manager.tickCooldowns();
        List<BaseSkill<AbstractSkillEntity>> skills = manager.getSkills();
        int type = getSkillType();
        BaseSkill<AbstractSkillEntity> skill = type >= 0 && type < skills.size() ? skills.get(type) : null;
        if (!isUsingSkill()) {
            LivingEntity target = this.m_5448_();
            if (skill != null && canUseSkill() && target != null && target.m_6084_()
                    && manager.getCooldown(type) == 0 && this.m_20270_(target) <= skill.getRange()) {
                skill.start(this);
            }
            return;
        }
        if (skill == null) {
            setUsingSkill(false);
            setSkillTick(0);
            return;
        }
        skill.tick(this);
        skill.effect(this);
        if (isUsingSkill() && getSkillType() == type) {
            setSkillTick(getSkillTick() + 1);
            if (getSkillTick() >= skill.getDuration()) {
                skill.stop(this);
            }
        }
    }

    /** addAdditionalSaveData: also the running skill and the cooldowns. */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SkillType", getSkillType());
        tag.m_128405_("SkillTick", getSkillTick());
        tag.m_128379_("UsingSkill", isUsingSkill());
        SkillManager<AbstractSkillEntity> manager = manager();
        int[] cooldowns = new int[manager.getSkills().size()];
        for (int i = 0; i < cooldowns.length; i++) {
            cooldowns[i] = manager.getCooldown(i);
        }
        tag.m_128385_("SkillCooldowns", cooldowns);
    }

    /** readAdditionalSaveData */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("SkillType")) {
            setSkillType(tag.m_128451_("SkillType"));
        }
        if (tag.m_128441_("SkillTick")) {
            setSkillTick(tag.m_128451_("SkillTick"));
        }
        if (tag.m_128441_("UsingSkill")) {
            setUsingSkill(tag.m_128471_("UsingSkill"));
        }
        if (tag.m_128441_("SkillCooldowns")) {
            int[] cooldowns = tag.m_128465_("SkillCooldowns");
            SkillManager<AbstractSkillEntity> manager = manager();
            for (int i = 0; i < cooldowns.length; i++) {
                manager.setCooldown(i, cooldowns[i]);
            }
        }
    }
}
