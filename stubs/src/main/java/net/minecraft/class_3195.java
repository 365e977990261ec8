/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A kind of generated structure. */
public class class_3195 {
}
