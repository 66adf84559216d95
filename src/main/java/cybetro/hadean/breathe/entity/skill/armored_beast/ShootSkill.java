/*
 * Fires three volleys of SoulFlashEntity for ArmoredBeastEntity at getSkillTick 28, 38 and 48, ten
 * ticks apart. Each volley draws a count with m_216339_(3, 6) and spawns that many flashes around
 * a point 1.5 up and 0.5 ahead. Each flash moves along f_20883_, scaled by a random value between
 * 0.1 and 0.25, plus jitter. Then one particle, a sound and a small camera shake follow.
 */
package cybetro.hadean.breathe.entity.skill.armored_beast;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.SoulFlashEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.VecUtil;

public class ShootSkill extends BaseSkill<ArmoredBeastEntity> {
    public static final int ID = 4;

    public ShootSkill() {
        super(ID, 70, 64, 140);
    }

    @Override
    public void tick(ArmoredBeastEntity owner) {}

    @Override
    public void effect(ArmoredBeastEntity owner) {
        owner.m_21573_().m_26573_();
        if (owner.getSkillTick() == 28 || owner.getSkillTick() == 38 || owner.getSkillTick() == 48) {
            float offsetY = 1.5F;
            // vec is computed once per volley, so every flash in it scatters around the same
            // origin.
            Vec3 vec = VecUtil.offsetForward(owner.m_20182_().m_82520_(0.0F, offsetY, 0.0F), 0.0F, owner.f_20883_, 0.5F);
            // Spread a random volley of soul flashes forward
            int count = owner.m_217043_().m_216339_(3, 6);
            for (int i = 0; i < count; i++) {
                // Each pass builds a new entity with the owner as its second argument; it is added
                // with m_7967_ only after its position and motion are set.
                SoulFlashEntity soulFlashEntity = new SoulFlashEntity(owner.m_9236_(), owner);
                soulFlashEntity.m_146884_(vec.m_272010_(owner.m_217043_(), 1.5F));
                // The first m_82498_ argument is 0.0F, where ClapSkill passes the negated
                // m_146909_, so any vertical spread here comes only from the 0.25 jitter.
                soulFlashEntity.m_20256_(Vec3.m_82498_(0.0F, owner.f_20883_).m_82490_(Mth.m_216263_(owner.m_217043_(), 0.1D, 0.25D)).m_272010_(owner.m_217043_(), 0.25F));
                owner.m_9236_().m_7967_(soulFlashEntity);
            }

            if (owner.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123813_, vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), 0, 0.0F, 0.0F, 0.0F, 0.0F);
            }
            owner.m_5496_(SoundEvents.f_11880_, 1.0F, 1.2F);
            CameraUtil.sendCameraShakePacket(owner.m_9236_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 32.0D, 1.0F, 5);
        }
    }

}
