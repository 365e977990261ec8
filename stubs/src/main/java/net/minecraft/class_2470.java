/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Block rotations; the mod names only the two quarter turns. */
public enum class_2470 {
    field_11463,
    field_11465
}
