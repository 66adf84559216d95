// Stand-in for Minecraft's LevelReader: a readable level (blocks, border, side).
package net.minecraft.world.level;

import net.minecraft.world.level.border.WorldBorder;

public interface LevelReader extends BlockGetter {
    /** getWorldBorder */
    WorldBorder m_6857_();

    /** isClientSide */
    boolean m_5776_();
}
