/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Keys of the game's creative tabs. Each is named by its field under the minecraft namespace. */
public final class class_7706 {
    public static final class_5321<class_1761> field_40202 = class_5321.method_29179(class_7924.field_44688, class_2960.method_60654("field_40202"));
    public static final class_5321<class_1761> field_41061 = class_5321.method_29179(class_7924.field_44688, class_2960.method_60654("field_41061"));

    private class_7706() {
    }
}
