/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A kind of menu screen. */
public class class_3917 {
    /** A generic chest menu with three rows. */
    public static final class_3917 field_17326 = new class_3917();

    private class_3917() {
    }
}
