/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An item's rarity. */
public enum class_1814 {
    field_8906,
    field_8907,
    field_8903,
    field_8904
}
