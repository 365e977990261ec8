/*
 * Runs two timed abilities on the server from a pair of shared static lists. The starters check
 * the caps, add a Dash or Blades entry and play the opening effects. tick(server) advances every
 * entry and drops any that reports it is finished or throws a runtime exception. Each entry keeps
 * only its owner's UUID and its world, and looks the player up again on every tick. A player who
 * leaves or changes world therefore ends a dash at once, and ends blades during their orbit. Blade
 * sets own spawned displays, which both tick and clear discard before dropping the set.
 */
package dev.syrotia.ability;

import dev.syrotia.Fx;
import dev.syrotia.SyroTia;
import dev.syrotia.network.CameraShakePayload;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4590;
import net.minecraft.class_8113;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * The tempest abilities.
 *
 * <h3>Dash</h3> Pushes the caster along their look direction for a few ticks, leaving a lightning
 * arc and particle trail behind. Every living target the trail passes through is hit once for
 * 10 hp and flicked slightly upward.
 *
 * <h3>Blades</h3> Spawns six blade item displays that orbit the caster for 120 ticks, hurting
 * anything they touch, then fly straight outward for 10 ticks, each hitting a target at most once.
 */
public final class TempestManager {

    // --- Dash ------------------------------------------------------------------------------

    public static final double DASH_DISTANCE = 10.0;
    public static final int DASH_TICKS = 5;
    /**
     * Blocks moved per pushed tick: 10 / 5 = 2.0, so five pushed ticks cover the full distance
     * unless something stops the player.
     */
    public static final double DASH_SPEED = DASH_DISTANCE / DASH_TICKS;
    /**
     * Extra ticks after the push during which the trail still follows and hits, so a dash lasts 5
     * + 3 = 8 ticks.
     */
    public static final int DASH_TRAIL_GRACE_TICKS = 3;
    public static final float DASH_DAMAGE = 10.0F;
    /**
     * Added to half a target's width when testing its center against the trail segment; a target
     * 0.6 wide is hit within 1.6 + 0.3 = 1.9 blocks.
     */
    public static final double DASH_HIT_RADIUS = 1.6;
    public static final int ARC_COLOR = 0xB58CFF;

    // --- Blades ----------------------------------------------------------------------------

    public static final int BLADE_COUNT = 6;
    /**
     * At 0.28 radians per tick a blade makes one turn in about 22.4 ticks, so the orbit lasts
     * about 5.3 turns.
     */
    public static final int BLADES_ORBIT_TICKS = 120;
    public static final int BLADES_FLY_TICKS = 10;
    public static final double BLADES_ORBIT_RADIUS = 2.2;
    /**
     * Blocks per flying tick; after 10 ticks each blade ends 12 blocks beyond the point where its
     * orbit stopped.
     */
    public static final double BLADES_FLY_SPEED = 1.2;
    public static final float BLADE_DAMAGE = 5.0F;
    public static final double BLADE_HIT_RADIUS = 1.0;
    /** Maximum number of active blade sets per player. */
    public static final int MAX_BLADE_SETS_PER_PLAYER = 2;
    /** Maximum number of active blade sets overall. */
    public static final int MAX_BLADE_SETS_TOTAL = 32;

    /**
     * Only tick and clear remove entries; startDash adds them.
     */
    private static final List<Dash> DASHES = new ArrayList<>();
    /**
     * Active blade sets in start order; both caps in startBlades are counted against this list.
     */
    private static final List<Blades> BLADES = new ArrayList<>();

    private TempestManager() {}

    // --- Activation --------------------------------------------------------------------------

