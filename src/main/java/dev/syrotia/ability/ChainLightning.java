package dev.syrotia.ability;

import dev.syrotia.Fx;
import dev.syrotia.registry.ModDamageTypes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * Chain Lightning: the bolt strikes the nearest visible target within 16 blocks of the
 * caster's eyes, then jumps target to target — 6-block leaps, at most 5 extra targets, never
 * back to one already struck. The whole chain is struck in the same tick.
 */
public final class ChainLightning {
    public static final double FIRST_RANGE = 16.0;
    public static final double CHAIN_RANGE = 6.0;
    public static final int EXTRA_JUMPS = 5;
    public static final float DAMAGE = 8.0f;
    /** The arc color: a pale blue. */
    public static final int ARC_COLOR = 0xB7E9FF;

    /**
     * Casts the chain from the caster's hand. Returns an empty list when no target is in
     * reach, otherwise every struck target in order.
     */
    public static List<class_1309> cast(class_3218 world, class_3222 player, class_1268 hand) {
        // The first target has no previous link, so sight is checked from the player.
        class_1309 first = nearest(world, player, player.method_33571(), FIRST_RANGE, null, new HashSet<>());
        // A new mutable list, matching the non-empty case.
        if (first == null) return new ArrayList<>();
        Set<class_1309> visited = new HashSet<>();
        List<class_1309> chain = new ArrayList<>();
        chain.add(first);
        visited.add(first);
        // At most 1 + EXTRA_JUMPS = 6 targets in total.
        chain.addAll(jumps(world, player, first, visited));

        // The bolt starts at the caster's hand.
        strike(world, player, handPos(player, hand), chain);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14896.comp_349(), class_3419.field_15248, 0.5f, 1.8f);
        return chain;
    }

    /**
     * Chains outward from a target that was already hit; the start itself is not struck
     * again. Returns the newly struck targets.
     */
    public static List<class_1309> chainFrom(class_3218 world, @Nullable class_1297 attacker, class_1309 start) {
        Set<class_1309> visited = new HashSet<>();
        visited.add(start);
        List<class_1309> chain = jumps(world, attacker, start, visited);
        // The arc starts at the start target's 0.6 height without damaging it. The sound plays
        // only when at least one jump landed.
        strike(world, attacker, start.method_19538().method_1031(0, start.method_17682() * 0.6, 0), chain);
        if (!chain.isEmpty()) {
            world.method_43128(null, start.method_23317(), start.method_23318(), start.method_23321(),
                    class_3417.field_14896.comp_349(), class_3419.field_15248, 0.5f, 1.8f);
        }
        return chain;
    }

    private static List<class_1309> jumps(class_3218 world, @Nullable class_1297 attacker, class_1309 start, Set<class_1309> visited) {
        List<class_1309> chain = new ArrayList<>();
        class_1309 current = start;
        for (int i = 0; i < EXTRA_JUMPS; i++) {
            // Each search runs from the current link's eyes, and sight is checked from that link.
            // visited blocks revisits, and the chain stops early when nothing qualifies.
            class_1309 next = nearest(world, attacker, current.method_33571(), CHAIN_RANGE, current, visited);
            if (next == null) break;
            chain.add(next);
            visited.add(next);
            current = next;
        }
        return chain;
    }

    /**
     * attacker may be null; it is passed through unchanged to the damage source.
     */
    private static void strike(class_3218 world, @Nullable class_1297 attacker, class_243 from, List<class_1309> chain) {
        class_1282 source = new class_1282(
                world.method_30349().method_30530(class_7924.field_42534).method_40290(ModDamageTypes.CHAIN_LIGHTNING),
                attacker);
        for (class_1309 e : chain) {
            class_243 to = e.method_19538().method_1031(0, e.method_17682() * 0.6, 0);
            StormEffects.arc(world, from, to, ARC_COLOR);
            // Cleared per link so a recent hit does not block the chain damage.
            e.field_6008 = 0;
            e.method_5643(source, DAMAGE);
            Fx.particles(world, class_2398.field_29644, to.field_1352, to.field_1351, to.field_1350, 12, 0.3, 0.4, 0.3, 0.3);
            world.method_43128(null, to.field_1352, to.field_1351, to.field_1350, class_3417.field_14956, class_3419.field_15248,
                    0.6f, 1.4f + world.field_9229.method_43057() * 0.4f);
            // Each arc begins where the previous one ended, drawing one connected path.
            from = to;
        }
    }

    @Nullable
    private static class_1309 nearest(class_3218 world, @Nullable class_1297 attacker, class_243 from, double range,
                                      @Nullable class_1309 seeFrom, Set<class_1309> exclude) {
        // The box query is narrowed to a sphere of range. Distance runs from the search origin to
        // the candidate's mid-body, and the attacker itself is always excluded.
        List<class_1309> candidates = world.method_8390(class_1309.class, new class_238(from, from).method_1014(range),
                entity -> !exclude.contains(entity)
                        && entity != attacker
                        && Targeting.isValidTarget(attacker, entity)
                        && entity.method_19538().method_1031(0, entity.method_17682() * 0.5, 0).method_1025(from) <= range * range);
        class_1309 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1309 e : candidates) {
            double d = e.method_19538().method_1031(0, e.method_17682() * 0.5, 0).method_1025(from);
            // Line of sight is checked from the previous link when there is one, otherwise
            // from a living attacker; with neither, every candidate counts as visible.
            boolean sighted = seeFrom != null
                    ? seeFrom.method_6057(e)
                    : !(attacker instanceof class_1309 living) || living.method_6057(e);
            // On equal distance the candidate found first is kept.
            if (d < bestDist && sighted) {
                best = e;
                bestDist = d;
            }
        }
        return best;
    }

    /** The caster's hand in world space: right hand out-right, left hand out-left, chest height. */
    public static class_243 handPos(class_3222 player, class_1268 hand) {
        // The main hand uses the player's main arm; the other hand uses the opposite arm.
        class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
        float yaw = player.method_43078() * (float) (Math.PI / 180.0);
        // The angle is converted from degrees. At angle 0 the offset is (−0.35, 0, 0) for
        // field_6183 and flips sign for the other arm.
        class_243 right = new class_243(-Math.cos(yaw), 0, -Math.sin(yaw)).method_1021(arm == class_1306.field_6183 ? 0.35 : -0.35);
        // Raised to 62% of height and moved 0.4 blocks along the look direction.
        return player.method_19538().method_1019(right).method_1031(0, player.method_17682() * 0.62, 0)
                .method_1019(player.method_5828(1.0f).method_1021(0.4));
    }

    private ChainLightning() {}
}
