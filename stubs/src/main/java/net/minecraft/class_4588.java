/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Receives the vertices of what is drawn into one render layer (the stand-in draws nothing). */
public interface class_4588 {
}
