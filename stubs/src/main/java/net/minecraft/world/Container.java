// Stand-in for Minecraft's Container: a block or entity holding item slots that players open.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;

public interface Container {
    /** getContainerSize: how many slots */
    int m_6643_();

    /** startOpen: a player opens it */
    default void m_5856_(Player player) {
    }

    /** stopOpen: a player closes it */
    default void m_5785_(Player player) {
    }
}
