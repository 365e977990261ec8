/*
 * Runs a two-phase ultimate. start launches the caster and returns the task. In the first phase
 * tickTask watches the rise until a landing, a blocked take-off or a timeout. In the second it
 * strikes in three waves around the landing point. The phase, the take-off flag, the center and
 * the wave counter carry state between ticks. beginStrike runs once before the first wave and
 * fixes the center that every wave rings around.
 */
package dev.syrotia.ability;

import dev.syrotia.Fx;
import dev.syrotia.network.CameraShakePayload;
import dev.syrotia.registry.ModDamageTypes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * Thunder Strike. Launches the caster upward; once they land (or the launch is blocked), nearby
 * targets are slowed and three expanding rings of lightning strike outward, each target being
 * hit at most once. If the caster never lands within 100 ticks the strike fizzles.
 */
public final class ThunderStrikeTask extends UltTask {
    /** Fall immunity granted at launch. */
    public static final int LAUNCH_IMMUNITY_TICKS = 300;
    /** Fall immunity granted on impact. */
    public static final int LANDING_IMMUNITY_TICKS = 10;

    private enum Phase { RISING, STRIKING }

    /**
     * RISING until beginStrike, then STRIKING until the third wave; the phase never goes back.
     */
    private Phase phase = Phase.RISING;
    /** Set once the caster has left the ground or risen above the start height. */
    private boolean tookOff;
    /**
     * Height at cast time, the reference for the 0.6-block rise that counts as a take-off.
     */
    private final double startY;
    /**
     * Reset to the landing position in beginStrike; the cast position only lasts until then.
     */
    private class_243 center;
    /**
     * Counts striking ticks from 0; waves fall on counts 0, 6 and 12.
     */
    private int strikeAge;
    /**
     * UUIDs already hit by a wave, shared by all three waves because their bands overlap.
     */
    private final Set<UUID> struck = new HashSet<>();

    private ThunderStrikeTask(class_3218 world, class_3222 player, int level) {
        super(world, player.method_5667(), level);
        this.startY = player.method_23318();
        this.center = player.method_19538();
    }

    static ThunderStrikeTask start(class_3218 world, class_3222 player, int level) {
        // Halve horizontal motion and launch straight up.
        class_243 v = player.method_18798();
        // Only the vertical motion is replaced: a horizontal motion of (0.4, 0.2) becomes (0.2,
        // 0.1).
        player.method_18800(v.field_1352 * 0.5, UltStats.STRIKE_LAUNCH_VELOCITY, v.field_1350 * 0.5);
        player.field_6037 = true;
        player.field_6017 = 0;
        // Covers the whole flight; beginStrike later sets 10 ticks and the fizzle path sets 60.
        UltManager.setFallImmunity(player.method_5667(), LAUNCH_IMMUNITY_TICKS);

        class_243 p = player.method_19538();
        world.method_43128(null, p.field_1352, p.field_1351, p.field_1350, class_3417.field_47196,
                class_3419.field_15248, 1.5F, 0.8F);
        world.method_43128(null, p.field_1352, p.field_1351, p.field_1350, class_3417.field_14717.comp_349(),
                class_3419.field_15248, 1.0F, 1.2F);
        Fx.particles(world, class_2398.field_11204, p.field_1352, p.field_1351 + 0.1, p.field_1350,
                20, 0.5, 0.05, 0.5, 0.08);
        Fx.particles(world, class_2398.field_29644, p.field_1352, p.field_1351 + 0.5, p.field_1350,
                25, 0.4, 0.4, 0.4, 0.3);
        return new ThunderStrikeTask(world, player, level);
    }

    @Override
    public UltMode mode() {
        return UltMode.THUNDER_STRIKE;
    }

    @Override
    protected boolean tickTask(@Nullable class_3222 caster) {
        if (phase == Phase.RISING) {
            // A missing caster cancels only during the rise; once striking, the waves go on with a
            // null caster.
            if (caster == null) return true; // caster gone before landing: cancel
            return tickRising(caster);
        }
        return tickStriking(caster);
    }

