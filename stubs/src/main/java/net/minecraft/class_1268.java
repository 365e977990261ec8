/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A hand: main or off. */
public enum class_1268 {
    field_5808,
    field_5810
}
