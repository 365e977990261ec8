package dev.syrotia.ability;

import dev.syrotia.Fx;
import dev.syrotia.block.StormLiftBlock;
import dev.syrotia.block.entity.StormTeleporterBlockEntity;
import dev.syrotia.registry.ModBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4208;
import net.minecraft.server.MinecraftServer;

/**
 * Lift and teleporter travel, driven from the server tick:
 * <ul>
 *   <li>jumping on a lift travels up;</li>
 *   <li>pressing sneak on a lift travels down;</li>
 *   <li>standing on a teleporter moves you to its partner — across dimensions too —
 *       when the spot is free, or says why not.</li>
 * </ul>
 * A short arrival grace after every jump keeps the arrival teleporter from sending
 * you on again until you step off it.
 */
public final class StormTravel {
    private StormTravel() {}

    /** Ticks after arriving during which teleporters stay inactive. */
    public static final int ARRIVAL_GRACE = 20;

    /** Duration of the resistance effect given on arrival. */
    public static final int RESISTANCE_TICKS = 40;

    /** Players who jumped since the last tick. */
    private static final Set<UUID> PENDING_JUMPS = new HashSet<>();
    /** Players who were sneaking last tick — lifts fire on the press, not on the hold. */
    private static final Set<UUID> SNEAKING = new HashSet<>();
    /** Players who just travelled, with where they arrived and the tick until which teleporters ignore them. */
    private static final Map<UUID, Arrival> ARRIVALS = new HashMap<>();

    /**
     * pos is where the player arrived, dimension included; until is a server tick number.
     */
    private record Arrival(class_4208 pos, int until) {}

    /** The block position just below the player's feet. */
    public static class_2338 standingOn(class_3222 player) {
        // 0.3 below the feet still lands in the supporting block on partial blocks: feet at 63.5
        // on a slab read block 63.
        return class_2338.method_49637(player.method_23317(), player.method_23318() - 0.3, player.method_23321());
    }

    /**
     * Drops every trace of one player, so the sets don't keep UUIDs of players who are gone.
     */
    public static void forget(UUID id) {
        PENDING_JUMPS.remove(id);
        SNEAKING.remove(id);
        ARRIVALS.remove(id);
    }

    public static void clear() {
        PENDING_JUMPS.clear();
        SNEAKING.clear();
        ARRIVALS.clear();
    }

    /** Marks a jump to be handled on the next tick. */
    public static void onJump(class_3222 player) {
        PENDING_JUMPS.add(player.method_5667());
    }

    public static void tick(MinecraftServer server) {
        int now = server.method_3780();

        // Iterates a copy, so changes to the player list while travelling don't disturb the loop.
        for (class_3222 player : new ArrayList<>(server.method_3760().method_14571())) {
            UUID id = player.method_5667();
            // remove() consumes the jump, so each jump is acted on at most once.
            boolean jumped = PENDING_JUMPS.remove(id);
            boolean sneaking = player.method_5715();
            // add() is true only when the player was not already sneaking, so only the first tick
            // of a sneak counts as a press.
            boolean sneakPressed = sneaking && SNEAKING.add(id);
            if (!sneaking) SNEAKING.remove(id);

            // Comes after the jump and sneak bookkeeping, so skipped players still have their jump
            // consumed and sneak state tracked.
            if (!player.method_5805() || player.method_7325() || player.method_5765()) continue;
            class_3218 world = player.method_51469();
            class_2338 below = standingOn(player);

            // Lifts take priority on a jump or sneak press.
            boolean onLift = world.method_8320(below).method_27852(ModBlocks.STORM_LIFT);
            // The continue skips the teleporter check, so a lift trip never also teleports in the
            // same tick.
            if (onLift && jumped) {
                StormLiftBlock.travel(player, below, true);
                continue;
            }
            if (onLift && sneakPressed && player.method_24828()) {
                StormLiftBlock.travel(player, below, false);
                continue;
            }

            Arrival arrival = ARRIVALS.get(id);
            // Includes the dimension, so the same coordinates elsewhere count as a different spot.
            class_4208 here = class_4208.method_19443(world.method_27983(), below);
            if (arrival != null) {
                // Teleporters stay off while the grace runs and also while the player stays on the
                // arrival block; the entry is removed only once both have passed.
                if (now < arrival.until() || arrival.pos().equals(here)) continue;
                ARRIVALS.remove(id); // walked off the arrival teleporter
            }

            // Sneaking on a teleporter keeps it from firing.
            if (!sneaking && player.method_24828()
                    && world.method_8320(below).method_27852(ModBlocks.STORM_TELEPORTER)) {
                // Unlinked pads stay silent when walked on; broken and blocked links still report.
                teleportFrom(player, world, below, /*verbose*/ false);
            }
        }
        // Also discards jumps of players who were not in the list this tick, so none carry over.
        PENDING_JUMPS.clear();
    }

