/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * Tags of the game's damage types, under the "minecraft" namespace. A tag the mod names without
 * saying what it holds has its field name as id.
 */
public final class class_8103 {
    /** Damage that bypasses invulnerability. */
    public static final class_6862<class_8110> field_42242 = tag("bypasses_invulnerability");
    public static final class_6862<class_8110> field_42246 = tag("field_42246");
    /** Explosions. */
    public static final class_6862<class_8110> field_42249 = tag("is_explosion");
    /** Falls. */
    public static final class_6862<class_8110> field_42250 = tag("is_fall");
    public static final class_6862<class_8110> field_42253 = tag("field_42253");

    private class_8103() {
    }

    private static class_6862<class_8110> tag(String path) {
        return class_6862.method_40092(class_7924.field_42534, class_2960.method_60655("minecraft", path));
    }
}
