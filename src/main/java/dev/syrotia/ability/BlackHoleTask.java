/*
 * Runs a gravity well at a fixed point chosen once by start(), which ray-casts from the caster's
 * eyes, plays the opening sounds and flash, and shakes the caster's camera before building the
 * task. Each later tick, tickTask refreshes the tracked list every fifth tick, applies core damage
 * on the damage interval, and then pulls and draws particles. The targets list is shared by
 * refreshTargets, pull and coreDamage. Between refreshes it can hold entities that died or moved
 * away, so both readers re-check each entry. Once age reaches the duration, burst does its own
 * fresh search and replaces the pull entirely.
 */
package dev.syrotia.ability;

import dev.syrotia.Fx;
import dev.syrotia.network.CameraShakePayload;
import dev.syrotia.registry.ModDamageTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

/**
 * The Storm Singularity: a gravity well anchored where the caster looks. It pulls nearby
 * targets toward the center, damages them in the core, then collapses into a burst and
 * knockback.
 */
public final class BlackHoleTask extends UltTask {

    /** Maximum number of targets the hole tracks (nearest-first cap). */
    public static final int MAX_TARGETS = 48;

    private final class_243 center;
    private final double pullRadius;
    private final double coreRadius;
    /**
     * Replaced as a whole by refreshTargets and never edited in place. It starts empty, so pull
     * and coreDamage act on nothing until the first tick whose age leaves remainder 1 modulo 5.
     */
    private List<class_1309> targets = new ArrayList<>();

    /**
     * Both radii are fixed here from the level, so a level change never reaches a running hole.
     */
    private BlackHoleTask(class_3218 world, class_3222 owner, int level, class_243 center) {
        super(world, owner.method_5667(), level);
        this.center = center;
        this.pullRadius = UltStats.holePullRadius(level);
        this.coreRadius = UltStats.holeCoreRadius(level);
    }

