/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The instrument a note block plays on top of this block. */
public enum class_2766 {
    field_12653
}
