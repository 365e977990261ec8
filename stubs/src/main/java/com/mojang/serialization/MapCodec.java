/* Stand-in for DataFixerUpper (not the real thing): written from the mod's callers. */
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Describes how a value of type {@code A} is saved as (part of) a map of named fields. */
public abstract class MapCodec<A> {
    /** This field as part of a record of type {@code O}, read from a record with {@code getter}. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
