package dev.syrotia.ability;

import dev.syrotia.SyroTia;
import dev.syrotia.advancement.ModAdvancements;
import dev.syrotia.registry.ModAttachments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Owns the ult tick scheduler. Casting checks both ULT concurrency caps (see the constants), then
 * hands off to the {@link UltTask} for the chosen mode.
 */
public final class UltManager {
    /** Each player can have at most this many ults resolving at once. */
    public static final int MAX_ACTIVE_PER_PLAYER = 3;

    /** Upper bound on ults resolving at once across the whole server. */
    public static final int MAX_ACTIVE_TOTAL = 64;

    public enum CastResult {
        STARTED,
        LIMIT_PLAYER,
        LIMIT_SERVER,
        ALREADY_AIRBORNE
    }

    private static final List<UltTask> TASKS = new ArrayList<>();

    /** player uuid -> server tick until which they take no fall damage. */
    private static final Map<UUID, Long> FALL_IMMUNE = new HashMap<>();
    private static long serverTicks;

    private UltManager() {}

    public static CastResult cast(class_3218 world, class_3222 player, UltMode mode, int level) {
        // The server cap is checked first, so a cast made when both caps are full reports
        // LIMIT_SERVER.
        if (TASKS.size() >= MAX_ACTIVE_TOTAL) {
            return CastResult.LIMIT_SERVER;
        }
        if (activeCount(player) >= MAX_ACTIVE_PER_PLAYER) {
            return CastResult.LIMIT_PLAYER;
        }
        // A player may have only one Thunder Strike at a time. Other modes can stack up to the
        // per-player cap.
        if (mode == UltMode.THUNDER_STRIKE && hasActive(player, UltMode.THUNDER_STRIKE)) {
            return CastResult.ALREADY_AIRBORNE;
        }
        UltTask task =
                switch (mode) {
                    case GRAVITATIONAL_COLLAPSE -> CollapseTask.start(world, player, level);
                    case THUNDER_STRIKE -> ThunderStrikeTask.start(world, player, level);
                    case BLACK_HOLE -> BlackHoleTask.start(world, player, level);
                    case EARTHQUAKE -> EarthquakeTask.start(world, player, level);
                };
        TASKS.add(task);
        ModAdvancements.grantUltUsed(player, mode);
        return CastResult.STARTED;
    }

    public static int activeCount(class_1657 player) {
        int count = 0;
        for (UltTask task : TASKS) {
            // Counts every mode for this owner, including tasks whose owner has gone offline.
            if (task.owner().equals(player.method_5667())) {
                count++;
            }
        }
        return count;
    }

    public static boolean hasActive(class_1657 player, UltMode mode) {
        for (UltTask task : TASKS) {
            if (task.mode() == mode && task.owner().equals(player.method_5667())) {
                return true;
            }
        }
        return false;
    }

    public static int totalActive() {
        return TASKS.size();
    }

    /** Grants fall immunity for the given number of server ticks. */
    public static void setFallImmunity(UUID player, int ticks) {
        // Overwrites any earlier entry, so a shorter later grant also cuts a longer one short.
        // Example: granted at counter 10 for 5 ticks, the entry is 15.
        FALL_IMMUNE.put(player, serverTicks + ticks);
    }

    public static boolean isFallImmune(class_1297 entity) {
        Long until = FALL_IMMUNE.get(entity.method_5667());
        // The comparison is strict, so immunity ends on the tick that equals the stored value. An
        // entry of 15 covers ticks up to 14.
        return until != null && until > serverTicks;
    }

    /** Drops the legacy ult cooldown attachment if the player still carries one.
     *  Runs on every join; the {@code has} check makes it a no-op otherwise. */
    public static void onJoin(class_3222 player) {
        if (player.hasAttached(ModAttachments.LEGACY_ULT_COOLDOWN)) {
            player.removeAttached(ModAttachments.LEGACY_ULT_COOLDOWN);
        }
    }

    /**
     * Cancels all in-flight ults, drops all fall immunity and resets the tick counter.
     */
    public static void clear() {
        TASKS.clear();
        FALL_IMMUNE.clear();
        // Clearing the map and resetting the counter together keeps stored end ticks in step with
        // the counter.
        serverTicks = 0L;
    }

    public static void tick(MinecraftServer server) {
        // The counter advances before pruning, so entries that end this tick are removed now,
        // matching isFallImmune.
        serverTicks++;
        if (!FALL_IMMUNE.isEmpty()) {
            FALL_IMMUNE.values().removeIf(until -> until <= serverTicks);
        }
        if (TASKS.isEmpty()) {
            return;
        }
        // Iterate over a snapshot so finished tasks can be removed during the pass.
        for (UltTask task : new ArrayList<>(TASKS)) {
            boolean done;
            try {
                done = task.tick(server);
            } catch (RuntimeException e) {
                // One task throwing must never crash the tick loop: log, drop the task.
                SyroTia.LOGGER
                        .error("Thunder Mace ult task {} failed; cancelling it", task.mode().method_15434(), e);
                done = true;
            }
            if (done) {
                // Removes from the live list. A task added during this pass is first ticked on the
                // next pass.
                TASKS.remove(task);
            }
        }
    }
}
