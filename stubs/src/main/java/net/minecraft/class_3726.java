/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** What a shape query is made for (passed to shape methods; carries nothing here). */
public interface class_3726 {
}
