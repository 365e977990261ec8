/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys of the game's enchantments. Each is named by its field under the minecraft namespace.
 */
public final class class_1893 {
    private static final List<class_5321<class_1887>> KEYS = new ArrayList<>();

    public static final class_5321<class_1887> field_23071 = key("field_23071");
    public static final class_5321<class_1887> field_38223 = key("field_38223");
    public static final class_5321<class_1887> field_50157 = key("field_50157");
    public static final class_5321<class_1887> field_50159 = key("field_50159");
    public static final class_5321<class_1887> field_9097 = key("field_9097");
    public static final class_5321<class_1887> field_9098 = key("field_9098");
    public static final class_5321<class_1887> field_9101 = key("field_9101");
    public static final class_5321<class_1887> field_9105 = key("field_9105");
    public static final class_5321<class_1887> field_9108 = key("field_9108");
    public static final class_5321<class_1887> field_9111 = key("field_9111");
    public static final class_5321<class_1887> field_9118 = key("field_9118");
    public static final class_5321<class_1887> field_9119 = key("field_9119");
    public static final class_5321<class_1887> field_9124 = key("field_9124");
    public static final class_5321<class_1887> field_9127 = key("field_9127");
    public static final class_5321<class_1887> field_9128 = key("field_9128");
    public static final class_5321<class_1887> field_9129 = key("field_9129");
    public static final class_5321<class_1887> field_9131 = key("field_9131");

    private class_1893() {
    }

    /** Every key above: the game's enchantments the host registers. */
    public static List<class_5321<class_1887>> all() {
        return List.copyOf(KEYS);
    }

    private static class_5321<class_1887> key(String name) {
        // Each key's id here is the field's own name, unlike the game, whose enchantment keys use
        // the enchantments' real ids.
        class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_60654(name));
        KEYS.add(key);
        return key;
    }
}
