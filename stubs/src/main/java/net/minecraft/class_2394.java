/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A particle effect: what particle to show, with its parameters. */
public interface class_2394 {
}
