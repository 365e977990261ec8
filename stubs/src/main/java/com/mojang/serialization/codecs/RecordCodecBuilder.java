/* Stand-in for DataFixerUpper (not the real thing): written from the mod's callers. */
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/**
 * One field of a record of type {@code O}: how the field's value of type {@code F} is saved and how
 * it is read from a record. {@link #create} builds a record codec from such fields.
 */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    /**
     * The codec of records of type {@code O}, from a function that groups the fields and names
     * the record's constructor: {@code i -> i.group(fields...).apply(i, Record::new)}.
     */
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return new RecordCodec<>(builder.apply(new Instance<>()).codec);
    }

    /** Where a record codec's fields are grouped. */
    public static final class Instance<O> {
        private Instance() {}

        public <T1, T2, T3, T4, T5, T6> Group6<O, T1, T2, T3, T4, T5, T6> group(
                RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
                RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6) {
            return new Group6<>(f1, f2, f3, f4, f5, f6);
        }
    }

    /** Six grouped fields, in the order of the record's constructor. */
    public static final class Group6<O, T1, T2, T3, T4, T5, T6> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        private Group6(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
                RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6) {
            this.fields = List.of(f1, f2, f3, f4, f5, f6);
        }

        /** The whole record, built from the six field values with {@code constructor}. */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance,
                Function6<T1, T2, T3, T4, T5, T6, O> constructor) {
            return new RecordCodecBuilder<>(new RecordFields<>(fields, constructor), Function.identity());
        }
    }

    @FunctionalInterface
    public interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }

    /** A record's fields and the constructor that builds the record from their values. */
    private static final class RecordFields<O> extends MapCodec<O> {
        private final List<RecordCodecBuilder<O, ?>> fields;
        private final Function6<?, ?, ?, ?, ?, ?, O> constructor;

        private RecordFields(List<RecordCodecBuilder<O, ?>> fields, Function6<?, ?, ?, ?, ?, ?, O> constructor) {
            this.fields = fields;
            this.constructor = constructor;
        }
    }

    /** A record saved as the map of its fields. */
    private record RecordCodec<O>(MapCodec<O> fields) implements Codec<O> {
    }
}
