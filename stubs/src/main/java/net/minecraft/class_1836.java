/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The kind of tooltip being built. */
public interface class_1836 {
}
