// Replacement for cybetro.lib's EntityUtil: melee hits with bonus damage and knockback, forced hits and effects, and block visuals around a point.
package cybetro.lib.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EntityUtil {
    /**
     * A melee hit of attacker on target: the attacker's attack damage plus bonus. When it lands the
     * target is pushed away from the attacker's facing by knockback (halved, as vanilla does with the
     * knockback attribute) and the attacker remembers it as its last hurt mob. Returns whether it landed.
     */
    public static boolean doHurtTarget(Mob attacker, LivingEntity target, float bonus, float knockback) {
        float damage = (float) attacker.m_21133_(Attributes.f_22281_) + bonus;
        return hit(attacker, target, damage, knockback);
    }

    /**
     * As doHurtTarget, but the damage is the attack damage times multiplier; with force the target's
     * invulnerability frames are cleared first, so the hit lands even right after another one.
     */
    public static boolean doForceHurtTarget(Mob attacker, LivingEntity target, boolean force, float multiplier, float knockback) {
        if (force) {
            target.f_19802_ = 0;
        }
        float damage = (float) attacker.m_21133_(Attributes.f_22281_) * multiplier;
        return hit(attacker, target, damage, knockback);
    }

    private static boolean hit(Mob attacker, LivingEntity target, float damage, float knockback) {
        boolean hurt = target.m_6469_(attacker.m_269291_().m_269333_(attacker), damage);
        if (hurt) {
            if (knockback > 0.0F) {
                float yaw = (float) Math.toRadians(attacker.m_146908_());
                target.m_147240_(knockback * 0.5F, Mth.m_14031_(yaw), -Mth.m_14089_(yaw));
            }
            attacker.m_21335_(target);
        }
        return hurt;
    }

    /** Vanilla knockback: strength (less the target's knockback resistance) away from the direction (dx, dz). */
    public static void knockback(LivingEntity target, double strength, double dx, double dz) {
        target.m_147240_(strength, dx, dz);
    }

    /** Adds the effect even where the target would refuse it (bosses, undead with poison...). */
    public static void forceAddEffect(LivingEntity target, MobEffectInstance effect) {
        target.m_147215_(effect, null);
    }

    /**
     * Blocks of the ground tilting up around pos: here the block bits of each solid block within
     * radius are sent as particles (the real thing is a visual entity per block). The last two
     * arguments are the tilt angle and its duration in ticks.
     */
    public static void spawnTiltingBlocks(Level level, BlockPos pos, int radius, float angle, int duration) {
        blockBits(level, pos, radius, Math.max(1, duration / 10));
    }

    /** Blocks of the ground thrown up around pos by entity: as spawnTiltingBlocks, the bits of each block within radius. */
    public static void spawnFallingBlocks(Level level, LivingEntity entity, BlockPos pos, int radius, double height, float speed) {
        blockBits(level, pos, radius, Math.max(1, (int) Math.ceil(height * 4.0)));
    }

    private static void blockBits(Level level, BlockPos center, int radius, int perBlock) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz > radius * radius) {
                    continue;
                }
                BlockPos pos = center.m_7918_(dx, 0, dz);
                BlockState state = serverLevel.m_8055_(pos);
                if (state.m_60795_()) {
                    continue;
                }
                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state),
                        pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, perBlock, 0.25, 0.1, 0.25, 0.1);
            }
        }
    }
}
