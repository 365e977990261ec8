package dev.syrotia.ability;

import dev.syrotia.item.ThunderArmorItem;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5454;
import net.minecraft.server.MinecraftServer;

/**
 * Rescues protected players (wearing mod armour or holding a mod weapon) who fall
 * below the world's minimum height by sending them to their respawn position.
 */
public final class FallSafety {
    /** How many blocks below the world's minimum height a protected player is rescued. */
    public static final int VOID_MARGIN = 10;

    private FallSafety() {}

    /** What makes a player eligible: a piece of the suit, or a mod weapon in either hand. */
    public static boolean isProtected(class_1309 entity) {
        return ThunderArmorItem.countPieces(entity) > 0
                || isModWeapon(entity.method_6047())
                || isModWeapon(entity.method_6079());
    }

    private static boolean isModWeapon(class_1799 stack) {
        return stack.method_31574(ModItems.THUNDER_MACE) || stack.method_31574(ModItems.THORS_HAMMER);
    }

    public static void tick(MinecraftServer server) {
        // Iterates a snapshot, so changes to the player list while rescuing don't disturb the
        // loop.
        for (class_3222 player : List.copyOf(server.method_3760().method_14571())) {
            if (!player.method_5805() || player.method_7325()) continue;
            // A player is rescued only once strictly below the minimum height minus VOID_MARGIN.
            // For example, a minimum of -64 triggers below -74.
            if (player.method_23318() >= player.method_37908().method_31607() - VOID_MARGIN) continue;
            if (!isProtected(player)) continue;
            rescue(player);
        }
    }

    /** Teleports the player to their respawn position with motion and fall distance cleared. */
    public static void rescue(class_3222 player) {
        player.method_5848();
        class_5454 target = player.method_60590(true, class_5454.field_52245);
        // Motion and fall distance are cleared both before and after the teleport, so nothing from
        // the fall carries over to the arrival point.
        player.method_18799(class_243.field_1353);
        player.field_6017 = 0f;
        player.method_5731(target);
        player.method_18799(class_243.field_1353);
        player.field_6037 = true;
        player.field_6017 = 0f;
        player.method_7353(
                class_2561.method_43471("message.syrotia.void_rescue").method_27692(class_124.field_1075),
                true);
    }
}
