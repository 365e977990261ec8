/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The shield. */
public class class_1819 extends class_1792 {
    public class_1819(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Raises the shield: it stays up while the user keeps using it. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    /** The shield stays raised until the user lets go. */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }
}
