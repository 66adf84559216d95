/*
 * Ground slam whose work all happens in effect on skill tick 13, as read from getSkillTick on the
 * HadeanSmasherEntity. On that tick it hurts nearby living entities and gives the ones hurt
 * VERTIGO. It then spawns a random number of ShootingFlameEntity around the caster, sends a
 * horizontal ripple when the level is a ServerLevel, plays a sound and sends a camera-shake
 * packet. tick is empty, so nothing runs between those calls.
 */
package cybetro.hadean.breathe.entity.skill.hadean_smasher;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.HadeanSmasherEntity;
import cybetro.hadean.breathe.entity.ShootingFlameEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;
import cybetro.lib.util.VecUtil;

public class EarthquakeSkill extends BaseSkill<HadeanSmasherEntity> {
    public static final int ID = 3;
    public EarthquakeSkill() {
        super(ID, 30, 8, 100);
    }

    @Override
    public void tick(HadeanSmasherEntity entity) {

    }

    @Override
    public void effect(HadeanSmasherEntity entity) {
        // Equality rather than a range makes the slam fire once per activation; if getSkillTick
        // never equals 13, the skill does nothing at all.
        if (entity.getSkillTick() == 13) {
            for (LivingEntity target : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.5, 0.0, 2.5))) {
                // Skips the caster itself and any entity for which m_7307_ returns true.
                if (target != entity && !entity.m_7307_(target)) {
                    // VERTIGO lasts 60 ticks and is applied only when doForceHurtTarget returns
                    // true.
                    if (EntityUtil.doForceHurtTarget(entity, target, true, 1.5f, 7f)) {
                        EntityUtil.forceAddEffect(target, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 60, 0, false, false));
                    }
                }
            }

            int flameCount = Mth.m_216271_(entity.m_217043_(), 3, 5);
            for (int i = 0; i < flameCount; i++) {
                ShootingFlameEntity flame = new ShootingFlameEntity(entity.m_9236_(), entity);
                // The X and Z offsets are separate draws of m_188500_ times 12 minus 6, and Y is
                // unchanged; a draw of 0.75 gives +3 and 0.25 gives -3.
                flame.m_146884_(entity.m_20182_().m_82520_(entity.m_217043_().m_188500_() * 12 - 6, 0, entity.m_217043_().m_188500_() * 12 - 6));
                entity.m_9236_().m_7967_(flame);
            }

            if (entity.m_9236_() instanceof ServerLevel level) {
                Vec3 point = VecUtil.offsetForward(entity.m_20182_(), 0f, entity.f_20883_ ,1);
                // The count and spread arguments are all zero, and one ripple of size 8 is sent at
                // the point from offsetForward.
                level.m_8767_(ParticleUtil.createHorizontalRippleData(8f), point.m_7096_(), point.m_7098_(), point.m_7094_(), 0, 0, 0, 0, 0);
            }

            entity.m_216990_(SoundEvents.f_12513_);

            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 4, 15);
        }
    }

}
