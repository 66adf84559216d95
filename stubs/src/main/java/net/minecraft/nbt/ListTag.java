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
