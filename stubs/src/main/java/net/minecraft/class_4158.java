/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A type of point of interest. */
public class class_4158 {
}
