package dev.syrotia.ability;

import dev.syrotia.item.ZeusGauntletItem;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModItems;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * Server-side handling of the mode-switch key. A held gauntlet takes the press as its dome key
 * unless it sits in the off hand next to a switchable weapon; otherwise the first switchable
 * weapon (main hand before off hand) cycles its mode, hammer mode or staff spell.
 *
 * Presses are rate limited per player and tick.
 */
public final class UltModeSwitcher {
    public static final int MAX_SWITCHES_PER_TICK = 4;

    /**
     * Weak keys: an entry goes away once its player object is unreachable, and a new player object
     * starts with a fresh counter.
     */
    private static final Map<class_1657, int[]> RATE = new WeakHashMap<>(); // [lastTick, countThisTick]

    private UltModeSwitcher() {}

    public static void onPayload(class_3222 player, boolean reverse) {
        // The MIN_VALUE sentinel keeps the first press from matching the entity's tick age, so the
        // count starts at zero.
        int[] rate = RATE.computeIfAbsent(player, k -> new int[] {Integer.MIN_VALUE, 0});
        if (rate[0] != player.field_6012) {
            rate[0] = player.field_6012;
            rate[1] = 0;
        }
        // Pre-increment means the fifth and later presses in the same tick are dropped. The count
        // keeps rising until the tick changes.
        if (++rate[1] > MAX_SWITCHES_PER_TICK) {
            return;
        }
        class_1268 gauntlet = findGauntletHand(player);
        // A gauntlet in the main hand always takes the key. A gauntlet in the off hand yields when
        // the main hand holds a switchable weapon, which switchAny then picks.
        if (gauntlet != null && (gauntlet == class_1268.field_5808 || !isSwitchable(player.method_6047()))) {
            // Only the first press in a tick triggers the dome key, so repeated presses within the
            // limit do not fire it again.
            if (rate[1] == 1) {
                ZeusGauntletItem.onDomeKey(player, gauntlet);
            }
            return;
        }
        switchAny(player, reverse);
    }

    /** The hand holding the thunder mace, main hand first. */
    public static @Nullable class_1268 findMaceHand(class_1657 player) {
        if (player.method_6047().method_31574(ModItems.THUNDER_MACE)) {
            return class_1268.field_5808;
        }
        if (player.method_6079().method_31574(ModItems.THUNDER_MACE)) {
            return class_1268.field_5810;
        }
        return null;
    }

    /** The hand holding the Zeus gauntlet, main hand first. */
    public static @Nullable class_1268 findGauntletHand(class_1657 player) {
        if (player.method_6047().method_31574(ModItems.ZEUS_GAUNTLET)) {
            return class_1268.field_5808;
        }
        if (player.method_6079().method_31574(ModItems.ZEUS_GAUNTLET)) {
            return class_1268.field_5810;
        }
        return null;
    }

    /** Items that claim the mode-switch keystroke when held. */
    public static boolean isSwitchable(class_1799 stack) {
        return stack.method_31574(ModItems.THUNDER_MACE)
                || stack.method_31574(ModItems.THORS_HAMMER)
                || stack.method_31574(ModItems.MAGIC_STAFF);
    }

    public static @Nullable class_1268 findSwitchableHand(class_1657 player) {
        if (isSwitchable(player.method_6047())) {
            return class_1268.field_5808;
        }
        if (isSwitchable(player.method_6079())) {
            return class_1268.field_5810;
        }
        return null;
    }

    /** Like {@link #switchAny}, but returns the result only when it is an ult mode. */
    public static @Nullable UltMode switchMode(class_3222 player, boolean reverse) {
        Object result = switchAny(player, reverse);
        // Returns null after a successful hammer or staff switch as well.
        return result instanceof UltMode mode ? mode : null;
    }

    /** Switch the first switchable weapon's active setting server-side, announce it and play a
     *  click. Returns the new UltMode/HammerMode/StaffSpell, or null when spectating or when no
     *  switchable weapon is held. */
    public static @Nullable Object switchAny(class_3222 player, boolean reverse) {
        // Spectators get no change, no message and no sound.
        if (player.method_7325()) {
            return null;
        }
        class_1268 hand = findSwitchableHand(player);
        if (hand == null) {
            player.method_7353(
                    class_2561.method_43471("message.syrotia.switch_no_mace").method_27692(class_124.field_1080),
                    true);
            return null;
        }
        class_1799 stack = player.method_5998(hand);
        // The index only sets the click pitch, 0.8 + 0.2 × index: the first entry gives 0.8 and
        // the fourth gives 1.4.
        int index;
        Object selection;
        // Staff is checked before hammer. Because findSwitchableHand succeeded, the else branch
        // can only be the thunder mace.
        if (stack.method_31574(ModItems.MAGIC_STAFF)) {
            StaffSpell spell = ModComponents.getStaffSpell(stack).cycle(reverse);
            // Writes the component onto the held stack itself, so the new setting stays with that
            // item.
            stack.method_57379(ModComponents.STAFF_SPELL, spell);
            selection = spell;
            index = spell.ordinal();
            class_2561 name = spell.displayName().method_27692(class_124.field_1067);
            player.method_7353(
                    class_2561.method_43469(
                                    "message.syrotia.staff_spell_switched", name, spell.ordinal() + 1, StaffSpell.values().length)
                            .method_27692(class_124.field_1080),
                    true);
        } else if (stack.method_31574(ModItems.THORS_HAMMER)) {
            HammerMode mode = ModComponents.getHammerMode(stack).cycle(reverse);
            stack.method_57379(ModComponents.HAMMER_MODE, mode);
            selection = mode;
            index = mode.ordinal();
            class_2561 name = mode.displayName().method_27692(class_124.field_1067);
            player.method_7353(
                    class_2561.method_43469(
                                    "message.syrotia.hammer_mode_switched", name, mode.ordinal() + 1, HammerMode.values().length)
                            .method_27692(class_124.field_1080),
                    true);
        } else {
            UltMode mode = ModComponents.getUltMode(stack).cycle(reverse);
            stack.method_57379(ModComponents.ULT_MODE, mode);
            selection = mode;
            index = mode.ordinal();
            class_2561 name = mode.displayName().method_27692(class_124.field_1067);
            player.method_7353(
                    class_2561.method_43469(
                                    "message.syrotia.mode_switched", name, mode.ordinal() + 1, UltMode.values().length)
                            .method_27692(class_124.field_1080),
                    true);
        }
        // Pitch rises with the selected index.
        player.method_17356(
                class_3417.field_14725.comp_349(),
                class_3419.field_15248,
                0.6f,
                0.8f + 0.2f * index);
        return selection;
    }
}