    /** Starts the dash along the player's look direction; false while another dash is active. */
    public static boolean startDash(class_3218 world, class_3222 player) {
        // One dash per player at a time; the check scans the whole list by owner UUID.
        if (isDashing(player)) return false;
        class_243 look = player.method_5720();
        // Keep the dash mostly horizontal: the horizontal part is scaled to length 1, then the
        // vertical component is clamped.
        double flat = Math.max(1.0E-2, look.method_37267());
        // Example: a look of (0, -0.5, 0.866) gives flat 0.866 and dir (0, -0.3, 1.0), the
        // vertical part clamped from -0.5. Normalizing below then yields about (0, -0.287, 0.958).
        // The 0.01 floor keeps the division finite.
        class_243 dir = new class_243(look.field_1352 / flat, Math.max(-0.3, Math.min(0.35, look.field_1351)), look.field_1350 / flat);
        // Compares a squared length against 1.0E-4, so it fires when the horizontal part is under
        // 0.01 long, where the divided components above mean little.
        if (look.method_37268() < 1.0E-4) {
            // Looking straight up/down: dash along the body yaw instead.
            double yaw = Math.toRadians(player.method_36454());
            // Only the horizontal components come from the yaw; the clamped vertical part is kept.
            dir = new class_243(-Math.sin(yaw), dir.field_1351, Math.cos(yaw));
        }
        // Normalizing after the clamp makes a dash that tilts up or down a little shorter
        // horizontally.
        dir = dir.method_1029();
        DASHES.add(new Dash(world, player, dir));
        // Fall immunity covering the dash.
        UltManager.setFallImmunity(player.method_5667(), 65);

        class_243 p = player.method_19538();
        StormEffects.visualBolt(world, p);
        world.method_43128(null, p.field_1352, p.field_1351, p.field_1350, class_3417.field_47195,
                class_3419.field_15248, 1.2F, 0.6F);
        world.method_43128(null, p.field_1352, p.field_1351, p.field_1350, class_3417.field_14806.comp_349(),
                class_3419.field_15248, 1.0F, 1.3F);
        CameraShakePayload.send(player, 1.2F, 6);
        return true;
    }

    /** Spawns a set of orbiting blades; false once either cap is reached. */
    public static boolean startBlades(class_3218 world, class_3222 player) {
        if (BLADES.size() >= MAX_BLADE_SETS_TOTAL
                || bladeSets(player) >= MAX_BLADE_SETS_PER_PLAYER) return false;
        BLADES.add(new Blades(world, player));
        class_243 p = player.method_19538();
        world.method_43128(null, p.field_1352, p.field_1351, p.field_1350, class_3417.field_14698,
                class_3419.field_15248, 1.5F, 0.6F);
        world.method_43128(null, p.field_1352, p.field_1351, p.field_1350, class_3417.field_14703,
                class_3419.field_15248, 1.0F, 1.6F);
        // Initial spark burst around the caster.
        Fx.particles(world, class_2398.field_11207, p.field_1352, p.field_1351 + 1.0, p.field_1350,
                30, 1.2, 0.5, 1.2, 0.05);
        return true;
    }

    public static boolean isDashing(class_3222 player) {
        return DASHES.stream().anyMatch(d -> d.owner.equals(player.method_5667()));
    }

    public static int bladeSets(class_3222 player) {
        return (int) BLADES.stream().filter(b -> b.owner.equals(player.method_5667())).count();
    }

    public static int activeBladeSets() {
        return BLADES.size();
    }

    // --- Tick ----------------------------------------------------------------------------------

    public static void tick(MinecraftServer server) {
        if (!DASHES.isEmpty()) {
            // Iterates over a copy so entries can be removed mid-loop; entries added during the
            // loop wait for the next tick.
            for (Dash d : new ArrayList<>(DASHES)) {
                // The wrapper returns true both on a normal finish and on an exception, so a
                // failing dash is dropped too.
                if (safeTick(() -> d.tick(server))) DASHES.remove(d);
            }
        }
        if (!BLADES.isEmpty()) {
            for (Blades b : new ArrayList<>(BLADES)) {
                if (safeTick(() -> b.tick(server))) {
                    // Discarded before the set leaves the list; otherwise the blade displays would
                    // stay in the world with nothing moving them.
                    b.removeDisplays();
                    BLADES.remove(b);
                }
            }
        }
    }

    /** A failing ability is logged and cancelled instead of letting the exception escape the tick. */
    private static boolean safeTick(Step step) {
        try {
            return step.run();
        } catch (RuntimeException e) {
            SyroTia.LOGGER
                    .error("Thunder Mace tempest ability failed; cancelling it", e);
            // Returning true makes tick treat the failed ability as finished and remove it.
            return true;
        }
    }

    private interface Step {
        boolean run();
    }

    public static void clear() {
        DASHES.clear();
        // Dashes spawn no entities, but every blade set's displays are discarded before the list
        // is emptied.
        for (Blades b : BLADES) b.removeDisplays();
        BLADES.clear();
    }

    @Nullable
    private static class_3222 owner(MinecraftServer server, UUID id, class_3218 world) {
        class_3222 p = server.method_3760().method_14602(id);
        // Returns the player only when found and all three checks pass, the last requiring the
        // ability's own world; otherwise null, which both callers treat as the owner being gone.
        return p != null && p.method_5805() && !p.method_31481() && p.method_37908() == world ? p : null;
    }

