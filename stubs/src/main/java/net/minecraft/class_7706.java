/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Keys of the game's creative tabs. The stand-in has no tab registry, so the keys are null. */
public final class class_7706 {
    public static final class_5321<class_1761> field_40202 = null;
    public static final class_5321<class_1761> field_41061 = null;

    private class_7706() {
    }
}
