/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An entity attribute (max health, movement speed, ...); the constants are in class_5134. */
public class class_1320 {
}
