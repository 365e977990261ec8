/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Statistic kinds. */
public final class class_3468 {
    /** Times an item was used. */
    public static final class_3448<class_1792> field_15372 = new class_3448<>();

    private class_3468() {
    }
}
