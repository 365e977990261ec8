package dev.syrotia.ability;

import dev.syrotia.registry.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Tracks active hammer flights: player to ticks since launch.
 * <p>
 * Fall damage stays off while the flight lasts, until the player lands.
 */
public final class HammerFlight {
    /**
     * Holds only static state and helpers; never instantiated.
     */
    private HammerFlight() {}

    /** Hard cap in case landing detection fails somehow. */
    public static final int MAX_SESSION_TICKS = 600;
    /** Fall immunity granted at launch and refreshed every tick of the flight. */
    public static final int LANDING_GRACE_TICKS = 10;

    /**
     * Keyed by player UUID; the value counts ticks since start(), so a repeated start() resets the
     * count and the cap.
     */
    private static final Map<UUID, Integer> SESSIONS = new HashMap<>();

    public static void start(class_1657 player) {
        SESSIONS.put(player.method_5667(), 0);
        // Granted at once so the launch tick is covered before the first tick() refresh.
        UltManager.setFallImmunity(player.method_5667(), LANDING_GRACE_TICKS);
    }

    public static boolean isFlying(class_1657 player) {
        return SESSIONS.containsKey(player.method_5667());
    }

    /** True if the Hammer is in either hand. */
    public static boolean isHoldingHammer(class_1309 entity) {
        return entity.method_6047().method_31574(ModItems.THORS_HAMMER)
                || entity.method_6079().method_31574(ModItems.THORS_HAMMER);
    }

    /** Ends sessions of players who left, died, landed or ran past the cap. */
    public static void tick(MinecraftServer server) {
        if (SESSIONS.isEmpty()) return;
        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException.
        var it = SESSIONS.entrySet().iterator();
        while (it.hasNext()) {
            var entry = it.next();
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            int ticks = entry.getValue() + 1;

            // Counts run 1, 2, … 600; the 601st tick removes the entry, so at most 600 refreshes.
            // A missing or dead player gets no refresh, and the last grant runs out on its own.
            if (player == null || !player.method_5805() || ticks > MAX_SESSION_TICKS) {
                it.remove();
                continue;
            }

            entry.setValue(ticks);
            // Refresh fall immunity so the remainder of the flight stays safe.
            UltManager.setFallImmunity(player.method_5667(), LANDING_GRACE_TICKS);

            // After the first few ticks: end the flight on touchdown, in water,
            // while climbing, or when the player flies by their own abilities.
            if (ticks > 5) {
                if (player.method_24828() || player.method_5799() || player.method_6101()
                        || player.method_31549().field_7479) {
                    // Immunity was refreshed just above, so landing still leaves a full grace
                    // window.
                    it.remove();
                }
            }
        }
    }

    public static void clear() {
        SESSIONS.clear();
    }
}
