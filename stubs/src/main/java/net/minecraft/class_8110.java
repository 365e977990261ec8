/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A damage type (registry value; the mod refers to it by key and tag only). */
public class class_8110 {
}
