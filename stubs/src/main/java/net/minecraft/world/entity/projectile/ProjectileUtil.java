// Stand-in for Minecraft's ProjectileUtil: what a moving entity hits on its way this tick (first block, else nearest entity before it).
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /** getHitResultOnMoveVector: along the entity's motion for this tick */
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.m_20182_();
        Vec3 motion = projectile.m_20184_();
        Vec3 to = from.m_82549_(motion);
        Level level = projectile.m_9236_();
        HitResult hit = clipBlocks(level, from, to);
        if (hit.m_6662_() != HitResult.Type.MISS) {
            to = hit.m_82450_();
        }
        EntityHitResult entityHit = m_37304_(level, projectile, from, to,
                projectile.m_20191_().m_82369_(motion).m_82400_(1.0), filter);
        return entityHit != null ? entityHit : hit;
    }

    /** getEntityHitResult: the entity (grown by 0.3) whose box the segment enters first (one it starts inside is not entered) */
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity bestEntity = null;
        Vec3 bestPoint = null;
        for (Entity entity : level.m_6443_(Entity.class, area, filter)) {
            AABB box = entity.m_20191_().m_82400_(0.3);
            Vec3 point = box.m_82390_(from) ? null : box.m_82371_(from, to).orElse(null);
            if (point != null) {
                double distance = from.m_82557_(point);
                if (distance < best) {
                    best = distance;
                    bestEntity = entity;
                    bestPoint = point;
                }
            }
        }
        return bestEntity == null ? null : new EntityHitResult(bestEntity, bestPoint);
    }

    /** Steps along the segment in short steps; the first non-air block cell entered is hit on the face it was entered through. */
    private static HitResult clipBlocks(Level level, Vec3 from, Vec3 to) {
        Vec3 delta = to.m_82546_(from);
        double length = delta.m_82553_();
        int steps = Math.max(1, (int) Math.ceil(length / 0.05));
        BlockPos previous = BlockPos.m_274446_(from);
        for (int i = 1; i <= steps; i++) {
            Vec3 point = from.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274446_(point);
            if (!pos.equals(previous)) {
                if (!level.m_8055_(pos).m_60795_()) {
                    Direction face = Direction.m_122372_(previous.m_123341_() - pos.m_123341_(),
                            previous.m_123342_() - pos.m_123342_(), previous.m_123343_() - pos.m_123343_());
                    return new BlockHitResult(point, face, pos, false);
                }
                previous = pos;
            }
        }
        Direction facing = Direction.m_122372_(delta.f_82479_, delta.f_82480_, delta.f_82481_);
        return BlockHitResult.m_82426_(to, facing, BlockPos.m_274446_(to));
    }
}
