/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An item lying in the world. */
public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1799 method_6983() {
        return stack;
    }
}
