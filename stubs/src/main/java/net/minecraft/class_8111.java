/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Keys of built-in damage types (ids here are the field names, under the "minecraft" namespace). */
public final class class_8111 {
    public static final class_5321<class_8110> field_42320 = key("field_42320");
    public static final class_5321<class_8110> field_42336 = key("field_42336");
    public static final class_5321<class_8110> field_42340 = key("field_42340");
    public static final class_5321<class_8110> field_42342 = key("field_42342");
    public static final class_5321<class_8110> field_42345 = key("field_42345");
    public static final class_5321<class_8110> field_42347 = key("field_42347");
    public static final class_5321<class_8110> field_44869 = key("field_44869");

    private class_8111() {
    }

    private static class_5321<class_8110> key(String path) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", path));
    }
}
