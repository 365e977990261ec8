/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Column heights of a chunk. */
public class class_2902 {
    /** Which blocks count for a column's height. */
    public static enum class_2903 {
        field_13197,
        field_13203
    }
}
