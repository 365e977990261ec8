/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A world seen as a place holding entities. */
public interface class_1924 {
}
