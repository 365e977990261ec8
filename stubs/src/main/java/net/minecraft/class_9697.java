/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The input of a smithing recipe. */
public class class_9697 {
}