    /** Squared distance from a point to a segment. */
    private static double distToSegmentSq(class_243 p, class_243 a, class_243 b) {
        class_243 ab = b.method_1020(a);
        double len = ab.method_1027();
        // t is p's projection onto the segment, clamped to 0..1. For a = (0,0,0), b = (4,0,0) and
        // p = (2,1,0), t = 0.5, the closest point is (2,0,0) and the result is 1. For p = (6,0,0),
        // t clamps to 1 and the result is 4. A near-zero segment measures from a.
        double t = len < 1.0E-6 ? 0.0 : Math.max(0, Math.min(1, p.method_1020(a).method_1026(ab) / len));
        return p.method_1025(a.method_1019(ab.method_1021(t)));
    }

    // --- Dash ----------------------------------------------------------------------------------

    private static final class Dash {
        final class_3218 world;
        final UUID owner;
        final class_243 dir;
        /**
         * UUIDs already damaged during this dash, across all its ticks, so each target is hit at
         * most once per dash.
         */
        final Set<UUID> hit = new HashSet<>();
        /**
         * Position at the end of the previous tick; together with the current position it forms
         * the segment swept this tick.
         */
        class_243 last;
        int age;

        Dash(class_3218 world, class_3222 player, class_243 dir) {
            this.world = world;
            this.owner = player.method_5667();
            this.dir = dir;
            this.last = player.method_19538();
        }

        /** @return true once the dash (including its trail grace) is finished. */
        boolean tick(MinecraftServer server) {
            class_3222 p = TempestManager.owner(server, owner, world);
            // A missing owner ends the dash with no closing bolt and no extra fall immunity.
            if (p == null) return true;
            age++;

            // Ages 1 to 5 push; ages 6 to 8 only carry the trail on.
            if (age <= DASH_TICKS) {
                // Push the player along the dash direction with a slight lift.
                p.method_18799(dir.method_1021(DASH_SPEED).method_1031(0, 0.1, 0));
                // Sends the new velocity to clients, as in trail.
                p.field_6037 = true;
            }
            // Reset on every tick, grace ticks included, not only while pushing.
            p.field_6017 = 0;

            class_243 now = p.method_19538();
            // Runs even when the player barely moved; trail then skips the visuals but still tests
            // for hits.
            trail(p, last, now);
            last = now;

            // Finish after the launched ticks plus the trail grace ticks.
            if (age >= DASH_TICKS + DASH_TRAIL_GRACE_TICKS) {
                // With 5 launched and 3 grace ticks this is reached at age 8.
                StormEffects.visualBolt(world, now);
                UltManager.setFallImmunity(owner, 40);
                return true;
            }
            return false;
        }

        void trail(class_3222 p, class_243 from, class_243 to) {
            class_243 a = from.method_1031(0, 1, 0), b = to.method_1031(0, 1, 0);
            // 0.04 is 0.2 squared, so moves shorter than 0.2 blocks draw nothing.
            if (a.method_1025(b) > 0.04) {
                StormEffects.arc(world, a, b, ARC_COLOR);
                class_243 step = b.method_1020(a);
                // One sample per half block, start included and end excluded. A 2-block move gives
                // n = 4 at fractions 0, 0.25, 0.5 and 0.75, and the end point is the next tick's
                // start.
                int n = Math.max(1, (int) Math.ceil(step.method_1033() / 0.5));
                for (int i = 0; i < n; i++) {
                    class_243 q = a.method_1019(step.method_1021(i / (double) n));
                    Fx.particles(world, class_2398.field_29644, q.field_1352, q.field_1351, q.field_1350,
                            3, 0.2, 0.4, 0.2, 0.1);
                    Fx.particles(world, class_2398.field_11207, q.field_1352, q.field_1351, q.field_1350,
                            1, 0.1, 0.3, 0.1, 0.01);
                }
            }

            double r = DASH_HIT_RADIUS;
            // A coarse box around both ends, padded by the radius plus one block; the filter then
            // applies the exact distance-to-segment test.
            class_238 box = new class_238(a, b).method_1014(r + 1.0);
            class_1282 source = ModDamageTypes.source(world, ModDamageTypes.TEMPEST, p);
            for (class_1309 e : world.method_8390(class_1309.class, box,
                    target -> !hit.contains(target.method_5667())
                            && target != p
                            && Targeting.isValidTarget(p, target)
                            && TempestManager.distToSegmentSq(
                                    target.method_5829().method_1005(), a, b)
                                    <= (r + target.method_17681() * 0.5)
                                            * (r + target.method_17681() * 0.5))) {
                hit.add(e.method_5667());
                // Clears the hurt cooldown so the hit lands even right after other damage; the hit
                // set stops it from repeating.
                e.field_6008 = 0;
                e.method_5643(source, DASH_DAMAGE);
                StormEffects.visualBolt(world, e.method_19538());
                // Small upward flick.
                e.method_5762(0, 0.3 * UltTask.knockbackFactor(e), 0);
                e.field_6037 = true; // send the new velocity to clients
            }
        }
    }

