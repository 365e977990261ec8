/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The loaded resources, handed to reload listeners. */
public interface class_3300 {
}
