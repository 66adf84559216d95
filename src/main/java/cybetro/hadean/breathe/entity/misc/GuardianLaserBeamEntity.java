/*
 * LaserBeamEntity whose life and aim are tied to a FlameGuardianEntity owner. It sets dead
 * whenever the owner is missing, is another type, or is outside skill ticks 17 to 59 of a running
 * skill. Yaw follows the owner's f_20883_, pitch is fixed at 0, and the origin is raised to three
 * quarters of the owner's m_20206_. Hits deal a fixed 3.5 of LASER_BEAM damage and zero the
 * target's motion.
 */
package cybetro.hadean.breathe.entity.misc;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.lib.entity.misc.LaserBeamEntity;
import cybetro.lib.init.VLDamageType;

public class GuardianLaserBeamEntity extends LaserBeamEntity {
	public GuardianLaserBeamEntity(EntityType<?> entityType, Level level) {
		super(entityType, level);
	}

	public GuardianLaserBeamEntity(Level level, LivingEntity owner, float length, float radius) {
		super(ModEntity.GUARDIAN_LASER_BEAM.get(), level, owner, length, radius);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// Inclusive 17, exclusive 60: the beam lives through skill tick 59. dead is set on the
		// first call where the skill stops or the tick leaves that range.
		if (!(this.m_19749_() instanceof FlameGuardianEntity entity) || !(entity.isUsingSkill() && entity.getSkillTick() >= 17 && entity.getSkillTick() < 60)) {
			this.dead = true;
		}
	}

	@Override
	public void doHurtTarget(LivingEntity target) {
		// The source is built from the target's m_269291_, with this beam as the direct cause and
		// the owner as the attacker.
		if (target.m_6469_(target.m_269291_().m_268998_(VLDamageType.LASER_BEAM, this, this.m_19749_()), this.getAttackDamage())) {
			target.f_19812_ = true;
			target.m_20256_(Vec3.f_82478_);
			// Raises the value to at least 60 and never lowers a larger one.
			target.m_7311_(Math.max(target.m_20094_(), 60));
		}
	}

	@Override
	public float getAttackDamage() {
		return 3.5F;
	}

	@Override
	public void updateRotation() {
		if (this.m_19749_() instanceof LivingEntity entity) {
			// Adds 90 to the owner's f_20883_; for example, 30 becomes 120.
			this.m_146922_(entity.f_20883_ + 90);
		}
	}

	@Override
	public float getYRot(float partialTicks) {
		// The base class yaw is used only when there is no LivingEntity owner.
		if (this.m_19749_() instanceof LivingEntity entity) {
			return Mth.m_14179_(partialTicks, entity.f_20884_, entity.f_20883_);
		}
		return super.getYRot(partialTicks);
	}

	@Override
	public float getXRot(float partialTicks) {
		return 0;
	}

	@Override
	public Vec3 getPositionOffset() {
		if (this.m_19749_() != null) {
			// The offset is vertical only: an m_20206_ of 2.0 gives 1.5 upward.
			return new Vec3(0, this.m_19749_().m_20206_() * 0.75, 0);
		}
		return super.getPositionOffset();
	}
}
