/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The kinds of tracked entity data. */
public final class class_2943 {
    public static final class_2941<Integer> field_13327 = new class_2941<>();
    public static final class_2941<Boolean> field_13323 = new class_2941<>();
    public static final class_2941<class_1799> field_13322 = new class_2941<>();

    private class_2943() {
    }
}
