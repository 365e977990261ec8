/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.IntStream;

import io.netty.buffer.ByteBuf;

/** A block position in a named world. */
public record class_4208(class_5321<class_1937> comp_2207, class_2338 comp_2208) {
    /** Save codec: a map of the world's id under "dimension" and the x, y, z ints under "pos". */
    public static final Codec<class_4208> field_25066 = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_4208 input) {
            class_2338 p = input.comp_2208();
            Map<T, T> map = new LinkedHashMap<>();
            map.put(ops.createString("dimension"), ops.createString(input.comp_2207().method_29177().toString()));
            map.put(ops.createString("pos"), ops.createIntList(IntStream.of(p.method_10263(), p.method_10264(), p.method_10260())));
            return DataResult.success(ops.createMap(map));
        }

        @Override
        public <T> DataResult<class_4208> parse(DynamicOps<T> ops, T input) {
            return ops.get(input, "dimension").flatMap(ops::getStringValue).flatMap(id -> ops.get(input, "pos")
                    .flatMap(ops::getIntStream).map(IntStream::toArray).flatMap(p -> p.length != 3
                            ? DataResult.<class_4208>error("Not a block position: " + p.length + " ints")
                            : DataResult.success(method_19443(class_5321.method_29179(class_7924.field_41223,
                                    class_2960.method_60654(id)), new class_2338(p[0], p[1], p[2])))));
        }
    };
    /** Network codec (not built in the stand-in: null). */
    public static final class_9139<ByteBuf, class_4208> field_48451 = null;

    public static class_4208 method_19443(class_5321<class_1937> dimension, class_2338 pos) {
        return new class_4208(dimension, pos);
    }
}
