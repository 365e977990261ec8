/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;

/** The crossbow. */
public class class_1764 extends RangedWeaponItem {
    public class_1764(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Whether projectiles are loaded. */
    public static boolean method_7781(class_1799 stack) {
        return !stack.method_57825(class_9334.field_49649, class_9278.field_49298).projectiles.isEmpty();
    }

    /** The ticks a full charge takes (enchantments change nothing in the stand-in). */
    public static int method_7775(class_1799 stack, class_1309 user) {
        return 25;
    }

    /**
     * A loaded crossbow shoots what it holds at full speed and is empty again; an empty one starts
     * charging when the player carries arrows.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (method_7781(stack)) {
            class_9278 loaded = stack.method_57379(class_9334.field_49649, class_9278.field_49298);
            for (class_1799 projectile : loaded.projectiles) shoot(world, user, hand, projectile, FULL_SPEED, true);
            return class_1271.method_22428(stack);
        }
        if (arrows(user).method_7960()) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    /** Letting go after a full charge loads one of the player's arrows. */
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player) || world.method_8608() || method_7781(stack)
                || method_7881(stack, user) - remainingUseTicks < method_7775(stack, user)) return;
        class_1799 arrow = takeArrow(player);
        if (!arrow.method_7960()) stack.method_57379(class_9334.field_49649, new class_9278(List.of(arrow)));
    }
}