    // --- Blades --------------------------------------------------------------------------------

    private static final class Blades {
        final class_3218 world;
        final UUID owner;
        /**
         * One slot per blade, by index. A slot holds null when spawning fails, and it is kept so
         * indexes stay aligned with flyFrom and flyHits.
         */
        final List<class_8113.class_8122> displays = new ArrayList<>();
        /**
         * Each blade's position on the last orbit tick, the fixed origin of its outward flight.
         */
        final class_243[] flyFrom = new class_243[BLADE_COUNT];
        /**
         * Per-blade hit sets, so during the flight a target can be hit once by each of the six
         * blades.
         */
        final List<Set<UUID>> flyHits = new ArrayList<>();
        class_243 center; // follows the caster during the orbit
        int age;

        Blades(class_3218 world, class_3222 player) {
            this.world = world;
            this.owner = player.method_5667();
            this.center = player.method_19538();
            class_1799 shown = new class_1799(ModItems.TEMPEST_BLADE);
            for (int i = 0; i < BLADE_COUNT; i++) {
                class_243 pos = orbitPos(i, 0);
                class_8113.class_8122 d = FxDisplays.spawnItem(world, pos, shown);
                if (d != null) {
                    // Lay the blade flat and turn it 135°, at 0.9× scale.
                    d.method_48849(new class_4590(new Vector3f(),
                            new Quaternionf().rotateX((float) Math.PI / 2).rotateZ(3.0F * (float) Math.PI / 4),
                            new Vector3f(0.9F), new Quaternionf()));
                }
                // Added even when null, so index i names the same blade in all three per-blade
                // collections.
                displays.add(d);
                flyHits.add(new HashSet<>());
            }
        }

        double angle(int i, int age) {
            // Blades start 2π/6 ≈ 1.047 rad apart and each gains 0.28 rad per tick; blade 1 at age
            // 10 sits at 2.8 + 1.047 ≈ 3.85 rad.
            return age * 0.28 + 2 * Math.PI * i / BLADE_COUNT;
        }

        class_243 orbitPos(int i, int age) {
            double a = angle(i, age);
            // The height bobs between 0.85 and 1.15 above the center, with each blade offset in
            // phase by its index.
            return center.method_1031(Math.cos(a) * BLADES_ORBIT_RADIUS,
                    1.0 + Math.sin(age * 0.15 + i) * 0.15,
                    Math.sin(a) * BLADES_ORBIT_RADIUS);
        }

        /** @return true once the blades are gone. */
        boolean tick(MinecraftServer server) {
            // Looked up on every tick; during the flight a null owner is allowed and passed on.
            class_3222 p = TempestManager.owner(server, owner, world);
            age++;
            if (age <= BLADES_ORBIT_TICKS) {
                if (p == null) return true; // owner gone during the orbit: the blades vanish
                // The center follows the caster only during the orbit; the flight starts from the
                // fixed flyFrom points instead.
                center = p.method_19538();
                for (int i = 0; i < BLADE_COUNT; i++) {
                    class_243 pos = orbitPos(i, age);
                    // Heading = radial orbit direction; blade points 90° right of that.
                    move(i, pos, (float) Math.toDegrees(angle(i, age)) - 90.0F);
                    orbitHit(p, pos);
                }
                if (age == BLADES_ORBIT_TICKS) {
                    // Captured on the last orbit tick after the center was updated, so the flight
                    // starts exactly where the blades were drawn.
                    for (int i = 0; i < BLADE_COUNT; i++) flyFrom[i] = orbitPos(i, age);
                    world.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
                            class_3417.field_15001.comp_349(), class_3419.field_15248, 1.5F, 0.7F);
                    // p cannot be null here, because that case returned above.
                    CameraShakePayload.send(p, 1.0F, 6);
                }
                return false;
            }

