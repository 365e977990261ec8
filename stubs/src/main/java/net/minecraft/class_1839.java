/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The animation an item is used with. */
public enum class_1839 {
    field_8951
}
