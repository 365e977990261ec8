/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Keys of the game's biomes that the mod names. */
public final class class_1972 {
    public static final class_5321<class_1959> field_9462 = key("field_9462");
    public static final class_5321<class_1959> field_37543 = key("field_37543");

    private class_1972() {
    }

    private static class_5321<class_1959> key(String path) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60654(path));
    }
}
