/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** How a block is drawn. */
public enum class_2464 {
    /** Drawn from its model. */
    field_11458
}
