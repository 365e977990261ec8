/*
 * Runs the collapse in phases chosen each tick by tickTask from the shared age counter. While age
 * is inside the pull window, the targets captured once by start are dragged toward the caster's
 * current position. They are then launched upward. After that, airborne targets are driven down
 * and grounded ones take slam damage once each. On the burst tick any target not yet slammed is
 * hit where it stands, and a radius blast then damages every valid entity around the centre before
 * the task reports it is done. Build it through start, which collects the targets and computes the
 * fall bonus before the private constructor runs.
 */
package dev.syrotia.ability;

import dev.syrotia.Fx;
import dev.syrotia.network.CameraShakePayload;
import dev.syrotia.registry.ModDamageTypes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * Gravitational Collapse: targets within range are pulled in to the caster, lifted,
 * slammed into the ground, and the cast ends in a burst around the caster. Falling
 * when the cast starts adds bonus damage.
 */
final class CollapseTask extends UltTask {
    /**
     * Fixed at cast time by start, so entities that come into range later are never pulled, lifted
     * or slammed, though the burst query can still reach them.
     */
    private final List<class_1309> targets;
    /**
     * Ids of targets that have already taken slam damage, so each slam pass hits an entity once
     * and the final landing pass only catches the rest.
     */
    private final Set<UUID> slammed = new HashSet<>();
    /**
     * Burst damage: the level's collapse damage plus the capped fall bonus computed in start.
     */
    private final float damage;
    private final double pullRadius;
    private final double burstRadius;
    /**
     * Follows the caster each tick while the caster is present; when tickTask gets a null caster
     * it keeps the last known position, so the effect finishes where the caster was last seen.
     */
    private class_243 center;

    private CollapseTask(class_3218 world, class_3222 caster, int level,
                         List<class_1309> targets, float damage) {
        super(world, caster.method_5667(), level);
        this.center = caster.method_19538();
        this.targets = targets;
        this.damage = damage;
        this.pullRadius = UltStats.collapsePullRadius(level);
        this.burstRadius = UltStats.collapseBurstRadius(level);
    }

