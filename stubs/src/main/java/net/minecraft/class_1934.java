/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A player's game mode. */
public enum class_1934 {
    /** Survival-like (the mod groups it with field_9216). */
    field_9215,
    /** Survival-like (the mod groups it with field_9215). */
    field_9216,
    /** Spectator. */
    field_9219,
    /** Creative (not named by the mod; {@link #method_8386} tests for it). */
    CREATIVE;

    /** Whether this is the creative mode. */
    public boolean method_8386() {
        return this == CREATIVE;
    }
}
