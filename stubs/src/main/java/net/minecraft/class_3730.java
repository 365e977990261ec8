/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Why a mob spawned. */
public enum class_3730 {
    field_16459,
    field_16461,
    field_16467,
    field_16471,
    field_16472,
    /** Hatched from a spawn egg (not named by the mod). */
    SPAWN_EGG
}
