// Stand-in for Minecraft's NbtOps: lets codecs write to and read from NBT tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class NbtOps implements DynamicOps<Tag> {
    /** INSTANCE */
    public static final NbtOps f_128958_ = new NbtOps();

    protected NbtOps() {
    }

    @Override
    public Tag empty() {
        // An empty compound; Minecraft returns the end tag instead.
        return new CompoundTag();
    }

    @Override
    public Tag createNumeric(Number value) {
        // Keeps the boxed type; Minecraft's createNumeric always gives a double tag.
        return NumericTag.of(value);
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        return input instanceof NumericTag n ? DataResult.success(n.m_8103_()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public Tag createString(String value) {
        return StringTag.m_129297_(value);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.m_7916_()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Tag> mergeToMap(Tag map, Tag key, Tag value) {
        if (!(map instanceof CompoundTag compound)) {
            return DataResult.error(() -> "mergeToMap called with not a map: " + map);
        }
        if (!(key instanceof StringTag name)) {
            return DataResult.error(() -> "key is not a string: " + key);
        }
        CompoundTag merged = compound.m_6426_();
        merged.m_128365_(name.m_7916_(), value);
        return DataResult.success(merged);
    }

    @Override
    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        if (!(input instanceof CompoundTag compound)) {
            return DataResult.error(() -> "Not a map: " + input);
        }
        List<Pair<Tag, Tag>> entries = new ArrayList<>();
        for (String key : compound.m_128431_()) {
            entries.add(Pair.of(StringTag.m_129297_(key), compound.m_128423_(key)));
        }
        return DataResult.success(entries.stream());
    }
}
