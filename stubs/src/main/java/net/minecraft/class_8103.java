/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Tags of damage types (ids here are the field names, under the "minecraft" namespace). */
public final class class_8103 {
    public static final class_6862<class_8110> field_42242 = tag("field_42242");
    public static final class_6862<class_8110> field_42246 = tag("field_42246");
    public static final class_6862<class_8110> field_42249 = tag("field_42249");
    public static final class_6862<class_8110> field_42250 = tag("field_42250");
    public static final class_6862<class_8110> field_42253 = tag("field_42253");

    private class_8103() {
    }

    private static class_6862<class_8110> tag(String path) {
        return class_6862.method_40092(class_7924.field_42534, class_2960.method_60655("minecraft", path));
    }
}
