/*
 * Runs a timed summon sequence keyed on user.getSkillTick(). Tick 10 sends a ripple, plays sounds
 * and a camera shake. From tick 20 to 469 it spins trail particles and applies knockback to nearby
 * living entities, and tick 25 spawns the ghast. From 145 to 405 the ghast is switched in and out
 * of charging on a fixed schedule. The ghastEntity field is the state shared by tick and effect:
 * tick creates and drives it, and effect uses it to redirect a mob that is targeting the user. If
 * the ghast is no longer alive between ticks 25 and 449, the skill is cut short.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.HadeanGhastEntity;
import cybetro.lib.client.particle.SpinTrailParticle;
import cybetro.lib.client.particle.TrailParticle;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.init.SoundEventInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.MiscUtil;
import cybetro.lib.util.ParticleUtil;

public class SummonSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 13;
    /**
     * Assigned only at tick 25. Nothing in this class sets it back to null, so between uses it
     * holds the last ghast spawned.
     */
    private HadeanGhastEntity ghastEntity;

    public SummonSkill() {
        super(ID, 535, 1024, 340);
    }

    @Override
    public void tick(HadeanEnforcerEntity user) {
        if (user.getSkillTick() == 10) {
            // The ripple is sent one below the user's second coordinate, and it is sent before the
            // call that passes +10 on that coordinate, so it uses the starting values.
            if (user.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        user.isDuck() ? ParticleUtil.createDuckHorizontalRippleData(8.0F) : ParticleUtil.createHorizontalRippleData(8F),
                        user.m_20185_(), user.m_20186_() - 1, user.m_20189_(),
                        0, 0D, 0D, 0D, 1D);
            }
            user.m_6021_(user.m_20185_(), user.m_20186_() + 10, user.m_20189_());
            user.m_216990_(SoundEvents.f_11852_);
            user.m_216990_(SoundEvents.f_12513_);
            CameraUtil.sendCameraShakePacket(user.m_9236_(), user.m_20185_(), user.m_20186_(), user.m_20189_(), 32f, 2.5f, 10);
        }
        if (user.getSkillTick() == 20) {
            user.m_216990_(SoundEvents.f_11852_);
        }
        // Window of 450 ticks (20 to 469) that ends together with the rise phase at the bottom of
        // the method.
        if (user.getSkillTick() >= 20 && user.getSkillTick() < 470) {
            // Rewritten to 20 on every tick of the window, not set once.
            user.f_19802_ = 20;

            if (user.m_9236_() instanceof ServerLevel serverLevel) {
                // Two particles per tick. Each start point is the user's position plus a random
                // value times 2 minus 1 on each axis, raised 1 on the second axis. With a count of
                // 0, the three values after it reach the particle as its motion data; here they
                // hold the user's position plus its motion.
                for (int i = 0; i < 2; i++) {
                    serverLevel.m_8767_(
                            new SpinTrailParticle.SpinData(79, 28, 40),
                            user.m_20185_() + serverLevel.f_46441_.m_188500_() * 2 - 1,
                            user.m_20186_() + serverLevel.f_46441_.m_188500_() * 2 - 1 + 1.0,
                            user.m_20189_() + serverLevel.f_46441_.m_188500_() * 2 - 1,
                            0, user.m_20185_() + user.m_20184_().f_82479_, user.m_20186_() + user.m_20184_().f_82480_ + 1.0, user.m_20189_() + user.m_20184_().f_82481_,
                            1D
                    );
                }
            }

            // Searches the user's box expanded by (1, 16, 1), so entities high above or below are
            // caught as well as nearby ones.
            for (LivingEntity living : user.m_9236_().m_45976_(
                    LivingEntity.class,
                    user.m_20191_().m_82377_(1D, 16D, 1D))) {
                if (living != user) {
                    // Direction arguments are the user's coordinates minus the entity's. For
                    // example, a user at 10 and an entity at 12 on the first axis give -2.
                    EntityUtil.forceKnockback(living, 2D, user.m_20185_() - living.m_20185_(), user.m_20189_() - living.m_20189_());
                    living.f_19864_ = true;
                }
            }
        }

        if (user.getSkillTick() == 25) {
            // The ghast gets the user and the isDuck flag at creation and is placed 8 above the
            // user's position.
            ghastEntity = new HadeanGhastEntity(user.m_9236_(), user, user.isDuck());
            ghastEntity.m_146884_(user.m_20182_().m_82520_(0, 8, 0));
            user.m_9236_().m_7967_(ghastEntity);
        }
        // All ghast handling below depends on the instance made at tick 25, or on one left over
        // from an earlier use.
        if (ghastEntity != null) {
            // The ghast died before the skill finished: cancel the skill and stagger the user
            if (user.getSkillTick() >= 25 && user.getSkillTick() < 450 && !ghastEntity.m_6084_()) {
                // Clearing the skill state and setting the tick to 0 stops later ticks of this
                // sequence, and resetSkillDelay(108) sets the wait before the next skill.
                user.setUsingSkill(false);
                user.selectSkillType();
                user.setSkillTick(0);
                user.getSkillManager().resetSkillDelay(108);
                EntityUtil.forceAddEffect(user, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 100, 0, false, false));
                if (user.m_5448_() != null) {
                    // Written as 0 just before the 30-point forceHurt, replacing the 20 written on
                    // each tick from 20 to 469.
                    user.f_19802_ = 0;
                    EntityUtil.forceHurt(user, user.m_5448_().m_269291_().m_269333_(user.m_5448_()), 30);
                }
                // Channel 0 gets STOP and channel 2 gets SUMMON, both for this user's id.
                MiscUtil.sendAnimationPacket(user.m_9236_(), 0, user.m_19879_(), user.STOP.getId());
                MiscUtil.sendAnimationPacket(user.m_9236_(), 2, user.m_19879_(), user.SUMMON.getId());
                user.m_216990_(user.isDuck() ? SoundEventInit.DUCK.get() : SoundEvents.f_12557_);
                if (user.m_9236_() instanceof ServerLevel serverLevel) {
                    // Twenty red trails, each starting at the user's position plus its motion and
                    // carrying a random point within ±8 per axis as motion data.
                    for (int i = 0; i < 20; i++) {
                        serverLevel.m_8767_(
                                new TrailParticle.ColorData(255, 0, 0),
                                user.m_20185_() + user.m_20184_().f_82479_,
                                user.m_20186_() + user.m_20184_().f_82480_ + 1.0,
                                user.m_20189_() + user.m_20184_().f_82481_,
                                0, user.m_20185_() + (serverLevel.f_46441_.m_188500_() * 16 - 8), user.m_20186_() + (serverLevel.f_46441_.m_188500_() * 16 - 8) + 1.0, user.m_20189_() + (serverLevel.f_46441_.m_188500_() * 16 - 8),
                                1D
                        );
                    }
                }
            }
            // While the ghast is not charging between ticks 145 and 404, one red trail per tick is
            // drawn from a random point within ±8 of the ghast, raised 4, toward the ghast's
            // position plus its motion.
            if (user.getSkillTick() >= 145 && user.getSkillTick() < 405 && !ghastEntity.isCharging()) {
                if (user.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(
                            new TrailParticle.ColorData(255, 0, 0),
                            ghastEntity.m_20185_() + (serverLevel.f_46441_.m_188500_() * 16 - 8),
                            ghastEntity.m_20186_() + (serverLevel.f_46441_.m_188500_() * 16 - 8) + 4.0,
                            ghastEntity.m_20189_() + (serverLevel.f_46441_.m_188500_() * 16 - 8),
                            0, ghastEntity.m_20185_() + ghastEntity.m_20184_().f_82479_, ghastEntity.m_20186_() + ghastEntity.m_20184_().f_82480_ + 4.0, ghastEntity.m_20189_() + ghastEntity.m_20184_().f_82481_,
                            1D
                    );
                }
            }
            // Charge schedule: on at 145, 205, 265, 325 and 385, off at 185, 245, 305, 365 and
            // 405. Four on-phases last 40 ticks and the last lasts 20. Each off step calls
            // m_5634_(4), and every off step except 405 plays the sound.
            if (user.getSkillTick() == 125) {
                ghastEntity.m_216990_(SoundEvents.f_215772_);
            }
            if (user.getSkillTick() == 145) {
                ghastEntity.setCharging(true);
            }
            if (user.getSkillTick() == 185) {
                ghastEntity.setCharging(false);
                ghastEntity.m_5634_(4);
                ghastEntity.m_216990_(SoundEvents.f_215772_);
            }
            if (user.getSkillTick() == 205) {
                ghastEntity.setCharging(true);
            }
            if (user.getSkillTick() == 245) {
                ghastEntity.setCharging(false);
                ghastEntity.m_5634_(4);
                ghastEntity.m_216990_(SoundEvents.f_215772_);
            }
            if (user.getSkillTick() == 265) {
                ghastEntity.setCharging(true);
            }
            if (user.getSkillTick() == 305) {
                ghastEntity.setCharging(false);
                ghastEntity.m_5634_(4);
                ghastEntity.m_216990_(SoundEvents.f_215772_);
            }
            if (user.getSkillTick() == 325) {
                ghastEntity.setCharging(true);
            }
            if (user.getSkillTick() == 365) {
                ghastEntity.setCharging(false);
                ghastEntity.m_5634_(4);
                ghastEntity.m_216990_(SoundEvents.f_215772_);
            }
            if (user.getSkillTick() == 385) {
                ghastEntity.setCharging(true);
            }
            if (user.getSkillTick() == 405) {
                ghastEntity.setCharging(false);
                ghastEntity.m_5634_(4);
            }
            // After this removal the death check no longer applies, since its window ends at 449.
            if (user.getSkillTick() == 450) {
                ghastEntity.remove();
            }
        }

        // Over these 20 ticks the position is raised by 0.2 each tick, 4.0 in total, and
        // m_5634_(1) is applied 20 times.
        if (user.getSkillTick() >= 450 && user.getSkillTick() < 470) {
            user.m_146884_(user.m_20182_().m_82520_(0, 0.2, 0));
            user.m_5634_(1);
            if (user.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        new TrailParticle.ColorData(255, 0, 0),
                        user.m_20185_() + (serverLevel.f_46441_.m_188500_() * 8 - 4),
                        user.m_20186_() + (serverLevel.f_46441_.m_188500_() * 8 - 4) + 1.0,
                        user.m_20189_() + (serverLevel.f_46441_.m_188500_() * 8 - 4),
                        0, user.m_20185_() + user.m_20184_().f_82479_, user.m_20186_() + user.m_20184_().f_82480_ + 1.0, user.m_20189_() + user.m_20184_().f_82481_,
                        1D
                );
            }
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity user) {
        user.m_21573_().m_26573_();
        // A mob that targets the user is moved onto the ghast only while the ghast exists and is
        // alive.
        if (user.m_5448_() instanceof Mob mob && (ghastEntity != null && ghastEntity.m_6084_() && mob.m_5448_() == user)) {
            mob.m_6710_(ghastEntity);
            mob.m_6703_(ghastEntity);
        }
        // Motion is set to zero on every tick from 10 to 469, so the position changes in tick come
        // from its explicit calls.
        if (user.getSkillTick() >= 10 && user.getSkillTick() < 470) {
            user.m_20256_(Vec3.f_82478_);
            user.f_19864_ = true;
        }
    }
}
