/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The game's potions. The stand-in has no potion registry, so the entries are null. */
public final class class_1847 {
    public static final class_6880<class_1842> field_8980 = null;
    public static final class_6880<class_1842> field_8999 = null;

    private class_1847() {
    }
}
