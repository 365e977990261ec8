/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Translations of the current language. */
public final class class_1074 {
    private class_1074() {}

    /** Whether the current language translates the key; the stand-in loads no language (false). */
    public static boolean method_4663(String key) {
        return false;
    }
}
