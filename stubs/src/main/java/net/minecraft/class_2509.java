/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;
import java.util.stream.IntStream;

/** The NBT data format for codecs. */
public class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {
    }

    @Override
    public class_2520 createString(String value) {
        return new class_2520.Str(value);
    }

    @Override
    public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof class_2520.Str str ? DataResult.success(str.value()) : DataResult.error("Not a string: " + input);
    }

    @Override
    public class_2520 createIntList(IntStream values) {
        return new class_2520.Ints(values.toArray());
    }

    @Override
    public DataResult<IntStream> getIntStream(class_2520 input) {
        // Only an int-array element yields a stream here; the game's format falls back to reading
        // a list of numbers as an int stream too.
        return input instanceof class_2520.Ints ints ? DataResult.success(IntStream.of(ints.values()))
                : DataResult.error("Not an int array: " + input);
    }

    /** A compound with the map's entries. */
    @Override
    public class_2520 createMap(Map<class_2520, class_2520> map) {
        class_2487 compound = new class_2487();
        map.forEach((key, value) -> compound.method_10566(((class_2520.Str) key).value(), value));
        return compound;
    }

    @Override
    public DataResult<class_2520> get(class_2520 input, String key) {
        class_2520 value = input instanceof class_2487 compound ? compound.method_10580(key) : null;
        return value != null ? DataResult.success(value) : DataResult.error("No key " + key + " in " + input);
    }
}
