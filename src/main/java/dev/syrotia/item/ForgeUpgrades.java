/*
 * Forge levels from 0 to MAX_LEVEL are stored in a stack component and turned into attribute
 * modifiers. level reads the stored value, clamped to that range. setLevel writes or removes the
 * value, then calls refresh, which rebuilds the stack's modifiers from the item's defaults scaled
 * by 1 + BONUS_PER_LEVEL per level. Each rebuild starts from those defaults rather than from the
 * stack's current modifiers, so repeated refreshes never compound.
 */
package dev.syrotia.item;

import dev.syrotia.registry.ModComponents;

import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public final class ForgeUpgrades {
    public static final int MAX_LEVEL = 5;
    public static final double BONUS_PER_LEVEL = 0.10;

    /**
     * Cost grows linearly with the target level: reaching level 3 costs 12, and reaching level 5
     * costs 20.
     */
    public static int cost(int toLevel) { return 4 * toLevel; }

    private ForgeUpgrades() {}

    public static int level(class_1799 stack) {
        Integer level = stack.method_57824(ModComponents.FORGE_LEVEL);
        // A missing component reads as 0, and stored values are clamped, so 9 reads as 5 and -2
        // reads as 0.
        return level == null ? 0 : Math.max(0, Math.min(MAX_LEVEL, level));
    }

    /** The item's default attribute modifiers, falling back to the item's own ones. */
    private static class_9285 defaults(class_1799 stack) {
        // Reads the item's own default component, not the stack's, so modifiers already upgraded
        // on the stack never become the base for another rebuild.
        var map = stack.method_7909().method_57347().method_57830(
                class_9334.field_49636, class_9285.field_49326);
        // An empty default component falls back to the item's own modifiers.
        return map.comp_2393().isEmpty() ? stack.method_7909().method_7844() : map;
    }

    public static boolean isUpgradable(class_1799 stack) {
        // Only a non-empty stack with a count of exactly one qualifies.
        if (stack.method_7960() || stack.method_7947() != 1) return false;
        // The item's registry identifier must match "syrotia", which limits upgrades to this mod's
        // items.
        if (!class_7923.field_41178.method_10221(stack.method_7909()).method_12836().equals("syrotia")) return false;
        return defaults(stack).comp_2393().stream().anyMatch(
                e -> e.comp_2395().equals(class_5134.field_23721)
                        || e.comp_2395().equals(class_5134.field_23724));
    }

    /** True when the base modifiers include armor. */
    public static boolean isArmor(class_1799 stack) {
        return defaults(stack).comp_2393().stream().anyMatch(
                e -> e.comp_2395().equals(class_5134.field_23724));
    }

    public static void setLevel(class_1799 stack, int level) {
        // The level is clamped first, and 0 removes the component, so a stack set to 0 has no
        // level component at all.
        level = Math.max(0, Math.min(MAX_LEVEL, level));
        if (level == 0) stack.method_57381(ModComponents.FORGE_LEVEL);
        else stack.method_57379(ModComponents.FORGE_LEVEL, level);
        refresh(stack);
    }

    /**
     * Rebuild the attribute modifiers from the base defaults and the current
     * level; level 0 restores the item's default modifiers.
     */
    public static void refresh(class_1799 stack) {
        // With neither component present there is nothing to rebuild, so the stack is left
        // untouched.
        if (!stack.method_57826(ModComponents.FORGE_LEVEL) && !stack.method_57826(class_9334.field_49636)) {
            return;
        }
        if (!isUpgradable(stack)) return;
        class_9285 base = defaults(stack);
        int level = level(stack);

        // Level 0 copies the item's default modifier component back onto the stack, which undoes
        // any earlier scaling.
        if (level == 0) {
            stack.method_57379(class_9334.field_49636,
                    stack.method_7909().method_57347().method_57830(
                            class_9334.field_49636, class_9285.field_49326));
            return;
        }

        // Level 3 gives mult = 1 + 0.10 * 3 = 1.3.
        double mult = 1.0 + BONUS_PER_LEVEL * level;
        class_9285.class_9286 builder = class_9285.method_57480();
        for (class_9285.class_9287 e : base.comp_2393()) {
            class_1322 m = e.comp_2396();
            double v = m.comp_2449();
            // Only modifiers of this one operation kind are scaled; all other modifiers are copied
            // with their value unchanged apart from rounding.
            if (m.comp_2450() == class_1322.class_1323.field_6328) {
                // With mult 1.3, a base damage modifier of 7 becomes (1 + 7) * 1.3 - 1 = 9.4,
                // while any other damage modifier of 7 becomes 7 * 1.3 = 9.1.
                if (e.comp_2395().equals(class_5134.field_23721)) {
                    // The base attack damage modifier is scaled together with
                    // the one point of fist damage it builds on.
                    v = m.comp_2447().equals(class_1792.field_8006)
                            ? (1.0 + v) * mult - 1.0 : v * mult;
                } else if (e.comp_2395().equals(class_5134.field_23724)
                        || e.comp_2395().equals(class_5134.field_23725)) {
                    v *= mult;
                }
            }
            // Every value, scaled or not, is rounded to two decimals, so 1.234 is stored as 1.23;
            // the id, operation and last entry field are kept.
            builder.method_57487(e.comp_2395(),
                    new class_1322(m.comp_2447(), Math.round(v * 100.0) / 100.0, m.comp_2450()), e.comp_2397());
        }
        // The rebuilt component takes the base component's second field unchanged, so only the
        // modifier values differ from the defaults.
        stack.method_57379(class_9334.field_49636, builder.method_57486().method_58423(base.comp_2394()));
    }
}
