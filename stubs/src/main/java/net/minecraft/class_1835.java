/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The trident. */
public class class_1835 extends class_1792 {
    public class_1835(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Starts the charge, unless the stack is one point from breaking. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (stack.method_7919() >= stack.method_7936() - 1) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    /** The charge lasts until the user lets go. */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }
}
