/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Status effect category. */
public enum class_4081 {
    /** Beneficial. */
    field_18271,
    /** Harmful. */
    field_18272
}
