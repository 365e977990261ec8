/*
 * Sends three lines of eruptions out from where the caster stood: the middle one along the
 * caster's facing, and the other two turned by the spread angle to each side. Every
 * QUAKE_STEP_TICKS ticks, tickTask advances one block along all three lines at once by calling
 * erupt for each, and it ends after length steps. Each erupt finds the ground under its point,
 * starting from that line's last ground height, then spawns particles and a rising block display.
 * It also damages, debuffs and knocks up entities within width of the point. The hit set is shared
 * by all lines and steps, so each entity is struck at most once per cast.
 */
package dev.syrotia.ability;

import dev.syrotia.Fx;
import dev.syrotia.network.CameraShakePayload;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEffects;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/** Earthquake: three tremor lines of crumbling ground strike outward from the caster. */
public final class EarthquakeTask extends UltTask {
    private final class_243 origin;
    /**
     * Unit vectors in the horizontal plane; index 1 is the centre line.
     */
    private final class_243[] dirs;
    /**
     * Last ground height per line, seeded with the caster's feet height, so each search starts
     * near the previous step and the lines follow terrain.
     */
    private final double[] groundY;
    private final int length;
    private final double width;
    private final Set<UUID> hit = new HashSet<>();
    /**
     * Number of steps taken so far, which is also the distance in blocks from origin of the latest
     * eruptions.
     */
    private int step;

    private EarthquakeTask(class_3218 world, class_3222 caster, int level) {
        super(world, caster.method_5667(), level);
        double yaw = Math.toRadians(caster.method_36454());
        double spread = Math.toRadians(UltStats.QUAKE_SPREAD_DEGREES);
        this.dirs = new class_243[3];
        for (int i = 0; i < 3; i++) {
            // i = 0, 1 and 2 give yaw minus spread, yaw itself, and yaw plus spread.
            double a = yaw + (i - 1) * spread;
            // Yaw 0 maps to (0, 0, 1) and a yaw of 90 degrees to (-1, 0, 0), so the vector points
            // where the caster faces.
            this.dirs[i] = new class_243(-Math.sin(a), 0, Math.cos(a));
        }
        this.origin = caster.method_19538();
        this.groundY = new double[]{caster.method_23318(), caster.method_23318(), caster.method_23318()};
        this.length = UltStats.quakeLength(level);
        this.width = UltStats.quakeWidth(level);
    }

    /** Plays the opening sounds and effects and starts the quake. */
    static EarthquakeTask start(class_3218 world, class_3222 caster, int level) {
        class_243 p = caster.method_19538();
        world.method_43128(null, p.field_1352, p.field_1351, p.field_1350, class_3417.field_49924,
                class_3419.field_15248, 2.5f, 0.5f);
        world.method_43128(null, p.field_1352, p.field_1351, p.field_1350, class_3417.field_38075,
                class_3419.field_15248, 1.0f, 1.4f);
        world.method_43128(null, p.field_1352, p.field_1351, p.field_1350,
                class_3417.field_15152.comp_349(), class_3419.field_15248, 1.2f, 0.5f);
        Fx.particles(world, class_2398.field_11236, p.field_1352, p.field_1351 + 0.2, p.field_1350, 3, 0.5, 0.1, 0.5, 0);
        CameraShakePayload.send(caster, 2.5f, 16);
        return new EarthquakeTask(world, caster, level);
    }

    /** World position of the given step along the centre line (ground height not applied). */
    public class_243 stepPos(int step) {
        return origin.method_1019(dirs[1].method_1021(step));
    }

    @Override
    public UltMode mode() {
        return UltMode.EARTHQUAKE;
    }

    @Override
    protected boolean tickTask(@Nullable class_3222 caster) {
        // Steps fire at ages 1, 1 + N, 1 + 2N and so on, where N is QUAKE_STEP_TICKS; with N = 2,
        // for example, they happen at ages 1, 3 and 5.
        if ((age - 1) % UltStats.QUAKE_STEP_TICKS != 0) return false;
        step++;
        for (int i = 0; i < 3; i++) erupt(caster, i, step);
        // Returning true ends the task once the step at distance length has erupted.
        return step >= length;
    }

