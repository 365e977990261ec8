/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The crossbow. */
public class class_1764 extends RangedWeaponItem {
    public class_1764(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Whether projectiles are loaded: anything but the empty charged-projectiles value. */
    public static boolean method_7781(class_1799 stack) {
        return stack.method_57825(class_9334.field_49649, class_9278.field_49298) != class_9278.field_49298;
    }

    /** The ticks a full charge takes (a fixed 25 in the stand-in). */
    public static int method_7775(class_1799 stack, class_1309 user) {
        return 25;
    }
}
