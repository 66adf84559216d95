/*
 * Delivers one counter strike on skill tick 7. tick swings the main hand and deals forced damage.
 * VERTIGO for 3 * 20 ticks is added only when the damage call returns true. tick then knocks the
 * target back, spawns sparkle particles with an animate packet and plays a sound. effect plays a
 * swing sound on the same tick. Both methods return early while the target is null, and
 * getAnimation returns null.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.util.EntityUtil;

public class ParrySuccessSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 16;

    public ParrySuccessSkill() {
        super(16, 25, 8, 0);
    }

    @Override
    public CybetroAnimation getAnimation(HadeanEnforcerEntity entity) {
        // This older skill has no animation of its own.
        return null;
    }

    @Override
    public void tick(HadeanEnforcerEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target == null)
            return;
        if (entity.getSkillTick() == 7) {
            entity.m_6674_(InteractionHand.MAIN_HAND);
            // VERTIGO depends on the damage result, but the knockback, particles and sound below
            // run whether or not the hit landed.
            if (EntityUtil.doForceHurtTarget(entity, target, true, 1, 5))
                EntityUtil.forceAddEffect(target, new MobEffectInstance(VLMobEffect.VERTIGO.get(), 3 * 20, 0, false, false));
            // Calls EntityUtil.knockback where KickSkill calls forceKnockback; the direction is
            // the entity's position minus the target's on the first and third axes.
            EntityUtil.knockback(target, 1.25F, entity.m_20185_() - target.m_20185_(), entity.m_20189_() - target.m_20189_());
            if (entity.m_9236_() instanceof ServerLevel instance) {
                instance.m_8767_(ModParticle.SPARKLE.get(), target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 5, Mth.m_216263_(instance.m_213780_(), -0.25, 0.25), Mth.m_216263_(instance.m_213780_(), -0.25, 0.25), Mth.m_216263_(instance.m_213780_(), -0.25, 0.25), 0.25F);
                instance.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
            }
            entity.m_216990_(SoundEvents.f_12313_);
        }
    }

    @Override
    public void effect(HadeanEnforcerEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (target == null)
            return;
        if (entity.getSkillTick() == 7) {
            entity.m_5496_(SoundEvents.f_12520_, 1, Mth.m_216267_(entity.m_217043_(), 0.5F, 0.75F));
        }
    }
}