    private boolean tickRising(class_3222 caster) {
        caster.field_6017 = 0;
        // Once set, tookOff stays true, so touching the ground afterwards can count as landing.
        if (!tookOff && (!caster.method_24828() || caster.method_23318() > startY + 0.6)) {
            tookOff = true;
        }
        if (age % 2 == 0) {
            Fx.particles(world, class_2398.field_29644, caster.method_23317(), caster.method_23318() + 0.3,
                    caster.method_23321(), 3, 0.2, 0.2, 0.2, 0.05);
        }
        // Landed: back on the ground, in water or lava, or climbing.
        boolean landed = tookOff && (age > 3) && (caster.method_24828()
                || caster.method_5799() || caster.method_5771() || caster.method_6101());
        // The age > 3 guard above stops the first ticks after launch from counting as a landing.
        boolean blocked = !tookOff && age >= UltStats.STRIKE_TAKEOFF_GRACE_TICKS; // never left the ground: strike in place
        // Neither outcome yet: the caster is still airborne or still within the grace window.
        if (!landed && !blocked) {
            // Checked only while neither landed nor blocked, so a landing on the timeout tick
            // still strikes.
            if (age >= UltStats.STRIKE_MAX_AIR_TICKS) {
                caster.method_7353(class_2561.method_43471("message.syrotia.strike_fizzled")
                        .method_27692(class_124.field_1080), true);
                // 60 ticks of fall immunity so the cancelled strike does not leave the caster to
                // take the fall.
                UltManager.setFallImmunity(ownerId, 60);
                return true;
            }
            return false;
        }

        beginStrike(caster);
        // Waves start on the next tick; returning false keeps the task alive.
        return false;
    }

    // --- Impact ----------------------------------------------------------------------------

