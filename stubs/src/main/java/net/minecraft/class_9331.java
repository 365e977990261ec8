/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import com.mojang.serialization.Codec;

/** A data component type: the key a component value is stored under. Compared by identity. */
public interface class_9331<T> {
    /** Starts building a component type. */
    static <T> Builder<T> method_57873() {
        return new Builder<>();
    }

    /** Stand-in type of {@link #method_57873}'s result (the mod never names it). */
    final class Builder<T> {
        private Codec<T> codec;
        private class_9139<? super class_9129, T> packetCodec;

        Builder() {
        }

        /** The codec values are saved with. */
        public Builder<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /** The codec values are sent over the network with. */
        public Builder<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }

        public class_9331<T> method_57880() {
            return new Type<>(this.codec, this.packetCodec);
        }
    }

    /** The built component type. */
    final class Type<T> implements class_9331<T> {
        private final Codec<T> codec;
        private final class_9139<? super class_9129, T> packetCodec;

        private Type(Codec<T> codec, class_9139<? super class_9129, T> packetCodec) {
            this.codec = codec;
            this.packetCodec = packetCodec;
        }
    }
}
