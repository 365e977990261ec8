/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

/** Packet codecs for basic types. */
public class class_9135 {
    public static final class_9139<ByteBuf, Boolean> field_48547 =
            class_9139.method_56438((value, buf) -> buf.writeBoolean(value), ByteBuf::readBoolean);
    public static final class_9139<ByteBuf, Integer> field_48550 =
            class_9139.method_56438((value, buf) -> buf.writeInt(value), ByteBuf::readInt);
    public static final class_9139<ByteBuf, Long> field_48551 =
            class_9139.method_56438((value, buf) -> buf.writeLong(value), ByteBuf::readLong);
    public static final class_9139<ByteBuf, Float> field_48552 =
            class_9139.method_56438((value, buf) -> buf.writeFloat(value), ByteBuf::readFloat);
    /** UTF-8 bytes after their int length. */
    public static final class_9139<ByteBuf, String> field_48554 = class_9139.method_56438((value, buf) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // This stub writes the length as a fixed four-byte int and checks no size limit, unlike
        // the game's string codec, which uses a VarInt length and rejects over-long strings.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    /** A value written as its int index. */
    public static <T> class_9139<ByteBuf, T> method_56375(IntFunction<T> byIndex, ToIntFunction<T> toIndex) {
        // Unlike the game's indexed codec, which writes a VarInt, this stub writes the index as a
        // fixed four-byte int.
        return class_9139.method_56438((value, buf) -> buf.writeInt(toIndex.applyAsInt(value)),
                buf -> byIndex.apply(buf.readInt()));
    }
}