    /**
     * Jumps from the teleporter at {@code pos} to its partner, if it is there and the
     * spot is free.
     *
     * @param verbose whether to tell the player that the teleporter is unlinked
     * @return whether the teleport happened
     */
    public static boolean teleportFrom(class_3222 player, class_3218 world, class_2338 pos, boolean verbose) {
        // Still within the arrival grace.
        Arrival arrival = ARRIVALS.get(player.method_5667());
        // Direct callers also respect the grace; without a server the grace check is skipped.
        if (arrival != null && player.method_5682() != null
                && player.method_5682().method_3780() < arrival.until()) {
            return false;
        }

        if (!(world.method_8321(pos) instanceof StormTeleporterBlockEntity be) || be.getPartner() == null) {
            if (verbose) {
                player.method_7353(class_2561.method_43471("message.syrotia.teleporter_unlinked")
                        .method_27692(class_124.field_1080), true);
            }
            return false;
        }
        class_4208 partner = be.getPartner();
        class_3218 target = world.method_8503().method_3847(partner.comp_2207());
        class_2338 dest = partner.comp_2208();
        if (target == null || !target.method_8320(dest).method_27852(ModBlocks.STORM_TELEPORTER)) {
            // Only this end's link is cleared.
            be.setPartner(null); // the partner is gone: drop the link
            player.method_7353(class_2561.method_43471("message.syrotia.teleporter_broken")
                    .method_27692(class_124.field_1080), true);
            return false;
        }
        // Both blocks above the destination need empty collision shapes to fit the player.
        if (!isFree(target, dest.method_10084()) || !isFree(target, dest.method_10086(2))) {
            player.method_7353(class_2561.method_43471("message.syrotia.teleporter_blocked")
                    .method_27692(class_124.field_1080), true);
            return false;
        }

        effects(world, pos);

        player.method_5848();
        // Lands centred on top of the partner: dest (10,64,-3) gives (10.5, 65.0, -2.5); facing is
        // kept.
        player.method_14251(target, dest.method_10263() + 0.5, dest.method_10264() + 1.0,
                dest.method_10260() + 0.5, player.method_36454(), player.method_36455());
        player.method_18800(0.0, 0.0, 0.0);
        player.field_6037 = true;

        // No fall damage and brief resistance on arrival.
        player.field_6017 = 0.0F;
        // Amplifier 4 for 40 ticks, two seconds at 20 ticks per second.
        player.method_6092(new class_1293(class_1294.field_5907, RESISTANCE_TICKS, 4, true, false, true));

        effects(target, dest);
        // Storing the partner's position lets tick() recognise the player still standing on it.
        // Without a server, until is 20, so the grace has in practice already expired.
        ARRIVALS.put(player.method_5667(),
                new Arrival(partner, (player.method_5682() != null ? player.method_5682().method_3780() : 0) + ARRIVAL_GRACE));
        return true;
    }

    /**
     * Only the collision shape counts, so blocks without collision count as free.
     */
    private static boolean isFree(class_1922 world, class_2338 pos) {
        return world.method_8320(pos).method_26220(world, pos).method_1110();
    }

    private static void effects(class_3218 world, class_2338 pos) {
        Fx.particles(world, class_2398.field_23190,
                pos.method_10263() + 0.5, pos.method_10264() + 1.5, pos.method_10260() + 0.5,
                30, 0.3, 0.6, 0.3, 0.05);
        Fx.particles(world, class_2398.field_29644,
                pos.method_10263() + 0.5, pos.method_10264() + 1.2, pos.method_10260() + 0.5,
                12, 0.3, 0.4, 0.3, 0.05);
        world.method_8396(null, pos.method_10084(), class_3417.field_14879, class_3419.field_15245, 0.8F, 1.0F);
    }
}
