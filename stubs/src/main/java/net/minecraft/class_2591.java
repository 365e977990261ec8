/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;
import java.util.function.BiFunction;

/** A kind of block entity: how to make one, and which blocks may carry it. */
public class class_2591<T extends class_2586> {
    private final BiFunction<class_2338, class_2680, T> factory;
    private final List<class_2248> blocks;

    private class_2591(BiFunction<class_2338, class_2680, T> factory, List<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public static class class_2592<T extends class_2586> {
        private final BiFunction<class_2338, class_2680, T> factory;
        private final List<class_2248> blocks;

        private class_2592(BiFunction<class_2338, class_2680, T> factory, List<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(BiFunction<class_2338, class_2680, T> factory,
                class_2248... blocks) {
            return new class_2592<>(factory, List.of(blocks));
        }

        /** Builds the type; {@code dataFixerType} is not used by the stand-in (the mod passes null). */
        public class_2591<T> method_11034(Object dataFixerType) {
            return new class_2591<>(factory, blocks);
        }
    }
}
