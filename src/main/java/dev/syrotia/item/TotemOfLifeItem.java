/*
 * Implements a passive bonus. tick calls update for every listed player once each CHECK_INTERVAL
 * server ticks, and update adds or removes a MODIFIER_ID modifier on the field_23716 attribute
 * according to hasTotem. Because method_6196 is checked first and the modifier carries a fixed id,
 * repeated updates never stack it, and several totems give one bonus.
 */
package dev.syrotia.item;

import dev.syrotia.SyroTia;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Gyvybės totemas — pasyvus. Kol yra inventoriuje ar antroje rankoje,
 * duoda +18 maksimalios sveikatos (9 širdelės).
 */
public class TotemOfLifeItem extends class_1792 {

    public static final double BONUS_HEALTH = 18.0;

    /**
     * update runs only when method_3780() is a multiple of this, as with 0, 10 and 20; a value of
     * 0 would make the modulo throw ArithmeticException.
     */
    public static final int CHECK_INTERVAL = 10;

    public static final class_2960 MODIFIER_ID = SyroTia.id("totem_of_life");

    public TotemOfLifeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Ar žaidėjas turi totemą inventoriuje arba antroje rankoje? */
    public static boolean hasTotem(class_1657 player) {
        class_1661 inv = player.method_31548();
        // Scans field_7547 and then field_7544, returning at the first match.
        for (List<class_1799> list : List.of(inv.field_7547, inv.field_7544)) {
            for (class_1799 stack : list) {
                if (stack.method_31574(ModItems.TOTEM_OF_LIFE)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void tick(MinecraftServer server) {
        if (server.method_3780() % CHECK_INTERVAL != 0) {
            return;
        }
        for (class_3222 player : server.method_3760().method_14571()) {
            update(player);
        }
    }

    public static void update(class_3222 player) {
        // Players failing method_5805 are skipped, so their modifier stays as it was until a later
        // pass.
        if (!player.method_5805()) {
            return;
        }
        class_1324 maxHealth = player.method_5996(class_5134.field_23716);
        if (maxHealth == null) {
            return;
        }

        boolean has = hasTotem(player);
        boolean applied = maxHealth.method_6196(MODIFIER_ID);
        if (has && !applied) {
            maxHealth.method_26837(new class_1322(
                    MODIFIER_ID, BONUS_HEALTH, class_1322.class_1323.field_6328));
        } else if (!has && applied) {
            maxHealth.method_6200(MODIFIER_ID);
            // After removal, method_6032() can exceed the new method_6063(), so it is cut down;
            // for example, 30 against 20 becomes 20.
            if (player.method_6032() > player.method_6063()) {
                player.method_6033(player.method_6063());
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        // 18.0 / 2.0 gives 9; the int cast would drop any half if BONUS_HEALTH were odd.
        tooltip.add(class_2561.method_43469("tooltip.syrotia.totem_of_life.1",
                        (int) (BONUS_HEALTH / 2.0))
                .method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43471("tooltip.syrotia.totem_of_life.2")
                .method_27692(class_124.field_1080));
    }
}
