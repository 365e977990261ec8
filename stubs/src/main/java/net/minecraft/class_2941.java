/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The kind of value a piece of tracked entity data holds. */
public final class class_2941<T> {
    class_2941() {
    }
}
