/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** How hard the game is at a spot. */
public class class_1266 {
}
