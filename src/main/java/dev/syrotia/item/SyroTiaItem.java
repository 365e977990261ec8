/*
 * Implements an item, built on class_9362, whose server-side method_7836 picks one of two actions
 * by user.method_5715(): tryThrow spawns a ThrownSyroTiaEntity, and tryUltimate hands the cast to
 * UltManager with the mode read through ModComponents. Both paths first ask wouldBreak about their
 * own cost and spend that cost only after their checks pass, so a refused action leaves the stack
 * as it was. countThrown supplies the per-player count that tryThrow compares with
 * MAX_THROWN_PER_PLAYER. The tooltip and describe build their text from UltMode and UltStats, and
 * every number goes through format, which ZeusGauntletItem also calls.
 */
package dev.syrotia.item;

import dev.syrotia.ability.UltManager;
import dev.syrotia.ability.UltMode;
import dev.syrotia.ability.UltStats;
import dev.syrotia.entity.ThrownSyroTiaEntity;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModEnchantments;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9362;

/**
 * The Thunder Mace.
 *
 * <ul>
 *   <li><b>Dešinys paspaudimas</b> — paleidžiamas pasirinktas ult.
 *       Negalima naudoti, jei mace'as per daug apgadintas.</li>
 *   <li><b>Shift + dešinys paspaudimas</b> — metamas mace'as. Yra maksimalus
 *       metamų mace'ų per žaidėją limitas.</li>
 * </ul>
 */
public class SyroTiaItem extends class_9362 {

    public static final int DURABILITY = 1000;
    /**
     * Both values feed createThunderAttributeModifiers as class_1322.class_1323.field_6328
     * modifiers for class_9274.field_49217; ATTACK_SPEED is negative and is passed in as it
     * stands.
     */
    public static final double ATTACK_DAMAGE_BONUS = 7.0;
    public static final double ATTACK_SPEED = -3.4D;

    /** Durability suvartojimas vienam ult paleidimui. */
    public static final int ULT_DURABILITY_COST = 10;
    /** Durability suvartojimas vienam metimui. */
    public static final int THROW_DURABILITY_COST = 5;
    /** Maksimalus vienu metu aktyvių metamų mace'ų skaičius per žaidėją. */
    public static final int MAX_THROWN_PER_PLAYER = 3;

    /** Lokalizuotas klavišo pavadinimas tooltip'e. */
    public static final String SWITCH_KEY = "key.syrotia.switch_ult";

