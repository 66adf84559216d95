// Stand-in for Minecraft's TraceableEntity: something with an owner (who damage from it is blamed on).
package net.minecraft.world.entity;

import org.jetbrains.annotations.Nullable;

public interface TraceableEntity {
    /** getOwner */
    @Nullable
    Entity m_19749_();
}