    private void beginStrike(class_3222 caster) {
        phase = Phase.STRIKING;
        // Waves ring the spot where the caster is at impact, not where they cast.
        center = caster.method_19538();
        caster.field_6017 = 0;
        UltManager.setFallImmunity(ownerId, LANDING_IMMUNITY_TICKS);

        double radius = UltStats.strikeRadius(level);
        class_243 c = center;
        // The box reaches the radius horizontally and 4 blocks up and down; the filter trims its
        // corners to a circle by horizontal distance.
        for (class_1309 e : world.method_8390(class_1309.class,
                new class_238(c, c).method_1009(radius, 4.0, radius),
                target -> Targeting.isValidTarget(caster, target)
                        && horizontalDistSq(target.method_19538(), c) <= radius * radius)) {
            e.method_37222(new class_1293(class_1294.field_5909, UltStats.STRIKE_SLOWNESS_TICKS,
                    UltStats.STRIKE_SLOWNESS_AMPLIFIER), caster);
        }
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_49924,
                class_3419.field_15248, 2.0F, 0.8F);
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_14865,
                class_3419.field_15248, 2.0F, 0.9F);
        Fx.particles(world, class_2398.field_17909, c.field_1352, c.field_1351 + 0.5, c.field_1350,
                1, 0.0, 0.0, 0.0, 0.0);
        Fx.particles(world, class_2398.field_11236, c.field_1352, c.field_1351 + 0.2, c.field_1350,
                5, 1.0, 0.1, 1.0, 0.0);
        // 48 directions 7.5° apart, sent with count 0 and the cosine and sine in the offset slots.
        for (int i = 0; i < 48; i++) { // outward spark ring
            double a = 2 * Math.PI * i / 48;
            Fx.particles(world, class_2398.field_11207, c.field_1352, c.field_1351 + 0.2, c.field_1350,
                    0, Math.cos(a), 0, Math.sin(a), 0.5);
        }
        CameraShakePayload.send(caster, 2.5F, 12);
    }

    /**
     * Strike waves: one every 6 ticks, three in total, each covering the next third of the
     * strike radius.
     */
    private boolean tickStriking(@Nullable class_3222 caster) {
        // Post-increment: the first call sees t = 0 and fires wave 0 at once.
        int t = strikeAge++;
        if (t % 6 != 0) return false;
        int wave = t / 6;

        strikeWave(caster, wave);
        // Wave 2 fires at t = 12 and ends the task.
        return wave >= 2;
    }

    private void strikeWave(@Nullable class_3222 caster, int wave) {
        double radius = UltStats.strikeRadius(level);
        // With radius 9, wave 0 covers 0 to 3, wave 1 covers 3 to 6 and wave 2 covers 6 to 9.
        double outer = radius * (wave + 1) / 3.0;
        double inner = radius * wave / 3.0;
        class_243 c = center;
        // Visual-only bolts spread around the current ring.
        int ring = UltStats.strikeRingBolts(level, wave);
        for (int i = 0; i < ring; i++) {
            // Each wave's bolts turn a further 0.6 rad so they don't line up with the previous
            // ring.
            double a = 2 * Math.PI * i / ring + wave * 0.6;
            double x = c.field_1352 + Math.cos(a) * outer, z = c.field_1350 + Math.sin(a) * outer;
            // Bolts stand at a ground height found from the center's height, not at the center's
            // own height.
            class_243 pos = new class_243(x, StormEffects.findGround(world, x, c.field_1351, z), z);
            StormEffects.visualBolt(world, pos);
            Fx.particles(world, class_2398.field_29644, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
                    12, 0.5, 0.6, 0.5, 0.4);
        }
        for (int i = 0; i < 40; i++) {
            double a = 2 * Math.PI * i / 40;
            Fx.particles(world, class_2398.field_11207, c.field_1352 + Math.cos(a) * outer,
                    c.field_1351 + 0.3, c.field_1350 + Math.sin(a) * outer, 1, 0.05, 0.2, 0.05, 0.02);
        }

        class_1282 source = source(ModDamageTypes.THUNDER_STRIKE, caster);
        float damage = UltStats.strikeDamage(level);
        // Each band widens by one block on both sides: for radius 9, wave 1 tests 2 to 7 and wave
        // 2 tests 5 to 10. The struck set keeps the overlaps from hitting anyone twice.
        double lo = Math.max(0, inner - 1), hi = outer + 1;
        // For wave 0 the lower bound is -1 so a target at distance 0 is included; with lo² = 0 the
        // strict comparison would exclude it.
        List<class_1309> victims = world.method_8390(class_1309.class,
                new class_238(c, c).method_1009(hi, 4.0, hi),
                target -> !struck.contains(target.method_5667())
                        && Targeting.isValidTarget(caster, target)
                        && !target.method_5667().equals(ownerId)
                        && horizontalDistSq(target.method_19538(), c) <= hi * hi
                        && horizontalDistSq(target.method_19538(), c) > (wave == 0 ? -1 : lo * lo));
        for (class_1309 e : victims) {
            struck.add(e.method_5667());
            StormEffects.visualBolt(world, e.method_19538());
            Fx.particles(world, class_2398.field_29644, e.method_23317(), e.method_23323(0.5), e.method_23321(),
                    20, 0.4, 0.6, 0.4, 0.4);
            // Clears the hurt cooldown so the wave's damage lands even right after another hit.
            e.field_6008 = 0;
            e.method_5643(source, damage);
            e.method_5762(0, 0.3 * knockbackFactor(e), 0); // small upward knock
            e.field_6037 = true; // send the new velocity to clients
        }
        // Pitch rises with each wave: 0.8, 0.95 and 1.1.
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_14956,
                class_3419.field_15248, 2.0F, 0.8F + wave * 0.15F);
        // Shake grows 1.0, 1.5 and 2.0, and is skipped once the caster is gone.
        if (caster != null) CameraShakePayload.send(caster, 1.0F + wave * 0.5F, 6);
    }

    private static double horizontalDistSq(class_243 a, class_243 b) {
        // Height is ignored; vertical reach comes only from the ±4 box of each query.
        double dx = a.field_1352 - b.field_1352, dz = a.field_1350 - b.field_1350;
        return dx * dx + dz * dz;
    }
}