            // t runs from 1 at age 121 to 10 at age 130, when the set reports that it is finished.
            int t = age - BLADES_ORBIT_TICKS;
            for (int i = 0; i < BLADE_COUNT; i++) {
                // Each blade keeps the radial direction it had at age 120, flattened to the
                // horizontal.
                double a = angle(i, BLADES_ORBIT_TICKS);
                class_243 out = new class_243(Math.cos(a), 0, Math.sin(a));
                // Consecutive segments join end to end. At t = 1 a blade sweeps from 0 to 1.2
                // blocks out, and at t = 2 from 1.2 to 2.4, so the hit test leaves no gaps.
                class_243 from = flyFrom[i].method_1019(out.method_1021((t - 1) * BLADES_FLY_SPEED));
                class_243 to = flyFrom[i].method_1019(out.method_1021(t * BLADES_FLY_SPEED));
                move(i, to, (float) Math.toDegrees(a) - 90.0F);
                flyHit(p, i, from, to);
            }
            return t >= BLADES_FLY_TICKS;
        }

        void move(int i, class_243 pos, float yaw) {
            class_8113.class_8122 d = displays.get(i);
            // Null or removed displays are skipped, but the particles still mark the blade's path.
            if (d != null && !d.method_31481()) {
                d.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, yaw, 0);
            }
            // Particles only on even ages, which halves their rate.
            if ((age & 1) == 0) {
                Fx.particles(world, class_2398.field_29644, pos.field_1352, pos.field_1351, pos.field_1350,
                        1, 0.05, 0.05, 0.05, 0);
                Fx.particles(world, class_2398.field_11249, pos.field_1352, pos.field_1351, pos.field_1350,
                        1, 0.05, 0.05, 0.05, 0);
            }
        }

        void orbitHit(class_3222 p, class_243 pos) {
            class_1282 source = ModDamageTypes.source(world, ModDamageTypes.TEMPEST, p);
            double r = BLADE_HIT_RADIUS;
            // Hits anything the blade point touches: the target's box, grown by the hit radius,
            // must contain pos. There is no hit set, so only the hurt cooldown limits repeat hits
            // across ticks.
            for (class_1309 e : world.method_8390(class_1309.class,
                    new class_238(pos, pos).method_1014(r + 1.0),
                    target -> target != p && Targeting.isValidTarget(p, target)
                            && target.method_5829().method_1014(r).method_1006(pos))) {
                // The hurt cooldown is not reset here, so overlapping blades don't stack damage.
                if (e.method_5643(source, BLADE_DAMAGE)) {
                    // Particles appear only when the damage call reports success.
                    Fx.particles(world, class_2398.field_11205, e.method_23317(),
                            e.method_23323(0.5), e.method_23321(), 6, 0.3, 0.3, 0.3, 0.2);
                }
            }
        }

        void flyHit(@Nullable class_3222 p, int i, class_243 from, class_243 to) {
            class_1282 source = ModDamageTypes.source(world, ModDamageTypes.TEMPEST, p);
            double r = BLADE_HIT_RADIUS;
            Set<UUID> hits = flyHits.get(i);
            for (class_1309 e : world.method_8390(class_1309.class,
                    new class_238(from, to).method_1014(r + 1.0),
                    target -> target != p && !hits.contains(target.method_5667())
                            && Targeting.isValidTarget(p, target)
                            && TempestManager.distToSegmentSq(target.method_5829().method_1005(),
                                    from, to)
                            <= (r + target.method_17681() * 0.5) * (r + target.method_17681() * 0.5))) {
                // Recorded before the damage, so this blade skips the target on its later flight
                // ticks.
                hits.add(e.method_5667());
                // Bypasses the hurt cooldown so every blade can land its hit.
                e.field_6008 = 0;
                e.method_5643(source, BLADE_DAMAGE);
                Fx.particles(world, class_2398.field_11205, e.method_23317(), e.method_23323(0.5), e.method_23321(),
                        8, 0.3, 0.3, 0.3, 0.3);
            }
        }

        void removeDisplays() {
            for (class_8113.class_8122 d : displays) FxDisplays.discard(d);
            // Clearing the list means a second call discards nothing.
            displays.clear();
        }
    }
}
