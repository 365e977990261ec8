/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Where an item is shown, which picks the item model's transform. */
public enum class_811 {
    /** In a screen slot. */
    field_4317,
    /** Lying on the ground (or flying in the world). */
    field_4318,
    /** In an item frame. */
    field_4319
}
