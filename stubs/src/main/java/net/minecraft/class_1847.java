/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The game's potions. Each is registered under its field name in the minecraft namespace. */
public final class class_1847 {
    public static final class_6880<class_1842> field_8980 = class_2378.method_47985(class_7923.field_41179,
            class_2960.method_60654("field_8980"), new class_1842("field_8980"));
    public static final class_6880<class_1842> field_8999 = class_2378.method_47985(class_7923.field_41179,
            class_2960.method_60654("field_8999"), new class_1842("field_8999"));

    private class_1847() {
    }
}
