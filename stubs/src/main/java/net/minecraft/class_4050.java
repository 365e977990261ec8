/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An entity's pose (its value is only passed back to the entity by the mod). */
public enum class_4050 {
}
