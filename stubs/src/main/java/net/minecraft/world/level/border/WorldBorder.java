// Stand-in for Minecraft's WorldBorder: a square border around a centre.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public class WorldBorder {
    /**
     * The centre and size stay at the default; Minecraft's border can move and resize.
     */
    private final double centerX = 0.0D;
    private final double centerZ = 0.0D;
    private final double size = 5.9999968E7D;

    /** isWithinBounds */
    public boolean m_61937_(BlockPos pos) {
        double half = size / 2.0D;
        return pos.m_123341_() + 1 > centerX - half && pos.m_123341_() < centerX + half
                && pos.m_123343_() + 1 > centerZ - half && pos.m_123343_() < centerZ + half;
    }

    /** isWithinBounds(box) */
    public boolean m_61935_(AABB box) {
        double half = size / 2.0D;
        return box.f_82291_ > centerX - half && box.f_82288_ < centerX + half
                && box.f_82293_ > centerZ - half && box.f_82290_ < centerZ + half;
    }
}