    public SyroTiaItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Atakos žalos ir atakos greičio atributai pagrindinei rankai. */
    public static class_9285 createThunderAttributeModifiers() {
        // Builds a new class_9285 on each call. Both modifiers take their ids from the inherited
        // fields field_8006 and field_8001 rather than ids of their own.
        return class_9285.method_57480()
                .method_57487(class_5134.field_23721,
                        new class_1322(field_8006, ATTACK_DAMAGE_BONUS,
                                class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57487(class_5134.field_23723,
                        new class_1322(field_8001, ATTACK_SPEED,
                                class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57486();
    }

    /**
     * Dešinys paspaudimas — aktyvuoja ultimate tiesiogiai nuo mace'o.
     * Shift + dešinys paspaudimas — metamas mace'as.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // When method_8608() is true the call returns method_29237(stack, true) at once, so every
        // durability and limit check below runs only when it is false.
        if (world.method_8608()) {
            return class_1271.method_29237(stack, true);
        }

        // The pattern bindings give the helpers the narrowed class_3218 and class_3222 types; if
        // either test fails, the action is refused with method_22430 instead.
        if (!(world instanceof class_3218 serverWorld) || !(user instanceof class_3222 player)) {
            return class_1271.method_22430(stack);
        }

        // A true method_5715() throws the item; false casts the ult selected on the stack.
        return user.method_5715()
                ? tryThrow(serverWorld, player, hand, stack)
                : tryUltimate(serverWorld, player, hand, stack);
    }

    /**
     * Refuses with a message when wouldBreak says the cost cannot be paid, then asks
     * UltManager.cast. Only a result outside the three refusal cases reaches the durability
     * charge, the statistic and method_22427.
     */
    private class_1271<class_1799> tryUltimate(class_3218 world, class_3222 player, class_1268 hand,
                                                     class_1799 stack) {
        // This is checked before the cast, so a refused cast neither starts anything nor spends
        // anything.
        if (wouldBreak(player, stack, ULT_DURABILITY_COST)) {
            player.method_7353(class_2561.method_43471("message.syrotia.too_damaged")
                    .method_27692(class_124.field_1061), true);
            return class_1271.method_22431(stack);
        }

        UltMode mode = ModComponents.getUltMode(stack);
        UltManager.CastResult result = UltManager.cast(
                world, player, mode, ModEnchantments.getGravityLevel(world, stack));
        switch (result) {
            // UltManager.MAX_ACTIVE_PER_PLAYER is passed as the message argument, so the text
            // shows that constant's current value.
            case LIMIT_PLAYER -> {
                player.method_7353(class_2561.method_43469("message.syrotia.ult_limit",
                        UltManager.MAX_ACTIVE_PER_PLAYER).method_27692(class_124.field_1061), true);
                return class_1271.method_22431(stack);
            }
            case LIMIT_SERVER -> {
                player.method_7353(class_2561.method_43471("message.syrotia.ult_limit_server")
                        .method_27692(class_124.field_1061), true);
                return class_1271.method_22431(stack);
            }
            // This refusal uses field_1054, while the two limit refusals above use field_1061.
            case ALREADY_AIRBORNE -> {
                player.method_7353(class_2561.method_43471("message.syrotia.strike_active")
                        .method_27692(class_124.field_1054), true);
                return class_1271.method_22431(stack);
            }
            // Any result other than these three, CAST included, falls through to the charge.
            default -> { /* CAST — tęsiame */ }
        }

        // Charged only after a successful cast. Outside the method_56992 case, passing wouldBreak
        // means more than the cost remained: for example, method_7936() 1000 and method_7919() 980
        // leave 20, which is above 10.
        stack.method_7970(ULT_DURABILITY_COST, player, class_1309.method_56079(hand));

        player.method_7353(class_2561.method_43469("message.syrotia.ult_cast", mode.displayName())
                .method_27692(class_124.field_1064), true);
        // The throw path bumps the same class_3468.field_15372 counter, so this counter counts
        // both actions.
        player.method_7259(class_3468.field_15372.method_14956(this));
        return class_1271.method_22427(stack);
    }

    /**
     * Refuses when the cost cannot be paid or the player's live thrown count has reached
     * MAX_THROWN_PER_PLAYER. Otherwise it charges THROW_DURABILITY_COST, hands a method_46651(1)
     * stack to a new entity, and shrinks the hand stack by one unless method_56992() is true.
     */
    private class_1271<class_1799> tryThrow(class_3218 world, class_3222 player, class_1268 hand,
                                                  class_1799 stack) {
        if (wouldBreak(player, stack, THROW_DURABILITY_COST)) {
            player.method_7353(class_2561.method_43471("message.syrotia.too_damaged")
                    .method_27692(class_124.field_1061), true);
            return class_1271.method_22431(stack);
        }

        // The count is taken fresh on each throw. For example, with 3 live entities, 3 >= 3
        // refuses, and a new throw works only once one of them is gone from countThrown's result.
        if (countThrown(world, player) >= MAX_THROWN_PER_PLAYER) {
            player.method_7353(class_2561.method_43469("message.syrotia.throw_limit", MAX_THROWN_PER_PLAYER)
                    .method_27692(class_124.field_1061), true);
            return class_1271.method_22431(stack);
        }

        // Kūrybiniame režime mace'as lieka rankoje, o metamos kopijos paimti negalima.
        boolean creative = player.method_56992();

        // The charge comes before method_46651(1) is called, so the stack handed to the entity is
        // taken after the charge.
        stack.method_7970(THROW_DURABILITY_COST, player, class_1309.method_56079(hand));
        // If the charge left the stack empty, there is nothing to hand to the entity, so the
        // method stops with method_22431 after the cost was taken.
        if (stack.method_7960()) {
            return class_1271.method_22431(stack);
        }

        ThrownSyroTiaEntity thrown =
                new ThrownSyroTiaEntity(world, player, stack.method_46651(1), hand);
        thrown.method_24919(player, player.method_36455(), player.method_36454(),
                0.0F, 2.2F, 0.5F);
        // field_7572 is set only on this path, alongside the unchanged hand stack further down.
        if (creative) {
            thrown.field_7572 = class_1665.class_1666.field_7594;
        }
        world.method_8649(thrown);
        world.method_43129(null, thrown, class_3417.field_15001.comp_349(),
                class_3419.field_15248, 1.0F, 0.6F);

        // The hand stack loses its item only in the case where field_7572 was left as the
        // constructor set it.
        if (!creative) {
            stack.method_7934(1);
        }

        player.method_7259(class_3468.field_15372.method_14956(this));
        return class_1271.method_22427(stack);
    }

    /**
     * Counts ModEntities.THROWN_THUNDER_MACE entities whose method_24921() is this same player
     * object, compared by reference. Entities for which method_31481() is true no longer count
     * toward the cap.
     */
    public static int countThrown(class_3218 world, class_1657 player) {
        return world.method_18198(ModEntities.THROWN_THUNDER_MACE,
                entity -> entity.method_24921() == player && !entity.method_31481()).size();
    }

    /** Ar įrankio panaudojimas sunaikintų? Kūrybiniame režime — niekada. */
    private static boolean wouldBreak(class_1657 player, class_1799 stack, int cost) {
        // All three conditions must hold. For example, method_7936() 1000 and method_7919() 990
        // leave 10: 10 <= ULT_DURABILITY_COST refuses an ult, while 10 > THROW_DURABILITY_COST
        // still allows a throw. When method_7963() is false, nothing is refused.
        return !player.method_56992()
                && stack.method_7963()
                && stack.method_7936() - stack.method_7919() <= cost;
    }

    /**
     * Only the ingredient is tested: ModItems.THUNDER_CORE or class_1802.field_49821 matches, and
     * the stack being repaired is not inspected.
     */
    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // Taisymo medžiagos.
        return ingredient.method_31574(ModItems.THUNDER_CORE)
                || ingredient.method_31574(class_1802.field_49821);
    }

    /**
     * Komponentų pasikeitimas nekartoja rankos animacijos.
     */
    @Override
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand,
                                                  class_1799 oldStack, class_1799 newStack) {
        return false;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        // Uses the one-argument getGravityLevel, whereas tryUltimate calls the overload that also
        // takes the world.
        int level = ModEnchantments.getGravityLevel(stack);
        UltMode mode = ModComponents.getUltMode(stack);

        tooltip.add(class_2561.method_43469("tooltip.syrotia.thunder_mace.mode",
                        mode.displayName().method_27692(class_124.field_1067))
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.scroll")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43469("tooltip.syrotia.thunder_mace.switch",
                        class_2561.method_43472(SWITCH_KEY).method_27692(class_124.field_1068))
                .method_27692(class_124.field_1063));
        // describe returns two lines for the current mode, with their numbers coloured by whether
        // level is above zero.
        for (class_2561 line : describe(mode, level)) {
            tooltip.add(line);
        }
        tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.ult_safe")
                .method_27692(class_124.field_1077));
        // The bonus line appears only for level > 0, the same threshold describe uses to switch
        // its accent colour.
        if (level > 0) {
            tooltip.add(class_2561.method_43469("tooltip.syrotia.thunder_mace.gravity_bonus", level)
                    .method_27692(class_124.field_1076));
        }
        // The constants are passed as arguments, so the text follows any change to
        // ULT_DURABILITY_COST or MAX_THROWN_PER_PLAYER.
        tooltip.add(class_2561.method_43469("tooltip.syrotia.thunder_mace.no_cooldown",
                        ULT_DURABILITY_COST, MAX_THROWN_PER_PLAYER)
                .method_27692(class_124.field_1078));

        tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.throw")
                .method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.throw_details")
                .method_27692(class_124.field_1080));
    }

    /** Ką daro pasirinktas ult — skaičiai accent spalvoje. */
    public static List<class_2561> describe(UltMode mode, int level) {
        // field_1076 marks the numbers when level is above 0, and field_1068 marks them otherwise.
        class_124 accent = level > 0 ? class_124.field_1076 : class_124.field_1068;
        // Keys are built from mode.method_15434(), so each mode needs both the base key and a base
        // + ".2" key.
        String base = "tooltip.syrotia.ult." + mode.method_15434();

        class_5250 line1;
        class_5250 line2;
        // Every case sets both lines. The default throws IllegalStateException, so an UltMode
        // value without its own case fails here rather than yielding partial text.
        switch (mode) {
            case GRAVITATIONAL_COLLAPSE -> {
                line1 = class_2561.method_43469(base,
                        num(UltStats.collapsePullRadius(level), accent),
                        num(UltStats.collapseSlamDamage(level), accent));
                line2 = class_2561.method_43469(base + ".2",
                        num(UltStats.collapseBurstRadius(level), accent),
                        num(UltStats.collapseDamage(level), accent));
            }
            case THUNDER_STRIKE -> {
                // The first line shows a fixed 3.0 instead of a UltStats value, so it does not
                // change with level; format prints it as "3".
                line1 = class_2561.method_43469(base, num(3.0, accent));
                line2 = class_2561.method_43469(base + ".2", num(UltStats.strikeRadius(level), accent),
                        num(UltStats.strikeDamage(level), accent));
            }
            case BLACK_HOLE -> {
                line1 = class_2561.method_43469(base, num(UltStats.holePullRadius(level), accent));
                line2 = class_2561.method_43469(base + ".2", num(UltStats.holeTickDamage(level), accent),
                        num(UltStats.holeBurstDamage(level), accent));
            }
            case EARTHQUAKE -> {
                line1 = class_2561.method_43469(base, num(UltStats.quakeLength(level), accent));
                line2 = class_2561.method_43469(base + ".2", num(UltStats.quakeDamage(level), accent));
            }
            default -> throw new IllegalStateException();
        }
        // field_1080 is applied to each whole line, while the numbers keep the accent colour that
        // num gave them.
        return List.of(line1.method_27692(class_124.field_1080),
                line2.method_27692(class_124.field_1080));
    }

    private static class_2561 num(double value, class_124 color) {
        return class_2561.method_43470(format(value)).method_27692(color);
    }

    /** Sveikas skaičius be ".0", kitaip vienas ženklas po kablelio. */
    public static String format(double value) {
        // Whole values go through the int cast and print without a fraction, so 14.0 gives "14".
        // Other values print with one decimal under Locale.ROOT, which makes the separator a dot,
        // so 2.75 gives "2.8".
        return value == Math.rint(value) ? Integer.toString((int) value) : String.format(Locale.ROOT, "%.1f", value);
    }
}
