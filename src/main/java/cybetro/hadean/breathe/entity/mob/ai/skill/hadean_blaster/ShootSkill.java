/*
 * Spawns a single BulletEntity from a HadeanBlasterEntity when getSkillTick equals 11 and m_5448_
 * returns a target. The bullet is aimed along the blaster's yaw f_20883_ and the pitch from
 * m_146909_, at speed 2. effect is empty and getAnimation returns null, so the skill has no
 * animation of its own.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.hadean_blaster;

import net.minecraft.world.entity.LivingEntity;

import cybetro.hadean.breathe.entity.mob.boss.HadeanBlasterEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.BulletEntity;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;

public class ShootSkill extends BaseSkill<HadeanBlasterEntity> {
    public static final int ID = 0;

    public ShootSkill() {
        // 16 * 16 * 2 evaluates to 512.
        super(ID, 20, 16f * 16f * 2f, 0);
    }

    @Override
    public void tick(HadeanBlasterEntity entity) {
        LivingEntity target = entity.m_5448_();
        if (entity.getSkillTick() == 11) {
            // The target only gates the shot; the aim comes from the blaster's own rotation, not
            // the target's position.
            if (target != null) {
                BulletEntity p = new BulletEntity(entity.m_9236_(), entity, 1);
                // Both angles are negated before the trig below; a yaw and pitch of 0 give rotYRad
                // and rotXRad of 0.
                float rotYRad = (float) Math.toRadians(-entity.f_20883_);
                float rotXRad = (float) Math.toRadians(-entity.m_146909_());
                // The three components always have magnitude 2. At yaw 0 and pitch 0 the velocity
                // is (0, 0, 2). At yaw 90, rotYRad is -pi/2, giving (-2, 0, 0).
                double vx = Math.sin(rotYRad) * Math.cos(rotXRad) * 2.0;
                double vy = Math.sin(rotXRad) * 2.0;
                double vz = Math.cos(rotYRad) * Math.cos(rotXRad) * 2.0;
                p.m_20334_(vx, vy, vz);
                entity.m_9236_().m_7967_(p);
            }
        }
    }

    @Override
    public void effect(HadeanBlasterEntity entity) {
    }

    @Override
    public CybetroAnimation getAnimation(HadeanBlasterEntity entity) {
        return null;
    }
}
