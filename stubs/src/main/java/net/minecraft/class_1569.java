/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Marks monsters. */
public interface class_1569 {
}
