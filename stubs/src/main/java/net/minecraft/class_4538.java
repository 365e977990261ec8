/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Read access to a world. */
public interface class_4538 extends class_1922 {
}
