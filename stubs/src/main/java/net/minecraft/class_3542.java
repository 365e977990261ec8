/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

/** Something (typically an enum constant) with a string id. */
public interface class_3542 {
    String method_15434();

    /** A codec saving the enum's constants by their string ids. */
    static <E extends Enum<E> & class_3542> Codec<E> method_28140(Supplier<E[]> values) {
        return new EnumCodec<>(values);
    }

    /** The codec {@link #method_28140} builds: it keeps the constants it was built from. */
    final class EnumCodec<E extends Enum<E> & class_3542> implements Codec<E> {
        private final Supplier<E[]> values;

        EnumCodec(Supplier<E[]> values) {
            this.values = values;
        }
    }
}
