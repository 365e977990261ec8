/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Sound category (volume slider). */
public enum class_3419 {
    field_15245,
    field_15248,
    field_15251,
    field_15252,
    field_15254
}
