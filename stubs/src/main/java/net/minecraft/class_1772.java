/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The enchanted book. */
public class class_1772 extends class_1792 {
    private static final class_1772 BOOK = new class_1772(new class_1792.class_1793());

    public class_1772(class_1792.class_1793 settings) {
        super(settings);
    }

    /** A book carrying the given enchantment. */
    public static class_1799 method_7808(class_1889 entry) {
        class_1799 stack = new class_1799(BOOK);
        stack.method_7978(entry.enchantment, entry.level);
        return stack;
    }
}
