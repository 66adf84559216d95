// Stand-in for Minecraft's VoxelShape: a shape kept as a plain list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.phys.AABB;

/**
 * Holds a shape as a fixed list of boxes, not the voxel grid behind Minecraft's abstract
 * VoxelShape; move shifts each box, and bounds spans the boxes' extreme corners.
 */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    /** isEmpty */
    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    /** move */
    public VoxelShape m_83216_(double x, double y, double z) {
        List<AABB> moved = new ArrayList<>();
        for (AABB box : boxes) {
            moved.add(box.m_82386_(x, y, z));
        }
        return new VoxelShape(moved);
    }

    /** bounds: the box around every part; throws when empty, like vanilla */
    public AABB m_83215_() {
        if (boxes.isEmpty()) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        double x0 = Double.MAX_VALUE, y0 = Double.MAX_VALUE, z0 = Double.MAX_VALUE;
        double x1 = -Double.MAX_VALUE, y1 = -Double.MAX_VALUE, z1 = -Double.MAX_VALUE;
        for (AABB b : boxes) {
            x0 = Math.min(x0, b.f_82288_);
            y0 = Math.min(y0, b.f_82289_);
            z0 = Math.min(z0, b.f_82290_);
            x1 = Math.max(x1, b.f_82291_);
            y1 = Math.max(y1, b.f_82292_);
            z1 = Math.max(z1, b.f_82293_);
        }
        return new AABB(x0, y0, z0, x1, y1, z1);
    }

    /** toAabbs */
    public List<AABB> m_83299_() {
        return boxes;
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
