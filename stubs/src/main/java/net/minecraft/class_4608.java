/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Overlay values that tint a drawn entity (hurt red, creeper white). */
public class class_4608 {
    /** No tint. */
    public static final int field_21444 = 0;
}
