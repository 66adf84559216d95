// Replacement for cybetro.lib's BossEntity: a skill entity with phases, an optional scripted spawn process and a cap on the damage taken in a time window.
package cybetro.lib.entity.mob.boss;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import cybetro.lib.entity.mob.AbstractSkillEntity;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;

/**
 * Each server tick, before the skill driver: while the boss has a spawn process and is not spawned
 * yet, spawn() runs (this class counts the spawn tick up, so an override calling super first sees
 * 1 on the first call); without a spawn process it counts as spawned at once; once spawned,
 * transitionPhase() runs (this class starts a transition when shouldTransitionPhase() holds and
 * counts phaseTick up while one runs; the subclass ends it by clearing phaseTransitioning).
 */
public abstract class BossEntity extends AbstractSkillEntity {
    public static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.m_135353_(BossEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> SPAWNED = SynchedEntityData.m_135353_(BossEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> SPAWN_PROCESS = SynchedEntityData.m_135353_(BossEntity.class, EntityDataSerializers.f_135035_);

    public boolean phaseTransitioning;
    public int phaseTick;
    private int spawnTick;
    /** The hurt accepted lately: {tick count when taken, amount}. */
    private final Deque<float[]> recentDamage = new ArrayDeque<>();

    protected BossEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /** defineSynchedData */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(PHASE, 1);
        this.f_19804_.m_135372_(SPAWNED, false);
        this.f_19804_.m_135372_(SPAWN_PROCESS, false);
    }

    public int getPhase() {
        return this.f_19804_.m_135370_(PHASE);
    }

    public void setPhase(int phase) {
        this.f_19804_.m_135381_(PHASE, phase);
    }

    public boolean isSpawned() {
        return this.f_19804_.m_135370_(SPAWNED);
    }

    public void setSpawned(boolean spawned) {
        this.f_19804_.m_135381_(SPAWNED, spawned);
    }

    public boolean hasSpawnProcess() {
        return this.f_19804_.m_135370_(SPAWN_PROCESS);
    }

    public void setSpawnProcess(boolean spawnProcess) {
        this.f_19804_.m_135381_(SPAWN_PROCESS, spawnProcess);
    }

    public int getSpawnTick() {
        return spawnTick;
    }

    /** One tick of the spawn process; subclasses script it and call setSpawned(true) at its end. */
    public void spawn() {
        spawnTick++;
    }

    /** Starts a transition when shouldTransitionPhase() holds (stopping a running skill), else counts phaseTick while one runs. */
    public void transitionPhase() {
        if (phaseTransitioning) {
            phaseTick++;
        } else if (shouldTransitionPhase()) {
            phaseTransitioning = true;
            phaseTick = 0;
            if (isUsingSkill()) {
                int type = getSkillType();
                if (type >= 0 && type < getSkillManager().getSkills().size()) {
                    stopSkill(type);
                } else {
                    setUsingSkill(false);
                    setSkillTick(0);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void stopSkill(int type) {
        ((List<BaseSkill<BossEntity>>) (List<?>) getSkillManager().getSkills()).get(type).stop(this);
    }

    protected boolean shouldTransitionPhase() {
        return false;
    }

    /** Also false before the boss has spawned and during a phase transition. */
    @Override
    public boolean canUseSkill() {
        return super.canUseSkill() && isSpawned() && !phaseTransitioning;
    }

    /** Hurt accepted within the last getDamageTime() ticks is capped at getDamageMap(). */
    public abstract int getDamageTime();

    public abstract float getDamageMap();

    /** customServerAiStep: the spawn process and phase transition, then the skill driver. */
    @Override
    protected void m_8024_() {
        if (this.m_6084_()) {
            if (!isSpawned() && !hasSpawnProcess()) {
                setSpawned(true);
            }
            if (!isSpawned()) {
                spawn();
            } else {
                transitionPhase();
            }
        }
        super.m_8024_();
    }

    /** hurt: refused before the boss has spawned; otherwise capped by the damage window (damage that bypasses invulnerability is neither). */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268738_)) {
            return super.m_6469_(source, amount);
        }
        if (!isSpawned()) {
            return false;
        }
        while (!recentDamage.isEmpty() && recentDamage.peekFirst()[0] <= this.f_19797_ - getDamageTime()) {
            recentDamage.pollFirst();
        }
        float taken = 0.0F;
        for (float[] entry : recentDamage) {
            taken += entry[1];
        }
        float allowed = Math.min(amount, getDamageMap() - taken);
        if (allowed <= 0.0F) {
            return false;
        }
        boolean hurt = super.m_6469_(source, allowed);
        if (hurt) {
            recentDamage.addLast(new float[] {this.f_19797_, allowed});
        }
        return hurt;
    }

    /** addAdditionalSaveData: phase, spawn state and transition, besides the skill state. */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Phase", getPhase());
        tag.m_128379_("Spawned", isSpawned());
        tag.m_128379_("SpawnProcess", this.f_19804_.m_135370_(SPAWN_PROCESS));
        tag.m_128405_("SpawnTick", spawnTick);
        tag.m_128379_("PhaseTransitioning", phaseTransitioning);
        tag.m_128405_("PhaseTick", phaseTick);
    }

    /** readAdditionalSaveData */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Phase")) {
            setPhase(tag.m_128451_("Phase"));
        }
        if (tag.m_128441_("Spawned")) {
            setSpawned(tag.m_128471_("Spawned"));
        }
        if (tag.m_128441_("SpawnProcess")) {
            setSpawnProcess(tag.m_128471_("SpawnProcess"));
        }
        spawnTick = tag.m_128451_("SpawnTick");
        phaseTransitioning = tag.m_128471_("PhaseTransitioning");
        phaseTick = tag.m_128451_("PhaseTick");
    }
}
