/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A smithing-table transform recipe. */
public class class_8060 {
}
