/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Block tags the mod names. */
public final class class_3481 {
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_21954 = of("canopy");
    public static final class_6862<class_2248> field_49925 = of("incorrect_for_tool");

    private class_3481() {
    }

    private static class_6862<class_2248> of(String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60654(path));
    }
}
