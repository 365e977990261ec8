/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A loaded advancement. */
public class class_8779 {
}
