/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An NBT element. */
public interface class_2520 {
    /** An int-array element (block positions, UUIDs). */
    record Ints(int[] values) implements class_2520 {
    }

    /** A string element. */
    record Str(String value) implements class_2520 {
    }
}
