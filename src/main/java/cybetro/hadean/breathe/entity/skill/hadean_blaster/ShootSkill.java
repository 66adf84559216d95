/*
 * Ranged attack for HadeanBlasterEntity: when getSkillTick() reads 11 and m_5448_() is not null,
 * tick spawns one BulletEntity aimed along the blaster's f_20883_ and m_146909_(); effect does
 * nothing.
 */
package cybetro.hadean.breathe.entity.skill.hadean_blaster;

import net.minecraft.world.entity.LivingEntity;

import cybetro.hadean.breathe.entity.HadeanBlasterEntity;
import cybetro.lib.entity.BulletEntity;
import cybetro.lib.entity.skill.BaseSkill;

public class ShootSkill extends BaseSkill<HadeanBlasterEntity> {
    public static final int ID = 0;

    public ShootSkill() {
        super(0, 20, 512, 0);
    }

    @Override
    public void tick(HadeanBlasterEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (entity.getSkillTick() == 11 && target != null) {
            BulletEntity bulletEntity = new BulletEntity(entity.m_9236_(), entity, 1.0F);
            float yaw = (float) Math.toRadians(-entity.f_20883_);
            float pitch = (float) Math.toRadians(-entity.m_146909_());
            // Both angles are negated before the sine and cosine, and the vector always has length
            // 2.0: with f_20883_ at 90 and pitch 0 it is (-2, 0, 0), and with both at 0 it is (0,
            // 0, 2).
            double dx = Math.sin(yaw) * Math.cos(pitch) * 2.0;
            double dy = Math.sin(pitch) * 2.0;
            double dz = Math.cos(yaw) * Math.cos(pitch) * 2.0;
            bulletEntity.m_20334_(dx, dy, dz);
            entity.m_9236_().m_7967_(bulletEntity);
        }
    }

    @Override
    public void effect(HadeanBlasterEntity entity) {
    }
}
