/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An item lying in the world. */
public class class_1542 extends class_1297 {
    /** The kind of entity an item lying in the world is. */
    static final class_1299<class_1542> TYPE =
            class_1299.class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25f, 0.25f).build();

    private class_1799 stack = class_1799.field_8037;
    private float health = 5.0f;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    /** An item lying at the position. */
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(TYPE, world);
        method_5808(x, y, z, 0.0f, 0.0f);
        this.stack = stack;
    }

    /** Damage wears the item down; at none left it is destroyed, and its item hears of it. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_5679(source)) return false;
        health -= amount;
        if (health <= 0.0f) {
            stack.method_7909().method_33261(this);
            method_31472();
        }
        return true;
    }

    public class_1799 method_6983() {
        return stack;
    }
}
