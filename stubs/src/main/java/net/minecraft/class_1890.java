/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Optional;

/** Enchantment helpers. Enchantment effects are not modelled: they leave values unchanged. */
public final class class_1890 {
    private class_1890() {
    }

    /** The level of {@code enchantment} on the stack, 0 when absent. */
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        for (Object2IntMap.Entry<class_6880<class_1887>> e : method_57532(stack).method_57539()) {
            if (e.getKey().equals(enchantment)) return e.getIntValue();
        }
        return 0;
    }

    /** The stack's enchantments. */
    public static class_9304 method_57532(class_1799 stack) {
        return stack.method_57825(class_9304.KEY, class_9304.EMPTY);
    }

    /** The riptide spin strength the stack gives its user. */
    public static float method_60123(class_1799 stack, class_1309 user) {
        return 0.0F;
    }

    /** The loyalty (return speed) of a thrown weapon. */
    public static int method_60169(class_3218 world, class_1799 stack, class_1297 entity) {
        return 0;
    }

    /** The damage a weapon deals to {@code target}, from the base damage. */
    public static float method_60120(class_3218 world, class_1799 stack, class_1297 target, class_1282 source,
                                     float baseDamage) {
        return baseDamage;
    }

    /** Runs the weapon's post-hit enchantment effects on {@code target}. */
    public static void method_60619(class_3218 world, class_1297 target, class_1282 source, class_1799 weapon) {
    }

    /** The value an enchantment on the stack gives to the effect component, if any. */
    public static <T> Optional<T> method_60165(class_1799 stack, class_9331<T> effect) {
        return Optional.empty();
    }
}