    static CollapseTask start(class_3218 world, class_3222 caster, int level) {
        double radius = UltStats.collapsePullRadius(level);
        // The bonus grows linearly with the caster's fall distance and is capped, and a negative
        // fall distance counts as zero. For instance, a rate of 0.5 per block with a cap of 6
        // turns an 8-block fall into min(6, 4) = 4. It must be read before the fall distance is
        // reset below, or the bonus would always be zero.
        float fallBonus = Math.min(UltStats.COLLAPSE_MAX_FALL_BONUS,
                Math.max(0f, caster.field_6017) * UltStats.COLLAPSE_DAMAGE_PER_BLOCK_FALLEN);
        // The box grown around the caster is only a coarse prefilter; the squared-distance test
        // trims it to a sphere, comparing against radius squared so no square root is needed.
        List<class_1309> targets = world.method_8390(class_1309.class,
                caster.method_5829().method_1014(radius),
                e -> Targeting.isValidTarget(caster, e)
                        && e.method_5858(caster) <= radius * radius);
        // Eat the fall damage so leaping doesn't backfire.
        if (caster.field_6017 > 0f) caster.method_38785();

        class_243 pos = caster.method_19538();
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_38831,
                class_3419.field_15248, 2.5f, 0.6f);
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14891,
                class_3419.field_15248, 2.0f, 0.5f);
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350,
                class_3417.field_23117.comp_349(), class_3419.field_15248, 1.5f, 0.6f);
        Fx.particles(world, class_2398.field_17909, pos.field_1352, pos.field_1351 + 1, pos.field_1350,
                1, 0, 0, 0, 0);
        CameraShakePayload.send(caster, 1.2f, 8);
        // The damage passed here already includes the fall bonus; the constructor reads the pull
        // and burst radii for the level again.
        return new CollapseTask(world, caster, level, targets, UltStats.collapseDamage(level) + fallBonus);
    }

    @Override
    public UltMode mode() {
        return UltMode.GRAVITATIONAL_COLLAPSE;
    }

    @Override
    protected boolean tickTask(@Nullable class_3222 caster) {
        // The centre is refreshed before the phase runs, so the pull, ring and burst use the
        // caster's position on this tick.
        if (caster != null) {
            center = caster.method_19538();
        }
        // The phase depends on age alone. Pull runs through COLLAPSE_PULL_TICKS, lift runs until
        // COLLAPSE_SLAM_TICK, slam passes run until COLLAPSE_BURST_TICK, and the first tick at or
        // past that ends the task by returning true.
        if (age <= UltStats.COLLAPSE_PULL_TICKS) {
            pull();
            // The ring shrinks linearly toward the centre and reaches zero at age 11; for example,
            // with a pull radius of 8, age 5 gives 8 * 6/11 ≈ 4.4 blocks.
            spawnRing(pullRadius * (1.0 - age / 11.0));
        } else if (age < UltStats.COLLAPSE_SLAM_TICK) {
            lift();
        } else if (age < UltStats.COLLAPSE_BURST_TICK) {
            slam(caster, false);
        } else {
            // Slam runs with landing set, so every tracked target not yet slammed takes slam
            // damage wherever it is, and only then does the burst hit.
            slam(caster, true);
            burst(caster);
            return true;
        }
        return false;
    }

    /** Pulls every tracked target toward the core; close ones are slowed down instead. */
    private void pull() {
        // The aim point is half a block above the centre position.
        class_243 core = center.method_1031(0, 0.5, 0);
        for (class_1309 e : targets) {
            if (!isTracked(e, world)) continue;
            class_243 toCore = core.method_1020(e.method_19538());
            double d = toCore.method_1033();
            // Beyond 1.5 blocks the velocity is set toward the core at speed min(0.9, 0.25 + 0.1
            // d) plus 0.08 upward: d = 4 gives 0.65, and anything past 6.5 blocks is capped at
            // 0.9. Inside 1.5 blocks the current motion is damped to 30% instead, which also
            // avoids dividing by a distance near zero.
            e.method_18799(d < 1.5
                    ? e.method_18798().method_1021(0.3)
                    : toCore.method_1021(Math.min(0.9, 0.25 + d * 0.1) / d).method_1031(0, 0.08, 0));
            e.field_6037 = true;
            // Fall distance is cleared on every pull tick, so being dragged off ledges never adds
            // fall damage on top of the slam.
            e.field_6017 = 0f;
            // Trail particles spawn only on even ages, which halves their number.
            if ((age & 1) == 0) {
                Fx.particles(world, class_2398.field_29644, e.method_23317(), e.method_23323(0.5), e.method_23321(), 3, 0.2, 0.3, 0.2, 0.05);
            }
        }
        Fx.particles(world, class_2398.field_23190, center.field_1352, center.field_1351 + 1, center.field_1350, 12, 0.4, 0.6, 0.4, 0.1);
    }

    /** Launches the tracked targets upward and plays the hold effect at the core. */
    private void lift() {
        for (class_1309 e : targets) {
            if (!isTracked(e, world)) continue;
            // The knockback factor scales the launch: a factor of 1 gives an upward speed of 0.75,
            // and a factor of 0 still gives 0.3. Horizontal motion keeps 30% of its current value.
            double kb = 0.4 + 0.6 * knockbackFactor(e);
            e.method_18800(e.method_18798().field_1352 * 0.3, 0.75 * kb,
                    e.method_18798().field_1350 * 0.3);
            e.field_6037 = true;
            e.field_6017 = 0f;
            Fx.particles(world, class_2398.field_11207, e.method_23317(), e.method_23318(), e.method_23321(), 4, 0.25, 0.1, 0.25, 0.05);
            Fx.particles(world, class_2398.field_23190, e.method_23317(), e.method_23323(0.5), e.method_23321(), 6, 0.3, 0.4, 0.3, 0.05);
        }
        // The hold sound plays once, and only if age 11 falls inside the lift window.
        if (age == 11) {
            world.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
                    class_3417.field_49049.comp_349(), class_3419.field_15248, 2f, 0.6f);
        }
        hold();
    }

    /**
     * Slams the lifted targets into the ground. Targets on the ground are damaged once;
     * airborne ones are pushed down. On the final tick everything not yet slammed is
     * damaged where it is.
     */
    private void slam(@Nullable class_3222 caster, boolean landing) {
        class_1282 source = source(ModDamageTypes.GRAVITATIONAL_COLLAPSE, caster);
        float slamBase = UltStats.collapseSlamDamage(level);
        for (class_1309 e : targets) {
            if (!isTracked(e, world) || slammed.contains(e.method_5667())) continue;

            // landing is true only on the burst tick, so on earlier slam ticks only entities
            // already on the ground take damage and the rest are driven down.
            if (landing || e.method_24828()) {
                // The id is recorded before the damage call, so the entity is skipped on every
                // later slam pass even if the hit is blocked.
                slammed.add(e.method_5667());
                e.field_6017 = 0f;
                e.field_6008 = 0; // reset the hurt cooldown so the hit lands
                e.method_5643(source, slamBase);
                Fx.particles(world, class_2398.field_11236, e.method_23317(), e.method_23318() + 0.3, e.method_23321(), 1, 0, 0, 0, 0);
                Fx.particles(world, class_2398.field_11207, e.method_23317(), e.method_23318() + 0.1, e.method_23321(), 12, 0.4, 0.05, 0.4, 0.15);
                world.method_43128(null, e.method_23317(), e.method_23318(), e.method_23321(), class_3417.field_49785,
                        class_3419.field_15248, 1.2f, 0.7f);
                continue;
            }
            // Still airborne: keep yanking it straight down.
            e.method_18800(0, -2.0, 0);
            e.field_6037 = true;
            e.field_6017 = 0f;
            Fx.particles(world, class_2398.field_29644, e.method_23317(), e.method_23323(0.5), e.method_23321(), 4, 0.2, 0.4, 0.2, 0.1);
        }
    }

    /** Particles at the core while the targets are held aloft. */
    private void hold() {
        Fx.particles(world, class_2398.field_23190, center.field_1352, center.field_1351 + 1, center.field_1350, 30, 0.6, 0.6, 0.6, 0.05);
        Fx.particles(world, class_2398.field_29644, center.field_1352, center.field_1351 + 1, center.field_1350, 16, 0.8, 0.8, 0.8, 0.2);
    }

    /** One pull-phase ring of particles, rotating around the centre at the given radius. */
    private void spawnRing(double radius) {
        int points = 36;
        for (int i = 0; i < points; i++) {
            // The angle advances 0.25 radians per tick, so the 36 points, spaced 10 degrees apart,
            // rotate around the centre. i % 3 cycles through three particle kinds, giving 12
            // points of each.
            double angle = 2 * Math.PI * i / points + age * 0.25;
            double x = center.field_1352 + Math.cos(angle) * radius;
            double z = center.field_1350 + Math.sin(angle) * radius;
            switch (i % 3) {
                case 0 -> Fx.particles(world, class_2398.field_11214, x, center.field_1351 + 0.3, z, 3, 0.05, 0.3, 0.05, 0);
                case 1 -> Fx.particles(world, class_2398.field_23190, x, center.field_1351 + 1, z, 2, 0.05, 0.2, 0.05, 0);
                default -> Fx.particles(world, class_2398.field_11207, x, center.field_1351 + 0.5, z, 1, 0, 0, 0, 0);
            }
        }
    }

    /** Final blast: damages and flings everything in the burst radius, with effects. */
    private void burst(@Nullable class_3222 caster) {
        // Uses the centre as already updated on this tick by tickTask.
        class_243 core = center;
        class_1282 source = source(ModDamageTypes.GRAVITATIONAL_COLLAPSE, caster);
        double radius = burstRadius;
        // Every valid target in the radius except the caster takes the collapse damage.
        List<class_1309> others = world.method_8390(class_1309.class,
                new class_238(core, core).method_1014(radius),
                e -> Targeting.isValidTarget(caster, e)
                        && !e.method_5667().equals(ownerId)
                        && e.method_5707(core) <= radius * radius);
        // This can include entities that were never in the original target list. Targets slammed
        // on this same tick are hit again, and clearing the hurt cooldown before each hit lets
        // this second hit land.
        for (class_1309 e : others) {
            e.field_6008 = 0;
            e.method_5643(source, damage);
            launchAway(e, core, 2.2, 0.9);
        }

        Fx.particles(world, class_2398.field_17909, core.field_1352, core.field_1351 + 1, core.field_1350, 2, 0.2, 0.2, 0.2, 0);
        Fx.particles(world, class_2398.field_11221, core.field_1352, core.field_1351 + 0.5, core.field_1350, 1, 0, 0, 0, 0);
        Fx.particles(world, class_2398.field_11236, core.field_1352, core.field_1351 + 0.5, core.field_1350, 30, radius * 0.5, 0.5, radius * 0.5, 0);
        // Sixteen evenly spaced particles on a circle at 60% of the burst radius.
        for (int i = 0; i < 16; i++) {
            double angle = 2 * Math.PI * i / 16;
            Fx.particles(world, class_2398.field_38908,
                    core.field_1352 + Math.cos(angle) * radius * 0.6, core.field_1351 + 0.8,
                    core.field_1350 + Math.sin(angle) * radius * 0.6, 1, 0, 0, 0, 0);
        }
        // A dense ring of particles flying outward from the centre.
        for (int i = 0; i < 72; i++) {
            double angle = 2 * Math.PI * i / 72;
            Fx.particles(world, class_2398.field_11207,
                    core.field_1352, core.field_1351 + 0.4, core.field_1350, 0,
                    Math.cos(angle), 0.02, Math.sin(angle), 0.6);
        }
        Fx.particles(world, class_2398.field_29644, core.field_1352, core.field_1351 + 1, core.field_1350, 150, 3.0, 1.2, 3.0, 0.5);
        world.method_43128(null, core.field_1352, core.field_1351, core.field_1350, class_3417.field_15152.comp_349(), class_3419.field_15248, 3f, 0.7f);
        world.method_43128(null, core.field_1352, core.field_1351, core.field_1350, class_3417.field_49924, class_3419.field_15248, 2.5f, 0.6f);
        world.method_43128(null, core.field_1352, core.field_1351, core.field_1350, class_3417.field_38830, class_3419.field_15248, 1.5f, 1.0f);
        world.method_43128(null, core.field_1352, core.field_1351, core.field_1350, class_3417.field_14865, class_3419.field_15248, 1.2f, 1.4f);
        CameraShakePayload.send(caster, 3.5f, 14);
    }
}