    private void erupt(@Nullable class_3222 caster, int line, int step) {
        // Because each direction is a unit vector, step k lands k blocks out along its line.
        class_243 at = origin.method_1019(dirs[line].method_1021(step));
        // Stored back so the next step on this line searches from here.
        groundY[line] = StormEffects.findGround(world, at.field_1352, groundY[line], at.field_1350);
        class_243 p = new class_243(at.field_1352, groundY[line], at.field_1350);
        class_2680 ground = StormEffects.groundState(world, p.field_1352, p.field_1351, p.field_1350);
        boolean centre = line == 1;
        // An air ground state skips the debris, the block display and the ground sound, but dust,
        // the periodic boom and damage still happen.
        if (!ground.method_26215()) {
            Fx.particles(world, new class_2388(class_2398.field_50248, ground),
                    p.field_1352, p.field_1351 + 0.1, p.field_1350, 30, width * 0.35, 0.1, width * 0.35, 0.7);
            Fx.particles(world, new class_2388(class_2398.field_11217, ground),
                    p.field_1352, p.field_1351 + 0.4, p.field_1350, 20, width * 0.3, 0.4, width * 0.3, 0.3);
            // A block display rises out of the ground at the strike point; a fallback
            // block is shown when the ground block fails the check at the block below.
            class_2338 under = class_2338.method_49637(p.field_1352, p.field_1351 - 0.01, p.field_1350);
            class_2680 shown = ground.method_26216(world, under)
                    ? ground : class_2246.field_29031.method_9564();
            FxDisplays.eruption(world, new class_243(Math.floor(p.field_1352) + 0.5, p.field_1351, Math.floor(p.field_1350) + 0.5),
                    shown, (world.field_9229.method_43057() - 0.5f) * 0.6f);
            // The ground's own sound plays only from the centre line on odd steps, giving one
            // sound every two steps instead of one per line per step.
            if (step % 2 == 1 && centre) {
                world.method_43128(null, p.field_1352, p.field_1351, p.field_1350, ground.method_26231().method_10595(),
                        class_3419.field_15248, 1.5f, 0.6f);
            }
        }
        Fx.particles(world, class_2398.field_17430, p.field_1352, p.field_1351 + 0.2, p.field_1350, 2, 0.3, 0.1, 0.3, 0.02);
        Fx.particles(world, class_2398.field_29644, p.field_1352, p.field_1351 + 0.3, p.field_1350, 6, 0.4, 0.2, 0.4, 0.2);
        // Every third step the centre line adds a single extra particle and a sound.
        if (centre && step % 3 == 0) {
            Fx.particles(world, class_2398.field_11236, p.field_1352, p.field_1351 + 0.5, p.field_1350, 1, 0, 0, 0, 0);
            world.method_43128(null, p.field_1352, p.field_1351, p.field_1350, class_3417.field_49785,
                    class_3419.field_15248, 1.5f, 0.6f);
        }

        double r = width;
        class_1282 source = source(ModDamageTypes.EARTHQUAKE, caster);
        float dmg = UltStats.quakeDamage(level);
        // The box spans from 1.5 below to 2.5 above the ground point and width to each side. The
        // predicate then keeps only entities within width horizontally, ignoring height inside the
        // box, that were not already hit and are not the caster.
        List<class_1309> hits = world.method_8390(class_1309.class,
                new class_238(p.field_1352 - r, p.field_1351 - 1.5, p.field_1350 - r, p.field_1352 + r, p.field_1351 + 2.5, p.field_1350 + r),
                e -> !hit.contains(e.method_5667())
                        && Targeting.isValidTarget(caster, e)
                        && !e.method_5667().equals(ownerId)
                        && (e.method_23317() - p.field_1352) * (e.method_23317() - p.field_1352)
                        + (e.method_23321() - p.field_1350) * (e.method_23321() - p.field_1350) <= r * r);
        for (class_1309 e : hits) {
            // Marked before the damage call, so the other lines on this same tick and all later
            // steps skip this entity.
            hit.add(e.method_5667());
            // Clearing the hurt cooldown lets this hit land even if another source struck the
            // entity moments before.
            e.field_6008 = 0;
            e.method_5643(source, dmg);
            e.method_37222(new class_1293(class_1294.field_5911, UltStats.QUAKE_WEAKNESS_TICKS, 0), caster);
            // A fixed 40-tick effect at amplifier 3, independent of level.
            e.method_37222(new class_1293(class_1294.field_5909, 40, 3), caster);
            e.method_37222(new class_1293(ModEffects.STUNNED, UltStats.QUAKE_STUN_TICKS, 0), caster);
            double kb = knockbackFactor(e);
            class_243 dir = dirs[line];
            // The entity is pushed along its own line with horizontal speed 0.25 * kb and upward
            // speed 0.9 * (0.5 + 0.5 kb), so a factor of 1 gives 0.9 up and a factor of 0 still
            // gives 0.45.
            e.method_18800(dir.field_1352 * 0.25 * kb, 0.9 * (0.5 + 0.5 * kb), dir.field_1350 * 0.25 * kb);
            e.field_6037 = true;
            Fx.particles(world, class_2398.field_11205, e.method_23317(), e.method_23323(0.5), e.method_23321(), 10, 0.3, 0.4, 0.3, 0.3);
        }
    }
}
