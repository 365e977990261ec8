/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** How a block reacts to pistons. */
public enum class_3619 {
    field_15972
}
