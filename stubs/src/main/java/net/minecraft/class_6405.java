/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * The advancement criterion triggered when lightning strikes (the mod's lightning mixin wraps its
 * trigger call, which takes the player, the bolt and the entities nearby).
 */
public class class_6405 {
}
