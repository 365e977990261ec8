/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The layer that draws the elytra on an entity's back. */
public class class_979 {
}
