/* Stand-in for DataFixerUpper (not the real thing): written from the mod's callers. */
package com.mojang.serialization;

import java.util.Map;

/** The codecs that {@link Codec} builds. */
final class Codecs {
    private Codecs() {}

    /** A value of a basic type, saved as itself. */
    record Primitive<A>(String name) implements Codec<A> {
    }

    record UnboundedMap<K, V>(Codec<K> keyCodec, Codec<V> elementCodec) implements Codec<Map<K, V>> {
    }

    record IntRange(int min, int max) implements Codec<Integer> {
    }

    /** One named field, its value saved with {@code codec}. */
    static final class Field<A> extends MapCodec<A> {
        final String name;
        final Codec<A> codec;

        Field(String name, Codec<A> codec) {
            this.name = name;
            this.codec = codec;
        }
    }
}
