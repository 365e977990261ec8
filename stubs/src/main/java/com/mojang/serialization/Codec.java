/* Stand-in for DataFixerUpper (not the real thing): written from the mod's callers. */
package com.mojang.serialization;

import java.util.Map;

/**
 * Describes how values of type {@code A} are saved. The stand-in keeps only the description (what
 * each codec was built from); it does not read or write data yet.
 */
public interface Codec<A> {
    Codec<String> STRING = new Codecs.Primitive<>("string");
    Codec<Integer> INT = new Codecs.Primitive<>("int");
    Codec<Long> LONG = new Codecs.Primitive<>("long");

    /** A map of any size, its keys saved with {@code keyCodec} and its values with {@code elementCodec}. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codecs.UnboundedMap<>(keyCodec, elementCodec);
    }

    /** An int that must lie in [{@code min}, {@code max}]. */
    static Codec<Integer> intRange(int min, int max) {
        return new Codecs.IntRange(min, max);
    }

    /**
     * Writes {@code input} in the format of {@code ops}. Only codecs that override this write data
     * (the block position in a world does); for the others the result is an error.
     */
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return DataResult.error("Not encoded: the stand-in codecs do not write data");
    }

    /**
     * Reads a value from {@code input} in the format of {@code ops}. Only codecs that override this
     * read data (the block position in a world does); for the others the result is an error.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return DataResult.error("Not decoded: the stand-in codecs do not read data");
    }

    /** This codec as the named field of a record. */
    default MapCodec<A> fieldOf(String name) {
        return new Codecs.Field<>(name, this);
    }
}
