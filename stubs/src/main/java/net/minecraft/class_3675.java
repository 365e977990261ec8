/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Keyboard and mouse input codes. */
public final class class_3675 {
    private class_3675() {}

    /** The kind of input a key code belongs to. */
    public enum class_307 {
        /** A keyboard key, by its key code. */
        field_1668
    }
}
