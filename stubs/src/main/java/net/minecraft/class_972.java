/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The layer that draws a player's cape. */
public class class_972 {
}
