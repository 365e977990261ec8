/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A biome. */
public class class_1959 {
}
