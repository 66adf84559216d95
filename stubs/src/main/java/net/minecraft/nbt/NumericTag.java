// Stand-in for Minecraft's NumericTag: an NBT number.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    /** getAsNumber */
    public abstract Number m_8103_();

    /** Wraps a boxed number in the tag of its type. */
    static NumericTag of(Number n) {
        if (n instanceof Byte b) return ByteTag.m_128266_(b);
        if (n instanceof Short s) return ShortTag.m_129258_(s);
        if (n instanceof Integer i) return IntTag.m_128679_(i);
        if (n instanceof Long l) return LongTag.m_128882_(l);
        if (n instanceof Float f) return FloatTag.m_128566_(f);
        return DoubleTag.m_128500_(n.doubleValue());
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumericTag) o).m_8103_().equals(m_8103_());
    }

    @Override
    public int hashCode() {
        return m_8103_().hashCode();
    }

    @Override
    public String toString() {
        // Plain number text, without the type suffix (such as 5b or 1.0f) that Minecraft's tags
        // print.
        return m_8103_().toString();
    }
}
