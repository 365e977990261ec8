/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.UUID;

/** A mob that can be angry at someone. */
public interface class_5354 {
    /** The one it is angry at, or null. */
    UUID method_29508();
}
