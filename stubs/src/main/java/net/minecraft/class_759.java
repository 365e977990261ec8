/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Draws the items entities hold in their hands. */
public class class_759 {
}
