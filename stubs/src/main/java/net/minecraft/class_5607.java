/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.Supplier;

/** The shape of an entity model, from which fresh model parts are built. */
public class class_5607 {
    private final Supplier<class_630> parts;

    /** @param parts builds a new root part (with its children) on each call */
    public class_5607(Supplier<class_630> parts) {
        this.parts = parts;
    }

    /** A new root part of this shape. */
    class_630 createPart() {
        return parts.get();
    }
}
