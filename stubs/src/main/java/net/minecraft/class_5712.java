/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A game event (entity or world happening that listeners can observe). */
public final class class_5712 {
    public static final class_5712 field_28146 = new class_5712();
    public static final class_5712 field_28738 = new class_5712();

    private class_5712() {
    }
}
