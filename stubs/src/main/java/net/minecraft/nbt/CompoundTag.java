// Stand-in for Minecraft's CompoundTag: NBT as a plain ordered map of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    /** Values are boxed numbers, Strings, int[]/long[]/byte[] or nested Tags. */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public CompoundTag() {
    }

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    /** put: numbers and strings are kept as plain values */
    public Tag m_128365_(String key, Tag tag) {
        // Numbers, strings and int arrays are unwrapped, so get later returns a fresh wrapper tag
        // rather than the instance put here, unlike Minecraft, which keeps and returns the same
        // tag.
        Object value = tag instanceof NumericTag n ? n.m_8103_() : tag instanceof StringTag s ? s.m_7916_()
                : tag instanceof IntArrayTag a ? a.m_128648_() : tag;
        Tag old = m_128423_(key);
        values.put(key, value);
        return old;
    }

    /** putByte */
    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    /** putShort */
    public void m_128376_(String key, short value) {
        values.put(key, value);
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** putLong */
    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    /** putFloat */
    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    /** putDouble */
    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    /** putString */
    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    /** putBoolean */
    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    /** putIntArray */
    public void m_128385_(String key, int[] value) {
        // Stores a copy; Minecraft's tag keeps the caller's array.
        values.put(key, value.clone());
    }

    /** putUUID: stored as four ints, like vanilla */
    public void m_128362_(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        values.put(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    /** getByte */
    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    /** getShort */
    public short m_128448_(String key) {
        return number(key).shortValue();
    }

    /** getInt */
    public int m_128451_(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long m_128454_(String key) {
        return number(key).longValue();
    }

    /** getFloat */
    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    /** getDouble */
    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    /** getString */
    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    /** getBoolean */
    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    /** getIntArray */
    public int[] m_128465_(String key) {
        return values.get(key) instanceof int[] a ? a : new int[0];
    }

    /** hasUUID */
    public boolean m_128403_(String key) {
        return values.get(key) instanceof int[] a && a.length == 4;
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        int[] a = m_128465_(key);
        if (a.length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length);
        }
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    /** getCompound: the nested compound, or a new empty one */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** get: the value as a tag, or null */
    public Tag m_128423_(String key) {
        Object v = values.get(key);
        if (v instanceof Tag t) return t;
        if (v instanceof Number n) return NumericTag.of(n);
        if (v instanceof String s) return StringTag.m_129297_(s);
        if (v instanceof int[] a) return IntArrayTag.of(a);
        return null;
    }

    /** contains */
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** contains(key, type): 99 means any number */
    public boolean m_128425_(String key, int type) {
        int id = typeOf(values.get(key));
        if (id == type) {
            return true;
        }
        return type == 99 && id >= 1 && id <= 6;
    }

    private static int typeOf(Object v) {
        if (v == null) return 0;
        if (v instanceof Byte) return 1;
        if (v instanceof Short) return 2;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        if (v instanceof byte[]) return 7;
        if (v instanceof String) return 8;
        if (v instanceof int[]) return 11;
        if (v instanceof long[]) return 12;
        if (v instanceof Tag t) return t.m_7060_();
        return 0;
    }

    /** getAllKeys */
    public Set<String> m_128431_() {
        return values.keySet();
    }

    /** merge: copies the other's entries in, merging nested compounds */
    public CompoundTag m_128391_(CompoundTag other) {
        for (Map.Entry<String, Object> e : other.values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof CompoundTag c && values.get(e.getKey()) instanceof CompoundTag mine) {
                mine.m_128391_(c);
            } else {
                values.put(e.getKey(), copyValue(v));
            }
        }
        return this;
    }

    static Object copyValue(Object v) {
        if (v instanceof Tag t) return t.m_6426_();
        if (v instanceof int[] a) return a.clone();
        if (v instanceof long[] a) return a.clone();
        if (v instanceof byte[] a) return a.clone();
        return v;
    }

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, copyValue(v)));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CompoundTag c) || c.values.size() != values.size()) {
            return false;
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!java.util.Objects.deepEquals(e.getValue(), c.values.get(e.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes keys only, where Minecraft hashes the entries too; equal compounds still hash
        // alike.
        return values.keySet().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        values.forEach((k, v) -> {
            if (sb.length() > 1) sb.append(',');
            // Prints raw values, so strings are unquoted and numbers lack SNBT type suffixes,
            // unlike Minecraft.
            sb.append(k).append(':').append(v instanceof int[] a ? java.util.Arrays.toString(a) : v);
        });
        return sb.append('}').toString();
    }
}
