/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A dye color. */
public enum class_1767 {
}
