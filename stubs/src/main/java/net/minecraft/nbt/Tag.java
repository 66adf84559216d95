// Stand-in for Minecraft's Tag: a node of NBT data.
package net.minecraft.nbt;

public interface Tag {
    /** getId: the NBT type id (10 compound, 9 list) */
    byte m_7060_();

    /** copy */
    Tag m_6426_();
}
