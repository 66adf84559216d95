// Stand-in for Minecraft's IntArrayTag: an NBT int array (UUIDs are stored this way).
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) {
        // Copies here and in the getter; Minecraft shares the caller's array.
        this.data = data.clone();
    }

    static IntArrayTag of(int[] data) {
        return new IntArrayTag(data);
    }

    /** getAsIntArray */
    public int[] m_128648_() {
        return data.clone();
    }

    @Override
    public byte m_7060_() {
        return 11;
    }

    @Override
    public Tag m_6426_() {
        return new IntArrayTag(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayTag t && Arrays.equals(t.data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
