/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The elytra. */
public class class_1770 extends class_1792 {
    public class_1770(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Whether the elytra still has more than its last point of durability. */
    public static boolean method_7804(class_1799 stack) {
        return stack.method_7919() < stack.method_7936() - 1;
    }
}
