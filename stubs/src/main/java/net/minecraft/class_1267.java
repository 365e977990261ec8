/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** World difficulty. */
public enum class_1267 {
    field_5801
}
