// Stand-in for Minecraft's Explosion: hurts and pushes entities within twice the radius and breaks weak blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final Level.ExplosionInteraction interaction;
    private final List<Entity> hitEntities = new ArrayList<>();
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.interaction = interaction;
    }

    /**
     * Vanilla's numbers without ray tracing: an entity at distance d (eyes for direction) takes
     * impact = 1 - d / (2r), damage (impact^2 + impact) / 2 * 7 * 2r + 1 and a push of impact away
     * from the centre; a block at distance d breaks when r - 0.75 d beats (resistance + 0.3) * 0.3
     * (a mob's explosion only when mobGriefing is on).
     */
    void explode() {
        Vec3 center = new Vec3(x, y, z);
        double reach = radius * 2.0D;
        AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (Entity entity : level.m_6249_(source, box, e -> true)) {
            double dist = Math.sqrt(entity.m_20275_(x, y, z)) / reach;
            if (dist > 1.0D) {
                continue;
            }
            Vec3 away = new Vec3(entity.m_20185_() - x, entity.m_20188_() - y, entity.m_20189_() - z);
            if (away.m_82553_() == 0.0D) {
                continue;
            }
            double impact = 1.0D - dist;
            float damage = (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
            String type = source instanceof Player ? "player_explosion" : "explosion";
            ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", type));
            entity.m_6469_(entity.m_269291_().m_268998_(key, source, source), damage);
            // Pushed by the full impact; vanilla lowers a living entity's push by its Blast
            // Protection level.
            entity.m_20256_(entity.m_20184_().m_82549_(away.m_82541_().m_82490_(impact)));
            hitEntities.add(entity);
        }
        if (interaction == Level.ExplosionInteraction.NONE
                || interaction == Level.ExplosionInteraction.MOB && !level.m_46469_().m_46207_(GameRules.f_46132_)) {
            return;
        }
        int r = (int) Math.ceil(radius);
        BlockPos c = BlockPos.m_274446_(center);
        for (BlockPos pos : BlockPos.m_121976_(c.m_123341_() - r, c.m_123342_() - r, c.m_123343_() - r,
                c.m_123341_() + r, c.m_123342_() + r, c.m_123343_() + r)) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) {
                continue;
            }
            double d = Math.sqrt(pos.m_203198_(x, y, z));
            // No random strength here; vanilla scales the radius by 0.7 to 1.3 for each ray.
            if (radius - 0.75D * d > (state.m_60734_().m_7325_() + 0.3F) * 0.3F) {
                toBlow.add(pos);
            }
        }
        for (BlockPos pos : toBlow) {
            // Removed at once inside explode() and with no drops; vanilla removes blocks in
            // finalizeExplosion and can drop their loot.
            level.m_46953_(pos, false, source);
        }
    }

    public Entity getSource() {
        return source;
    }

    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }

    public float getRadius() {
        return radius;
    }
}
