/*
 * Scripts a leap and slam for a HadeanEnforcerEntity entirely inside effect, timed by
 * getSkillTick, with tick left empty. At 15 it moves to the target's x and z, 12 above its own y.
 * Its motion is set to Vec3.f_82478_ until 30, when it drops to the target's y, and at 35 it
 * damages everything around it. From 40 to 114 it spawns EmberSpikeEntity instances and calls
 * m_5634_. From 15 to 44 it sends a ClientboundTeleportEntityPacket on every even tick.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.misc.EmberSpikeEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.HorizontalRippleParticleOptions;
import cybetro.lib.particle.TrailParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;

public class ChargeSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 14;

    public ChargeSkill() {
        super(ID, 130, 24f, 300);
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        // Read once here and reused by the tick 15 move and the spike spawns; with a null target,
        // spikes land at the enforcer's own position.
        LivingEntity target = entity.m_5448_();
        entity.m_21573_().m_26573_();
        if (entity.getSkillTick() == 10) {
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 2.5f, 10);
            entity.m_216990_(SoundEvents.f_11852_);
        }
        if (entity.getSkillTick() == 15) {
            if (target != null) {
                // X and z come from the target and y from the enforcer plus 12: an enforcer at y
                // 64 with a target at (10, 70, -5) ends up at (10, 76, -5).
                entity.m_6021_(target.m_20185_(), entity.m_20186_() + 12, target.m_20189_());
            }
        }
        if (entity.getSkillTick() == 20) {
            entity.m_216990_(SoundEvents.f_11852_);
        }
        // Ticks 15 to 29 cover the hover between the two moves.
        if (entity.getSkillTick() >= 15 && entity.getSkillTick() < 30) {
            entity.m_20256_(Vec3.f_82478_);
        }
        if (entity.getSkillTick() == 25) {
            entity.m_216990_(SoundEvents.f_11852_);
        }
        if (entity.getSkillTick() == 30) {
            if (entity.m_5448_() != null) {
                // Keeps the x and z from tick 15 and takes only the target's current y, so a
                // target that has moved since then is no longer directly below.
                entity.m_6021_(entity.m_20185_(), entity.m_5448_().m_20186_(), entity.m_20189_());
            }
            entity.m_216990_(SoundEvents.f_11852_);
        }
        if (entity.getSkillTick() == 35) {
            entity.m_216990_(SoundEvents.f_12513_);
            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 6.5f, 15);
            if (entity.m_9236_() instanceof ServerLevel level) {
                level.m_8767_(new HorizontalRippleParticleOptions(8, 10), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0, 0, 0, 0);
            }
            // Only the enforcer itself is excluded from this loop; no m_7307_ filter is applied.
            for (LivingEntity target1 : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.5, 0, 2.5))) {
                if (target1 != entity) {
                    // Damage is 30 plus 10 percent of the victim's m_21233_: 20 gives 32, and 400
                    // gives 70. Knockback and 60 ticks of VERTIGO follow only a landed hit.
                    if (target1.m_6469_(entity.m_269291_().m_269333_(entity), 30 + target1.m_21233_() * 0.1f)) {
                        EntityUtil.knockback(target1, 1.5, entity.m_20185_() - target1.m_20185_(), entity.m_20189_() - target1.m_20189_());
                        target1.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 60, 0, false, false));
                    }
                }
            }
        }
        if (entity.getSkillTick() == 40) {
            entity.m_5496_(SoundEvents.f_11880_, 1.0F, 0.5F);
        }
        if (entity.getSkillTick() >= 40 && entity.getSkillTick() < 115) {
            // With isDuck, target spikes come every 3 ticks, giving 25 (42, 45, ..., 114);
            // otherwise they come every 5, giving 15 (40, 45, ..., 110).
            if (entity.getSkillTick() % (entity.isDuck() ? 3 : 5) == 0) {
                EmberSpikeEntity p = new EmberSpikeEntity(entity.m_9236_(), entity);
                p.m_146884_(target != null ? target.m_20182_() : entity.m_20182_());
                entity.m_9236_().m_7967_(p);
            }
            // Every tenth tick from 40 to 110 adds 8 extra spikes at random x and z offsets
            // between -8 and 8 around the enforcer, at its own y.
            if (entity.getSkillTick() % 10 == 0) {
                EmberSpikeEntity p = new EmberSpikeEntity(entity.m_9236_(), entity);
                p.m_146884_(entity.m_20182_().m_82520_(Mth.m_216263_(entity.m_217043_(), -8, 8), 0, Mth.m_216263_(entity.m_217043_(), -8, 8)));
                entity.m_9236_().m_7967_(p);
            }
            // m_5634_(1) runs on the same 15 ticks as the non-duck spike rhythm.
            if (entity.getSkillTick() % 5 == 0) {
                entity.m_5634_(1);
            }
            if (entity.m_9236_() instanceof ServerLevel level) {
                // Each offset lies between -3 and 3. The particle starts at that offset from
                // mid-height and receives the negated offset, so dx 2 starts at x + 2 with -2
                // pointing back toward the enforcer.
                double dx = (entity.m_217043_().m_188500_() - 0.5) * 6;
                double dy = (entity.m_217043_().m_188500_() - 0.5) * 6;
                double dz = (entity.m_217043_().m_188500_() - 0.5) * 6;
                level.m_8767_(new TrailParticleOptions(135, 18, 34, 10, 0.25f), entity.m_20185_() + dx, entity.m_20186_() + entity.m_20206_() / 2 + dy, entity.m_20189_() + dz,
                              0, -dx, -dy, -dz, 0.1);
            }
        }
        if (entity.m_9236_() instanceof ServerLevel level) {
            // Even ticks 15 to 44 cover both moves and the slam at 35.
            if (entity.getSkillTick() >= 15 && entity.getSkillTick() < 45 && entity.getSkillTick() % 2 == 0) {
                level.m_7726_().m_8394_(entity, new ClientboundTeleportEntityPacket(entity));
            }
        }
    }

    @Override
    public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
        return entity.chargeAnimation;
    }
}
