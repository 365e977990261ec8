/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** What caused an entity to move. */
public enum class_1313 {
    field_6308
}
