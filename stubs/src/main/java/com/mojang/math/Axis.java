// Stand-in for Mojang's Axis: the six unit axes, each giving a JOML rotation about itself.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /** XN */
    Axis f_252495_ = angle -> new Quaternionf().rotationX(-angle);
    /** XP */
    Axis f_252529_ = angle -> new Quaternionf().rotationX(angle);
    /** ZN */
    Axis f_252393_ = angle -> new Quaternionf().rotationZ(-angle);
    /** YP */
    Axis f_252436_ = angle -> new Quaternionf().rotationY(angle);
    /** ZP */
    Axis f_252403_ = angle -> new Quaternionf().rotationZ(angle);

    /** rotation (radians) */
    Quaternionf m_252961_(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) {
        return m_252961_(degrees * ((float) Math.PI / 180.0F));
    }
}
