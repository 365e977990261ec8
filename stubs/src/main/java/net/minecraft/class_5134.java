/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Built-in entity attributes, as registry entries. */
public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = entry();
    public static final class_6880<class_1320> field_23717 = entry();
    public static final class_6880<class_1320> field_23718 = entry();
    public static final class_6880<class_1320> field_23719 = entry();
    public static final class_6880<class_1320> field_23720 = entry();
    public static final class_6880<class_1320> field_23721 = entry();
    public static final class_6880<class_1320> field_23723 = entry();
    public static final class_6880<class_1320> field_23724 = entry();
    public static final class_6880<class_1320> field_23725 = entry();
    public static final class_6880<class_1320> field_23727 = entry();
    public static final class_6880<class_1320> field_23728 = entry();
    public static final class_6880<class_1320> field_47761 = entry();
    public static final class_6880<class_1320> field_49079 = entry();

    private class_5134() {
    }

    /**
     * Each attribute here is a fresh class_1320 wrapped with null, not registered under an id with
     * its own default value as in the game.
     */
    private static class_6880<class_1320> entry() {
        return new class_6880.Entry<>(null, new class_1320());
    }
}
