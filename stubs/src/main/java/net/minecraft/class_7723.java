/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Map;

/** The dimensions of a world, by key. */
public record class_7723(Map<class_5321<class_5363>, class_5363> comp_1014) {
}
