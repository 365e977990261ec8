/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * Built-in status effects, as registry entries. Categories follow the mod's use: the two it
 * applies to enemies are harmful, the rest beneficial.
 */
public final class class_1294 {
    public static final class_6880<class_1291> field_5898 = entry(class_4081.field_18271);
    public static final class_6880<class_1291> field_5904 = entry(class_4081.field_18271);
    public static final class_6880<class_1291> field_5906 = entry(class_4081.field_18271);
    public static final class_6880<class_1291> field_5907 = entry(class_4081.field_18271);
    public static final class_6880<class_1291> field_5910 = entry(class_4081.field_18271);
    public static final class_6880<class_1291> field_5913 = entry(class_4081.field_18271);
    public static final class_6880<class_1291> field_5917 = entry(class_4081.field_18271);
    public static final class_6880<class_1291> field_5918 = entry(class_4081.field_18271);
    public static final class_6880<class_1291> field_5924 = entry(class_4081.field_18271);
    public static final class_6880<class_1291> field_5925 = entry(class_4081.field_18271);
    public static final class_6880<class_1291> field_5909 = entry(class_4081.field_18272);
    public static final class_6880<class_1291> field_5911 = entry(class_4081.field_18272);

    private class_1294() {
    }

    private static class_6880<class_1291> entry(class_4081 category) {
        return new class_6880.Entry<>(null, new class_1291(category, 0));
    }
}
