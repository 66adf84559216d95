// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a map codec of a record from its fields and constructor.
package com.mojang.serialization.codecs;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

/** One field of a record (a key, its codec and getter), or a whole record (its fields and constructor). */
public final class RecordCodecBuilder<O, F> {
    private final List<MapCodec<?>> codecs;
    private final List<Function<O, ?>> getters;
    private final Function<Object[], F> constructor;

    private RecordCodecBuilder(List<MapCodec<?>> codecs, List<Function<O, ?>> getters, Function<Object[], F> constructor) {
        this.codecs = codecs;
        this.getters = getters;
        this.constructor = constructor;
    }

    @SuppressWarnings("unchecked")
    public static <O, F> RecordCodecBuilder<O, F> field(MapCodec<F> codec, Function<O, F> getter) {
        return new RecordCodecBuilder<>(List.of(codec), List.of(getter), v -> (F) v[0]);
    }

    /** A record of the given single fields, made by constructor from their values in order. */
    public static <O, R> RecordCodecBuilder<O, R> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], R> constructor) {
        List<MapCodec<?>> codecs = new ArrayList<>();
        List<Function<O, ?>> getters = new ArrayList<>();
        for (RecordCodecBuilder<O, ?> f : fields) {
            codecs.addAll(f.codecs);
            getters.addAll(f.getters);
        }
        return new RecordCodecBuilder<>(List.copyOf(codecs), List.copyOf(getters), constructor);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new Codec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, O input) {
                T map = ops.empty();
                for (int i = 0; i < record.codecs.size(); i++) {
                    MapCodec<Object> field = (MapCodec<Object>) record.codecs.get(i);
                    DataResult<T> value = field.codec().encodeStart(ops, record.getters.get(i).apply(input));
                    // Returns at the first field that fails to encode, while DataFixerUpper's
                    // record codecs add every field through a RecordBuilder and join the error
                    // messages.
                    if (value.result().isEmpty()) {
                        return value;
                    }
                    DataResult<T> merged = ops.mergeToMap(map, ops.createString(field.name()), value.result().get());
                    if (merged.result().isEmpty()) {
                        return merged;
                    }
                    map = merged.result().get();
                }
                return DataResult.success(map);
            }

            @Override
            public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
                Object[] values = new Object[record.codecs.size()];
                for (int i = 0; i < values.length; i++) {
                    MapCodec<?> field = record.codecs.get(i);
                    DataResult<?> value = ops.get(input, field.name()).flatMap(t -> field.codec().parse(ops, t));
                    // Returns at the first field that fails to parse, while DataFixerUpper
                    // combines the results of all fields and joins their error messages.
                    if (value.result().isEmpty()) {
                        return DataResult.error(() -> value.error().orElse("Missing " + field.name()));
                    }
                    values[i] = value.result().get();
                }
                return DataResult.success(record.constructor.apply(values));
            }
        };
    }

    /** What the builder lambda of create receives: groups fields. */
    public static final class Instance<O> {
        /**
         * Groups only one to eight fields here, while DataFixerUpper's Instance has group
         * overloads for up to sixteen.
         */
        public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
            return new Products.P1<>(t1);
        }

        public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new Products.P2<>(t1, t2);
        }

        public <T1, T2, T3> Products.P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
            return new Products.P3<>(t1, t2, t3);
        }

        public <T1, T2, T3, T4> Products.P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
            return new Products.P4<>(t1, t2, t3, t4);
        }

        public <T1, T2, T3, T4, T5> Products.P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
            return new Products.P5<>(t1, t2, t3, t4, t5);
        }

        public <T1, T2, T3, T4, T5, T6> Products.P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
            return new Products.P6<>(t1, t2, t3, t4, t5, t6);
        }

        public <T1, T2, T3, T4, T5, T6, T7> Products.P7<O, T1, T2, T3, T4, T5, T6, T7> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7) {
            return new Products.P7<>(t1, t2, t3, t4, t5, t6, t7);
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8> Products.P8<O, T1, T2, T3, T4, T5, T6, T7, T8> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8) {
            return new Products.P8<>(t1, t2, t3, t4, t5, t6, t7, t8);
        }
    }
}
