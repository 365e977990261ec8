/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Anything that stands for an item (items, blocks). */
public interface class_1935 {
}