    /** Ray-cast where the singularity appears: ~6 blocks ahead, pulled in slightly on a hit. */
    public static class_243 findCenter(class_3218 world, class_3222 player) {
        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1.0F);
        class_243 end = eye.method_1019(look.method_1021(UltStats.HOLE_DISTANCE));
        // The ray runs from the eyes along the look vector for HOLE_DISTANCE blocks, with the
        // player passed as the entity the cast is made for.
        class_3965 hit = world.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, player));
        // On a miss the center is the ray's end. On a hit it is moved 0.75 blocks back along the
        // look vector, which keeps it in front of the struck surface rather than on it.
        return hit.method_17783() == class_239.class_240.field_1333 ? end
                : hit.method_17784().method_1020(look.method_1021(0.75));
    }

    /**
     * The center is computed once here and never changes, so the sounds, the flash and every later
     * pull share the same point.
     */
    static BlackHoleTask start(class_3218 world, class_3222 player, int level) {
        class_243 c = findCenter(world, player);
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_14669, class_3419.field_15248, 0.8f, 1.6f);
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_38831, class_3419.field_15248, 2.0f, 0.5f);
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_14981, class_3419.field_15248, 0.8f, 1.4f);
        Fx.particles(world, class_2398.field_17909, c.field_1352, c.field_1351, c.field_1350, 1, 0, 0, 0, 0);
        CameraShakePayload.send(player, 1.0f, 8);
        return new BlackHoleTask(world, player, level, c);
    }

    public class_243 center() {
        return center;
    }

    @Override
    public UltMode mode() {
        return UltMode.BLACK_HOLE;
    }

    @Override
    protected boolean tickTask(@Nullable class_3222 owner) {
        // The burst runs on this tick and true is returned in place of the usual work, so no pull
        // or particles follow it.
        if (age >= UltStats.HOLE_DURATION_TICKS) {
            burst(owner);
            return true;
        }

        // The refresh runs on ticks 1, 6, 11 and so on, while damage uses its own interval. A hit
        // can therefore use a list up to four ticks old.
        if (age % 5 == 1) refreshTargets(owner);
        if (age % UltStats.HOLE_DAMAGE_INTERVAL_TICKS == 0) coreDamage(owner);
        pull();
        particles();
        // A loop sound plays once a second, with its pitch drawn at random between 0.6 and 0.8.
        if (age % 20 == 1) {
            world.method_43128(null, center.field_1352, center.field_1351, center.field_1350, class_3417.field_14802,
                    class_3419.field_15248, 0.7f, 0.6f + world.field_9229.method_43057() * 0.2f);
        }
        return false;
    }

    /** Rebuild the tracked set: valid, non-owner entities inside the pull radius, capped nearest-first. */
    private void refreshTargets(@Nullable class_3222 owner) {
        double r = pullRadius;
        class_243 c = center;
        // The box query is only a coarse bound. The squared-distance test trims it to a sphere,
        // and the owner is also left out by UUID, apart from whatever isValidTarget decides.
        List<class_1309> found = world.method_8390(class_1309.class, new class_238(c, c).method_1014(r),
                e -> Targeting.isValidTarget(owner, e) && !e.method_5667().equals(ownerId) && e.method_5707(c) <= r * r);
        // Sorting happens only over the cap. For example, 60 hits are sorted by squared distance
        // and the nearest 48 are copied into a new list, so the result is not a view of the sorted
        // one.
        if (found.size() > MAX_TARGETS) {
            found.sort((a, b) -> Double.compare(a.method_5707(c), b.method_5707(c)));
            found = new ArrayList<>(found.subList(0, MAX_TARGETS));
        }
        this.targets = found;
    }

    /**
     * The gravity well: pull speed scales with each target's knockback factor, and a light
     * tangential swirl makes the pull spin around the center instead of a straight line.
     */
    private void pull() {
        for (class_1309 e : targets) {
            if (!isTracked(e, world)) continue;
            // Distances are measured to the body's mid-height rather than to the feet.
            class_243 body = e.method_19538().method_1031(0, e.method_17682() * 0.5, 0);
            class_243 diff = center.method_1020(body);
            double dist = diff.method_1033();
            // The 2-block slack keeps pulling targets that drifted just outside the radius since
            // the last refresh.
            if (dist > pullRadius + 2.0) continue;
            double kb = knockbackFactor(e);
            class_243 v;
            // Within 0.8 blocks the pull stops and velocity falls to 20% each tick, which holds
            // the target near the center instead of flinging it through.
            if (dist < 0.8) {
                // Inside the core: damp the current velocity.
                v = e.method_18798().method_1021(0.2);
            } else {
                class_243 dir = diff.method_1021(1.0 / dist);
                // The swirl is the horizontal perpendicular (-z, 0, x) of the pull direction. Its
                // size grows with distance up to 0.35: at dist 5 it is 0.30, and the cap is
                // reached near dist 5.83.
                class_243 swirl = new class_243(-dir.field_1350, 0, dir.field_1352).method_1021(Math.min(0.35, dist * 0.06));
                // At dist 5 the base speed is min(0.75, 0.47) = 0.47. With kb 0 only 35%
                // remains (about 0.16). The 0.75 cap is reached at dist 9.
                double speed = Math.min(0.75, 0.12 + dist * 0.07) * (0.35 + 0.65 * kb);
                // The swirl uses the same knockback scaling as the pull, so a target with kb 0
                // also gets only 35% of the spin.
                v = dir.method_1021(speed).method_1019(swirl.method_1021(0.35 + 0.65 * kb));
            }
            // Velocity is overwritten rather than added to, and 0.04 of lift is included in every
            // tick's motion.
            e.method_18800(v.field_1352, v.field_1351 + 0.04, v.field_1350);
            e.field_6037 = true;
            e.field_6017 = 0;
        }
    }

    /** Damage the singularity's core every half second, with invulnerability bypassed. */
    private void coreDamage(@Nullable class_3222 owner) {
        class_1282 source = source(ModDamageTypes.BLACK_HOLE, owner);
        float damage = UltStats.holeTickDamage(level);
        double r = coreRadius;
        for (class_1309 e : targets) {
            if (!isTracked(e, world)) continue;
            // Core membership uses the same mid-height point as pull, compared as squared distance
            // against coreRadius.
            if (e.method_19538().method_1031(0, e.method_17682() * 0.5, 0).method_1025(center) <= r * r) {
                e.field_6008 = 0;
                e.method_5643(source, damage);
            }
        }
    }

    private void particles() {
        class_243 c = center;
        Fx.particles(world, class_2398.field_11233, c.field_1352, c.field_1351, c.field_1350, 6, 0.3, 0.3, 0.3, 0.01);
        Fx.particles(world, class_2398.field_38002, c.field_1352, c.field_1351, c.field_1350, 1, 0.2, 0.2, 0.2, 0.01);
        Fx.particles(world, class_2398.field_23190, c.field_1352, c.field_1351, c.field_1350, 10, 0.6, 0.6, 0.6, 0.03);

        // Accretion disk: three rings at different radii and speeds, drawn on alternating
        // ticks, with sparks thrown off the outer ring.
        double grow = Math.min(1.0, age / 20.0);
        // On even ages the loop visits rings 0 and 2 (step 2). On odd ages it visits rings 1 and 2
        // (step 1). Ring 2 is therefore drawn every tick.
        for (int ring = age & 1; ring < 3; ring += 2 - (age & 1)) {
            // The full radii are 1.4, 2.5 and 3.6. The rings have 14, 20 and 26 points and spin at
            // 0.45, 0.35 and 0.25 radians per tick.
            double rr = (1.4 + ring * 1.1) * grow;
            int points = 14 + ring * 6;
            double spin = age * (0.45 - ring * 0.1);
            for (int i = 0; i < points; i++) {
                double a = spin + (Math.PI * 2) * i / points;
                double x = c.field_1352 + Math.cos(a) * rr;
                double z = c.field_1350 + Math.sin(a) * rr;
                // The height follows sin(a) times 15% of the radius, which tilts each ring
                // slightly instead of drawing it flat.
                double y = c.field_1351 + Math.sin(a) * rr * 0.15;
                // Every even-indexed point of the outer ring, 13 of its 26, becomes a spark
                // instead of a drifting particle.
                if (ring == 2 && (i & 1) == 0) {
                    // Sparks moving along the rim's tangent.
                    Fx.particles(world, class_2398.field_11207, x, y, z, 0,
                            -Math.sin(a) * 0.05, 0, Math.cos(a) * 0.05, 1.0);
                } else {
                    // All other ring points drift toward the core.
                    Fx.particles(world, ring == 0 ? class_2398.field_23190 : class_2398.field_11214, x, y, z, 0,
                            (c.field_1352 - x) * 0.05 - Math.sin(a) * 0.1, 0,
                            (c.field_1350 - z) * 0.05 + Math.cos(a) * 0.1, 1.0);
                }
            }
        }

        // Six spiraling streams drawn in toward the center.
        for (int i = 0; i < 6; i++) {
            // The six streams sit 60 degrees apart and rotate together at 0.35 radians per tick.
            double a = age * 0.35 + i * Math.PI / 3;
            // The stream radius steps from 3.5 to 6.65 over ten ticks, then jumps back, always
            // scaled by grow.
            double rr = (3.5 + (age % 10) * 0.35) * grow;
            double x = c.field_1352 + Math.cos(a) * rr;
            double z = c.field_1350 + Math.sin(a) * rr;
            double y = c.field_1351 + Math.sin(age * 0.2 + i) * 0.8;
            // The motion is 8% of the offset toward the center, so farther points move faster.
            Fx.particles(world, class_2398.field_11216, x, y, z, 0, (c.field_1352 - x) * 0.08, (c.field_1351 - y) * 0.08, (c.field_1350 - z) * 0.08, 1.0);
            Fx.particles(world, class_2398.field_23190, x, y, z, 0, (c.field_1352 - x) * 0.1, 0, (c.field_1350 - z) * 0.1, 1.0);
        }

        // Periodic haze around the core.
        if (age % 3 == 0) {
            Fx.particles(world, class_2398.field_29644, c.field_1352, c.field_1351, c.field_1350, 6, 0.6, 0.6, 0.6, 0.3);
        }
    }

    /** The singularity collapses: damages and launches everything in the burst radius, with a final flash and sound. */
    private void burst(@Nullable class_3222 owner) {
        class_243 c = center;
        double r = UltStats.holeBurstRadius(level);
        class_1282 source = source(ModDamageTypes.BLACK_HOLE, owner);
        float damage = UltStats.holeBurstDamage(level);

        // The burst does a fresh search with its own radius rather than using the tracked list.
        // Entities past the 48-target cap, or ones never refreshed, are still hit.
        List<class_1309> victims = world.method_8390(class_1309.class, new class_238(c, c).method_1014(r),
                e -> Targeting.isValidTarget(owner, e) && !e.method_5667().equals(ownerId) && e.method_5707(c) <= r * r);
        for (class_1309 e : victims) {
            e.field_6008 = 0;
            e.method_5643(source, damage);
            launchAway(e, c, 1.8, 0.8);
        }

        // Flash + shockwave + debris.
        Fx.particles(world, class_2398.field_17909, c.field_1352, c.field_1351, c.field_1350, 3, 0.3, 0.3, 0.3, 0.0);
        Fx.particles(world, class_2398.field_11221, c.field_1352, c.field_1351, c.field_1350, 3, 1.0, 0.5, 1.0, 0.0);
        Fx.particles(world, class_2398.field_11216, c.field_1352, c.field_1351, c.field_1350, 100, 0.3, 0.3, 0.3, 0.45);
        Fx.particles(world, class_2398.field_11233, c.field_1352, c.field_1351, c.field_1350, 40, 0.5, 0.5, 0.5, 0.3);
        Fx.particles(world, class_2398.field_23190, c.field_1352, c.field_1351, c.field_1350, 120, 0.4, 0.4, 0.4, 0.8);
        // Twenty flashes are spaced evenly on a circle at 60% of the burst radius.
        for (int i = 0; i < 20; i++) {
            double a = (Math.PI * 2) * i / 20;
            Fx.particles(world, class_2398.field_38908, c.field_1352 + Math.cos(a) * r * 0.6, c.field_1351, c.field_1350 + Math.sin(a) * r * 0.6, 1, 0, 0, 0, 0);
        }
        // Ring of particles sweeping outward, with haze trailing it.
        for (int i = 0; i < 96; i++) {
            double a = (Math.PI * 2) * i / 96;
            Fx.particles(world, class_2398.field_11207, c.field_1352, c.field_1351, c.field_1350, 0, Math.cos(a), 0, Math.sin(a), 0.9);
            if ((i & 1) == 0) Fx.particles(world, class_2398.field_29644, c.field_1352, c.field_1351, c.field_1350, 0, Math.cos(a), 0.15, Math.sin(a), 1.2);
        }

        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_15152.comp_349(), class_3419.field_15248, 3.5f, 0.5f);
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_14879, class_3419.field_15248, 2.0f, 0.5f);
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_38830, class_3419.field_15248, 2.0f, 0.7f);
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_14865, class_3419.field_15248, 1.5f, 0.6f);
        // The final shake reaches the owner only within 48 blocks of the center, compared as
        // squared distance against 2304.
        if (owner != null && owner.method_5707(c) < 48.0 * 48.0) {
            CameraShakePayload.send(owner, 4.0f, 16);
        }
    }

}
