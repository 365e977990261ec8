/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** World difficulty. */
public enum class_1267 {
    /** Peaceful. */
    field_5801,
    /** A difficulty other than peaceful (not named by the mod). */
    NORMAL
}
