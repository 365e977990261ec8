/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * Keys of the game's enchantments. The stand-in has no enchantment registry, so the keys are null.
 */
public final class class_1893 {
    public static final class_5321<class_1887> field_23071 = null;
    public static final class_5321<class_1887> field_38223 = null;
    public static final class_5321<class_1887> field_50157 = null;
    public static final class_5321<class_1887> field_50159 = null;
    public static final class_5321<class_1887> field_9097 = null;
    public static final class_5321<class_1887> field_9098 = null;
    public static final class_5321<class_1887> field_9101 = null;
    public static final class_5321<class_1887> field_9105 = null;
    public static final class_5321<class_1887> field_9108 = null;
    public static final class_5321<class_1887> field_9111 = null;
    public static final class_5321<class_1887> field_9118 = null;
    public static final class_5321<class_1887> field_9119 = null;
    public static final class_5321<class_1887> field_9124 = null;
    public static final class_5321<class_1887> field_9127 = null;
    public static final class_5321<class_1887> field_9128 = null;
    public static final class_5321<class_1887> field_9129 = null;
    public static final class_5321<class_1887> field_9131 = null;

    private class_1893() {
    }
}
