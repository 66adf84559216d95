// Stand-in for DataFixerUpper's MapCodec: a codec stored under a named key of a map (what fieldOf gives).
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    public MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public String name() {
        return name;
    }

    public Codec<A> codec() {
        return codec;
    }

    /** A record field: this key, read from the record with getter. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.field(this, getter);
    }
}
