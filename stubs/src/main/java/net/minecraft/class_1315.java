/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Data shared by a group of mobs spawned together. */
public interface class_1315 {
}
