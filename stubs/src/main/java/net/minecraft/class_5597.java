/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.Function;

/** An entity model whose parts all hang under one root part. */
public abstract class class_5597<E extends class_1297> extends class_583<E> {
    protected class_5597() {
    }

    protected class_5597(Function<class_2960, class_1921> layerFactory) {
        super(layerFactory);
    }

    /** The root part. */
    public abstract class_630 method_32008();
}
