/*
 * Implements an item whose method_7836 tries three branches in order: a throw when
 * ZeusManager.isHolding reports a held target, else a grab when method_5715() is true, else a
 * bolt. The grab and bolt run tooDamaged with their own cost first; the throw does not. The cost
 * is charged once at the end and only when positive. onDomeKey is a separate static entry that
 * checks the held stack's type and charges DOME_COST after ZeusManager.startDome succeeds.
 */
package dev.syrotia.item;

import dev.syrotia.ability.ZeusManager;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

/**
 * Dzeuso pirštinė.
 *
 * <ul>
 *   <li>Dešinys paspaudimas — žaibas.</li>
 *   <li>Shift + dešinys paspaudimas — pagriebiamas taikinys; kitas paspaudimas jį meta.</li>
 *   <li>Kupolas paleidžiamas klavišu.</li>
 * </ul>
 */
public class ZeusGauntletItem extends class_1792 {

    public static final int DURABILITY = 3000;
    public static final double ATTACK_DAMAGE_BONUS = 7.0;
    public static final float ATTACK_SPEED = -2.0F;

    /** Durability kaina kiekvienam veiksmui. */
    public static final int BOLT_COST = 1;
    public static final int GRAB_COST = 2;
    public static final int THROW_COST = 1;
    /**
     * DOME_COST is checked and charged only in onDomeKey, not in method_7836.
     */
    public static final int DOME_COST = 5;

    public ZeusGauntletItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Same shape as SyroTiaItem.createThunderAttributeModifiers, with this class's ATTACK_SPEED.
     */
    public static class_9285 createAttributeModifiers() {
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

    private static boolean tooDamaged(class_1657 user, class_1799 stack, int cost) {
        // Unlike wouldBreak in SyroTiaItem, there is no method_7963 check here. Example: 3000
        // max with 2995 damage leaves 5, and 5 <= DOME_COST refuses the dome. This method also
        // sends the message itself.
        if (!user.method_56992() && stack.method_7936() - stack.method_7919() <= cost) {
            user.method_7353(class_2561.method_43471("message.syrotia.too_damaged")
                    .method_27692(class_124.field_1061), true);
            return true;
        }
        return false;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The failure path returns the same method_29237(stack, false) call that the success path
        // ends with.
        if (!(world instanceof class_3218 serverWorld) || !(user instanceof class_3222 player)) {
            return class_1271.method_29237(stack, false);
        }
        int cost;
        // Checked before method_5715, so while a target is held every click throws, sneaking or
        // not.
        if (ZeusManager.isHolding(player)) {
            // No tooDamaged check guards the throw; a false result from throwHeld returns with no
            // charge and no statistic.
            if (!ZeusManager.throwHeld(serverWorld, player)) {
                return class_1271.method_22431(stack);
            }
            cost = THROW_COST;
        } else if (player.method_5715()) {
            if (tooDamaged(user, stack, GRAB_COST)) {
                return class_1271.method_22431(stack);
            }
            // tooDamaged has already run, so when too little is left the grab is not tried and
            // only that message is sent.
            if (!ZeusManager.grab(serverWorld, player)) {
                user.method_7353(class_2561.method_43471("message.syrotia.grab_no_target")
                        .method_27692(class_124.field_1080), true);
                return class_1271.method_22431(stack);
            }
            cost = GRAB_COST;
        } else {
            if (tooDamaged(user, stack, BOLT_COST)) {
                return class_1271.method_22431(stack);
            }
            // A bolt that returns false charges nothing but still reaches the statistic below.
            cost = ZeusManager.bolt(serverWorld, player) ? BOLT_COST : 0;
        }
        // The guard keeps method_7970 from being called with 0.
        if (cost > 0) {
            stack.method_7970(cost, user, class_1309.method_56079(hand));
        }
        user.method_7259(class_3468.field_15372.method_14956(this));
        return class_1271.method_29237(stack, false);
    }

    /**
     * Kupolo klavišas: paleidžia kupolą, jei pirštinė laikoma rankoje.
     */
    public static void onDomeKey(class_3222 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The key path gets no item routing of its own, so it returns early when method_7325() is
        // true or when the stack in that hand is not this item.
        if (player.method_7325() || !(stack.method_7909() instanceof ZeusGauntletItem)) {
            return;
        }

        if (tooDamaged(player, stack, DOME_COST)) {
            return;
        }

        // method_51469() supplies the world because this entry has no world argument. A false
        // start sends dome_active and charges nothing.
        if (!ZeusManager.startDome(player.method_51469(), player)) {
            player.method_7353(class_2561.method_43471("message.syrotia.dome_active")
                    .method_27692(class_124.field_1080), true);
            return;
        }
        stack.method_7970(DOME_COST, player, class_1309.method_56079(hand));
    }

    /**
     * Kūrybiniame režime blokų laužti pirštine negalima.
     */
    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return !miner.method_7337();
    }

    @Override
    public int method_7837() {
        return 15;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("tooltip.syrotia.zeus_gauntlet.bolt")
                .method_27692(class_124.field_1065));
        // These numbers are literals in this method rather than named constants, so changing the
        // text means editing them here.
        tooltip.add(class_2561.method_43469("tooltip.syrotia.zeus_gauntlet.bolt_details",
                fmt(30.0), fmt(14.0), fmt(6.0))
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.syrotia.zeus_gauntlet.grab")
                .method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43469("tooltip.syrotia.zeus_gauntlet.grab_details",
                fmt(10.0), fmt(6.0))
                .method_27692(class_124.field_1080));
        // Uses the same key string as SyroTiaItem.SWITCH_KEY, written out literally, and the
        // ult_safe line below borrows the thunder_mace key.
        tooltip.add(class_2561.method_43469("tooltip.syrotia.zeus_gauntlet.dome",
                class_2561.method_43472("key.syrotia.switch_ult")).method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43469("tooltip.syrotia.zeus_gauntlet.dome_details", 4)
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.ult_safe")
                .method_27692(class_124.field_1077));
        // The cost line lists BOLT_COST, GRAB_COST and DOME_COST; THROW_COST is not among its
        // arguments.
        tooltip.add(class_2561.method_43469("tooltip.syrotia.zeus_gauntlet.cost",
                BOLT_COST, GRAB_COST, DOME_COST)
                .method_27692(class_124.field_1078));
    }

    private static String fmt(double value) {
        // Shares SyroTiaItem's formatting, so "30" prints without ".0".
        return SyroTiaItem.format(value);
    }
}
