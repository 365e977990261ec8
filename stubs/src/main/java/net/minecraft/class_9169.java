/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Where a mob may spawn naturally. */
public final class class_9169 {
    /** On the ground. */
    public static final class_9169 field_48745 = new class_9169();

    private class_9169() {
    }
}
