/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The settings of one dimension. */
public class class_5363 {
}
