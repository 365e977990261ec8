/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The outcome of a trace: where it ended and what it hit. */
public abstract class class_239 {
    protected final class_243 pos;

    protected class_239(class_243 pos) {
        this.pos = pos;
    }

    public class_243 method_17784() {
        return pos;
    }

    public abstract class_240 method_17783();

    /** What a trace hit. */
    public static enum class_240 {
        /** Nothing. */
        field_1333,
        /** A block. */
        field_1332,
        /** An entity. */
        ENTITY
    }
}
