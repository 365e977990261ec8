/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An enchantment. */
public class class_1887 {
}
