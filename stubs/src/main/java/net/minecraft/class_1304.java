/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An equipment slot: the two hands, then feet, legs, chest and head. */
public enum class_1304 {
    field_6173,
    field_6171,
    field_6166,
    field_6172,
    field_6174,
    field_6169
}
