/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A sound event. */
public class class_3414 {
}
