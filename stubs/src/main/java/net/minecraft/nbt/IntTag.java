// Stand-in for Minecraft's IntTag: an NBT int.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    private IntTag(int data) {
        this.data = data;
    }

    /** valueOf */
    public static IntTag m_128679_(int data) {
        // New instance each call; Minecraft caches -128 to 1024.
        return new IntTag(data);
    }

    @Override
    public Number m_8103_() {
        return data;
    }

    @Override
    public byte m_7060_() {
        return 3;
    }
}
