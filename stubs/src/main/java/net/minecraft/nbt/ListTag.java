// Stand-in for Minecraft's ListTag: an NBT list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public ListTag() {
    }

    /** getElementType: the type id of the elements (0 when empty) */
    public byte m_7264_() {
        return isEmpty() ? 0 : get(0).m_7060_();
    }

    /** getCompound: the element at i as a compound, or an empty one */
    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : this) {
            copy.add(t.m_6426_());
        }
        return copy;
    }
}
