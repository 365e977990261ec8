/*
 * Runs a per-player wave battle on the server. start stores a Session under the player's UUID,
 * shows it a boss bar and spawns the first wave near the player. tick, driven by the server clock,
 * may start storms at random for survival players in the storm realm, and every CHECK_INTERVAL
 * ticks counts each session's living wave mobs, updates the bar, then advances the wave, rewards
 * the player after the last wave, or ends the session on timeout, death, logout or a change of
 * world. end removes a session, hides its bar and, on failure, discards the surviving mobs.
 */
package dev.syrotia.event;

import dev.syrotia.ModConfig;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * The Great Storm — a three-wave battle against spawned mobs, tracked per player with a boss bar.
 * Wave mobs carry the {@link #TAG} command tag.
 */
public final class GreatStorm {

    public static final int WAVES = 3;
    /**
     * Measured in ticks and counted in CHECK_INTERVAL steps, so a wave fails on the check where
     * waveTicks first exceeds it, the 361st check of that wave.
     */
    public static final int WAVE_TIMEOUT = 3600;       // 3 min per wave
    public static final int CHECK_INTERVAL = 10;
    /**
     * The odds are one in this many, rolled once per second for each eligible player.
     */
    public static final int RANDOM_CHANCE = 3600;
    public static final String TAG = "syrotia_great_storm";

    /**
     * A player has at most one session, because start refuses any UUID already present.
     */
    private static final Map<UUID, Session> SESSIONS = new HashMap<>();

    private static final class Session {
        /**
         * Dimension the storm started in; leaving it ends the session.
         */
        final class_5321<class_1937> world;
        final List<UUID> mobs = new ArrayList<>();
        final class_3213 bar;
        int wave;
        int waveTicks;
        /**
         * Denominator for the bar's progress, never below 1.
         */
        int waveSize;

        Session(class_5321<class_1937> world) {
            this.world = world;
            this.bar = new class_3213(class_2561.method_43471("event.syrotia.great_storm"),
                    class_1259.class_1260.field_5783, class_1259.class_1261.field_5791);
        }
    }

    private GreatStorm() {
    }

    public static boolean isActive(class_3222 player) {
        return SESSIONS.containsKey(player.method_5667());
    }

    public static boolean start(class_3222 player) {
        // Spectators and dead players cannot start a storm; the false return also covers an
        // already running session.
        if (isActive(player) || player.method_7325() || !player.method_5805()) return false;
        Session session = new Session(player.method_37908().method_27983());
        SESSIONS.put(player.method_5667(), session);
        session.bar.method_14088(player);
        player.method_7353(class_2561.method_43471("message.syrotia.great_storm.start").method_27692(class_124.field_1064), false);
        // The session is stored before the first wave, and nextWave raises wave from 0 to 1.
        nextWave(player, session);
        return true;
    }

    private static void nextWave(class_3222 player, Session session) {
        session.wave++;
        session.waveTicks = 0;
        session.mobs.clear();
        class_3218 world = player.method_51469();
        // Wave 1 asks for 4 mobs, wave 2 for 6 and wave 3 for 8.
        int count = 2 + session.wave * 2;
        class_5819 rng = world.field_9229;
        for (int i = 0; i < count; i++) {
            class_1299<? extends class_1308> type = switch (rng.method_43048(3)) {
                case 0 -> class_1299.field_6051;
                case 1 -> class_1299.field_6137;
                default -> ModEntities.STORM_SPIRIT;
            };
            class_2338 spot = findSpot(world, player.method_24515(), rng);
            // Attempts with no spot or no entity are skipped, so a wave may hold fewer mobs than
            // count.
            if (spot == null) continue;
            class_1308 mob = type.method_5883(world);
            if (mob == null) continue;
            mob.method_5808(spot.method_10263() + 0.5, spot.method_10264(), spot.method_10260() + 0.5,
                    rng.method_43057() * 360, 0);
            mob.method_5943(world, world.method_8404(spot), class_3730.field_16467, null);
            mob.method_5780(TAG);
            mob.method_5980(player);
            // Only mobs the world accepted are tracked for the alive count and cleanup.
            if (world.method_8649(mob)) {
                session.mobs.add(mob.method_5667());
                StormEffects.visualBolt(world, class_243.method_24955(spot));
            }
        }
        // With no mob spawned the list stays empty, so the next check sees zero alive and moves
        // straight on.
        session.waveSize = Math.max(1, session.mobs.size());
        session.bar.method_5413(class_2561.method_43469("event.syrotia.great_storm.wave", session.wave, WAVES));
        session.bar.method_5408(1.0f);
        world.method_8396(null, player.method_24515(), class_3417.field_14865,
                class_3419.field_15252, 1.0f, 0.8f);
    }

    /**
     * Tries up to 12 random directions at a radius of 6 to 12 blocks, scanning each column from 4
     * above to 6 below the centre; the first spot with a full top face beneath and no collision at
     * feet or head wins. The int casts truncate toward zero, so the offset can fall slightly short
     * of the radius.
     */
    private static @Nullable class_2338 findSpot(class_3218 world, class_2338 center, class_5819 rng) {
        for (int tries = 0; tries < 12; tries++) {
            double angle = rng.method_43058() * Math.PI * 2;
            int radius = 6 + rng.method_43048(7);
            class_2338 column = center.method_10069((int) (Math.cos(angle) * radius), 0, (int) (Math.sin(angle) * radius));
            for (int dy = 4; dy >= -6; dy--) {
                class_2338 candidate = column.method_10086(dy);
                if (world.method_8320(candidate.method_10074()).method_26206(world, candidate.method_10074(), class_2350.field_11036)
                        && world.method_8320(candidate).method_26220(world, candidate).method_1110()
                        && world.method_8320(candidate.method_10084()).method_26220(world, candidate.method_10084()).method_1110()) {
                    return candidate;
                }
            }
        }
        return null;
    }

    public static void tick(MinecraftServer server) {
        // Runs on every 20th server tick, giving one random roll per player per second.
        if (server.method_3780() % 20 == 0 && ModConfig.get().greatStormRandom) {
            class_3218 realm = server.method_3847(ModDimensions.STORM_REALM);
            if (realm != null) {
                // Once per second, each survival player in the realm may trigger a storm at random.
                for (class_3222 player : realm.method_18456()) {
                    if (!player.method_7325() && !player.method_7337()
                            && realm.field_9229.method_43048(RANDOM_CHANCE) == 0) {
                        start(player);
                    }
                }
            }
        }
        // Session checks run only every CHECK_INTERVAL ticks.
        if (SESSIONS.isEmpty() || server.method_3780() % CHECK_INTERVAL != 0) return;
        // Iterates a copy of the keys because end removes entries during the loop.
        for (UUID uuid : new ArrayList<>(SESSIONS.keySet())) {
            Session session = SESSIONS.get(uuid);
            class_3222 player = server.method_3760().method_14602(uuid);
            if (player == null || !player.method_5805() || player.method_37908().method_27983() != session.world) {
                end(server, uuid, false);
                continue;
            }
            // Each check stands for CHECK_INTERVAL elapsed ticks.
            session.waveTicks += CHECK_INTERVAL;
            class_3218 world = player.method_51469();
            int alive = 0;
            for (UUID id : session.mobs) {
                class_1297 e = world.method_14190(id);
                if (e != null && e.method_5805()) {
                    alive++;
                    // Mobs that lost their target are pointed back at the session's player.
                    if (e instanceof class_1308 mob && mob.method_5968() == null) mob.method_5980(player);
                }
            }
            // With waveSize 6 and 3 mobs alive the bar shows 0.5; the cap keeps it at 1 or below.
            session.bar.method_5408(Math.min(1.0f, (float) alive / session.waveSize));
            if (alive == 0) {
                // Clearing wave 3 rewards and ends the storm as a success; earlier waves spawn the
                // next one.
                if (session.wave >= WAVES) {
                    reward(player);
                    end(server, uuid, true);
                } else {
                    nextWave(player, session);
                }
                continue;
            }
            // Reached only while mobs remain, so a cleared wave never times out.
            if (session.waveTicks > WAVE_TIMEOUT) {
                player.method_7353(class_2561.method_43471("message.syrotia.great_storm.timeout").method_27692(class_124.field_1080), false);
                end(server, uuid, false);
            }
        }
    }

    private static void end(MinecraftServer server, UUID uuid, boolean success) {
        Session session = SESSIONS.remove(uuid);
        // Null when the session already ended, which makes repeated calls harmless.
        if (session == null) return;
        session.bar.method_14094();
        class_3218 world = server.method_3847(session.world);
        // A successful end leaves no mobs to remove; if the world is not loaded the mobs are left
        // in place.
        if (world != null && !success) {
            // Remove surviving wave mobs when the storm is aborted.
            for (UUID id : session.mobs) {
                class_1297 e = world.method_14190(id);
                if (e != null) e.method_31472();
            }
        }
    }

    public static void reward(class_3222 player) {
        class_5819 rng = player.method_59922();
        // Adds 12 to 20 shards, since the bound of 9 yields 0 to 8.
        player.method_31548().method_7398(new class_1799(ModItems.STORM_SHARD, 12 + rng.method_43048(9)));
        float roll = rng.method_43057();
        // A roll below 0.3 gives a thunder core, 0.3 to 0.6 one of four rings chosen evenly, and
        // the remaining 40% an enchanted storm apple.
        class_1792 keepsake = roll < 0.3f ? ModItems.THUNDER_CORE
                : roll < 0.6f ? new class_1792[]{ModItems.RING_OF_SPEED, ModItems.RING_OF_NIGHT_VISION,
                        ModItems.RING_OF_STRENGTH, ModItems.RING_OF_JUMPING}[rng.method_43048(4)]
                : ModItems.ENCHANTED_STORM_APPLE;
        player.method_31548().method_7398(new class_1799(keepsake));
        // Half the time one of three runes is added as well, chosen evenly.
        if (rng.method_43057() < 0.5f) {
            class_1792[] runes = {ModItems.RUNE_OF_POWER, ModItems.RUNE_OF_LIGHTNING, ModItems.RUNE_OF_LEECH};
            player.method_31548().method_7398(new class_1799(runes[rng.method_43048(runes.length)]));
        }
        player.method_7255(60);
        player.method_7353(class_2561.method_43471("message.syrotia.great_storm.won").method_27692(class_124.field_1065), false);
        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_15195,
                class_3419.field_15248, 0.8f, 1.0f);
    }

    public static void forget(MinecraftServer server, UUID uuid) {
        // Ends the session as a failure, so its remaining wave mobs are discarded.
        end(server, uuid, false);
    }

    public static void clear(MinecraftServer server) {
        // Every session ends as a failure; iterating a copy keeps removal during the loop valid.
        for (UUID uuid : new ArrayList<>(SESSIONS.keySet())) {
            end(server, uuid, false);
        }
    }
}
