/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

/** A block position in a named world. */
public record class_4208(class_5321<class_1937> comp_2207, class_2338 comp_2208) {
    /** Save codec (not built in the stand-in: null). */
    public static final Codec<class_4208> field_25066 = null;
    /** Network codec (not built in the stand-in: null). */
    public static final class_9139<ByteBuf, class_4208> field_48451 = null;

    public static class_4208 method_19443(class_5321<class_1937> dimension, class_2338 pos) {
        return new class_4208(dimension, pos);
    }
}
