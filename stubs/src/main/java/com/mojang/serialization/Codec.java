// Stand-in for DataFixerUpper's Codec: encodes a value into a data format through DynamicOps and parses it back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = number("int", Number::intValue);
    Codec<Float> FLOAT = number("float", Number::floatValue);
    Codec<Double> DOUBLE = number("double", Number::doubleValue);
    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String input) {
            return DataResult.success(ops.createString(input));
        }

        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /** This codec as the value under one key of a map. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return self.encodeStart(ops, from.apply(input));
            }

            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).map(to);
            }
        };
    }

    private static <N extends Number> Codec<N> number(String name, Function<Number, N> convert) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, N input) {
                // Encodes through createNumeric, while DataFixerUpper's INT, FLOAT and DOUBLE call
                // createInt, createFloat and createDouble, so ops that override those give other
                // values here.
                return DataResult.success(ops.createNumeric(input));
            }

            @Override
            public <T> DataResult<N> parse(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).map(convert);
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }
}
