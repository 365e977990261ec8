/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The kind of a slot click. */
public enum class_1713 {
    /** Swapping with a hotbar or offhand slot (the button is the other slot). */
    field_7791
}
