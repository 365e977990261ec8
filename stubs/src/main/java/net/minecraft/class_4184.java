/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The client's camera. */
public class class_4184 {
}
