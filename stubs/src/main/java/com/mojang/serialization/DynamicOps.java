/* Stand-in for DataFixerUpper (not the real thing): written from the mod's callers. */
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.IntStream;

/** A data format (such as NBT) that codecs read from and write to; {@code T} is its value type. */
public interface DynamicOps<T> {
    T createString(String value);

    /** The string {@code input} holds, or an error when it is no string. */
    DataResult<String> getStringValue(T input);

    T createIntList(IntStream values);

    /** The ints {@code input} holds, or an error when it is no int list. */
    DataResult<IntStream> getIntStream(T input);

    /** A map value; its keys must be strings made with {@link #createString}. */
    T createMap(Map<T, T> map);

    /** The value under {@code key} in the map {@code input}, or an error when there is none. */
    DataResult<T> get(T input, String key);
}
