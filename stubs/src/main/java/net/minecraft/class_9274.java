/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Equipment slot group an attribute modifier applies in. */
public enum class_9274 {
    field_49217,
    /** The armor slots (not named by the mod; armor pieces' own modifiers use it). */
    ARMOR
}
