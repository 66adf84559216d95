// Stand-in for Minecraft's Targeting: something that has a target.
package net.minecraft.world.entity;

import org.jetbrains.annotations.Nullable;

public interface Targeting {
    /** getTarget */
    @Nullable
    LivingEntity m_5448_();
}
