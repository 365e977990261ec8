/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The patterns on a banner or shield. */
public final class class_9307 {
    /** No patterns. */
    public static final class_9307 field_49404 = new class_9307();

    private class_9307() {
    }
}
