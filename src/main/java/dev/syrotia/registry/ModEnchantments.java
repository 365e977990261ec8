package dev.syrotia.registry;

import dev.syrotia.SyroTia;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;

/**
 * Custom enchantment registry keys and level accessors. The single enchantment defined here is
 * {@link #GRAVITY_AMPLIFICATION}.
 */
public final class ModEnchantments {
    /**
     * Registry key for Gravity Amplification, used for lookups in
     * {@link #getGravityLevel(class_1937, class_1799)} and {@link #getGravityLevel(class_1799)}.
     */
    public static final class_5321<class_1887> GRAVITY_AMPLIFICATION =
            class_5321.method_29179(class_7924.field_41265, SyroTia.id("gravity_amplification"));

    /** Highest level the accessors below will report. */
    public static final int GRAVITY_MAX_LEVEL = 3;

    /**
     * Returns the Gravity Amplification level on {@code stack} (0 if absent), clamped to
     * {@link #GRAVITY_MAX_LEVEL}, looking the enchantment up through the world's registry.
     */
    public static int getGravityLevel(class_1937 world, class_1799 stack) {
        // Enchantments come from the world's registry. If the key is absent there, the lookup is
        // empty and the level falls back to 0.
        int raw = world.method_30349().method_30530(class_7924.field_41265)
                .method_40264(GRAVITY_AMPLIFICATION)
                .map(entry -> class_1890.method_8225(entry, stack))
                .orElse(0);
        // A stack carrying a higher level, for example 5, is reported as 3.
        return Math.min(raw, GRAVITY_MAX_LEVEL);
    }

    /**
     * Iterates the stack's enchantments component to find the Gravity Amplification level
     * (0 if absent), clamped to {@link #GRAVITY_MAX_LEVEL}. Needs no world reference.
     */
    public static int getGravityLevel(class_1799 stack) {
        class_9304 enchantments = class_1890.method_57532(stack);
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantments.method_57539()) {
            class_6880<class_1887> enchantment = entry.getKey();
            // This compares by registry key instead of by holder identity, which is why no world
            // is needed here.
            if (enchantment.method_40225(GRAVITY_AMPLIFICATION)) {
                return Math.min(entry.getIntValue(), GRAVITY_MAX_LEVEL);
            }
        }
        // No matching entry gives 0, the same result as the world-based overload.
        return 0;
    }

    private ModEnchantments() {}
}
