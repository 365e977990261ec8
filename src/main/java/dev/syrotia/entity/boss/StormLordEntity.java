/*
 * Runs a flying three-phase boss. Its AI tick (method_5958), once it has a class_3218 world, drops
 * unusable targets, checks health against the phase thresholds, and while a transition countdown
 * runs only slows down and emits particles. Otherwise it either steers in an orbit around its
 * target or home, or hands movement to the dash routine. It then advances pending ground strikes
 * and, with a live target, the cooldowns of the current phase: orbs, barrages, dashes, spirit
 * waves, pulls and rings. Phase, transition and pull state live in synced data that the
 * client-side tick reads for particles, and the boss bar mirrors health, phase colour and title.
 */
package dev.syrotia.entity.boss;

import dev.syrotia.Fx;
import dev.syrotia.SyroTia;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.entity.StormSpiritEntity;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1320;
import net.minecraft.class_1321;
import net.minecraft.class_1324;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_6880;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

/**
 * The Storm Lord — a flying boss that circles its target and stays tethered to a home
 * position. It is fought in three phases:
 *
 * <ul>
 *   <li><b>Phase 1 — above 2/3 HP:</b> charged orbs and ground lightning barrages.</li>
 *   <li><b>Phase 2 — 1/3 to 2/3 HP:</b> no orbs; summons <i>Storm Spirits</i> and dashes
 *       at the target, alongside the barrages.</li>
 *   <li><b>Phase 3 — below 1/3 HP:</b> orbs, barrages and dashes return, joined by a
 *       vacuum-pull and rings of lightning around it.</li>
 * </ul>
 *
 * The mob is <b>invulnerable while it is transitioning</b> between phases.
 *
 * <p>It extends {@link class_1588} for the targeting plumbing; its locomotion bypasses
 * walking entirely and steers in flight.
 */
public class StormLordEntity extends class_1588 {

    // ---- Attribute defaults --------------------------------------------------------
    /** Base max health. */
    public static final float MAX_HEALTH = 350f;
    public static final double ARMOR = 10.0;

    /** Fraction of max health that ends phase 1 (drops into phase 2). */
    public static final float PHASE2_FRACTION = 2f / 3f;
    /** Fraction of max health that ends phase 2 (drops into phase 3). */
    public static final float PHASE3_FRACTION = 1f / 3f;
    /** How long the invulnerable phase-transition animation lasts. */
    public static final int TRANSITION_TICKS = 30;

    /** Experience dropped on death. */
    public static final int XP = 500;

    /** Soft tether distance from {@link #home}: a steering target is pulled back to this. */
    public static final double LEASH_RADIUS = 40.0;
    /** Follow range, also the search radius for its live orbs. */
    public static final double TARGET_RANGE = 48.0;

    // ---- Tunables ------------------------------------------------------------------
    public static final float STRIKE_DAMAGE = 5.0f;
    /**
     * Horizontal radius that tickStrikes passes to strike for each barrage impact; only attackable
     * entities whose horizontal distance from the impact is within it take damage.
     */
    public static final double STRIKE_RADIUS = 2.5;
    /** Ground-lightning telegraph time before a barrage lands. */
    public static final int STRIKE_WARNING = 28;
    /** Ticks between ground lightning barrages, by phase. */
    public static final int BARRAGE_INTERVAL = 150;
    /**
     * Phase 2 waits longest between barrages, 270 ticks against 150 in phase 1 and 100 in phase 3.
     * tickBarrage picks the value only when it launches a barrage, so a phase change shows up once
     * the running cooldown expires.
     */
    public static final int BARRAGE_INTERVAL_P2 = 270;
    public static final int BARRAGE_INTERVAL_P3 = 100;
    /**
     * P1 and P3: ticks between charged-orb shots. P2 does not use orbs.
     * At most 4 of its orbs are alive at once.
     */
    public static final int ORB_INTERVAL = 115;
    /**
     * Phase 3 interval that tickOrbs resets its cooldown to; phase 3 also fires two orbs per
     * volley instead of one, subject to MAX_ORBS.
     */
    public static final int ORB_INTERVAL_P3 = 100;
    public static final int MAX_ORBS = 4;
    /** P2: ticks between Storm Spirit summon waves. */
    public static final int SPIRIT_INTERVAL = 400;
    /**
     * A wave tops the nearby spirit count up to at most MAX_MINIONS: with 2 alive, summonSpirits
     * spawns min(3, 4 - 2) = 2.
     */
    public static final int SPIRITS_PER_WAVE = 3;
    public static final int MAX_MINIONS = 4;
    /** P2+: ticks between dashing sweeps at the target. */
    public static final int DASH_INTERVAL = 135;
    public static final int DASH_INTERVAL_P3 = 115;
    /**
     * Dash timing: DASH_TELEGRAPH ticks of slowing and particles, then DASH_TICKS ticks in which
     * velocity is forced to dashDir times DASH_SPEED every tick.
     */
    public static final int DASH_TELEGRAPH = 22;
    public static final int DASH_TICKS = 18;
    public static final double DASH_SPEED = 0.95;
    /**
     * Damage per struck entity in a sweep; also the base given to attribute field_23721 in
     * createStormLordAttributes and applyCurrentStats.
     */
    public static final float DASH_DAMAGE = 6.5f;
    /** P3: ticks between vacuum-pulls; the pull lasts PULL_TICKS. */
    public static final int PULL_INTERVAL = 330;
    /**
     * A pull lasts PULL_TICKS ticks. PULL_STRENGTH is the per-tick speed added toward the core
     * before resistance, and entities within PULL_CORE_RADIUS take PULL_CORE_DAMAGE on every tenth
     * tick.
     */
    public static final int PULL_TICKS = 60;
    public static final double PULL_RADIUS = 20.0;
    public static final double PULL_STRENGTH = 0.070;
    public static final double PULL_CORE_RADIUS = 3.0;
    public static final float PULL_CORE_DAMAGE = 2.0f;
    /** P3: ticks between surrounding lightning rings. */
    public static final int RING_INTERVAL = 135;
    /**
     * Ring geometry: RING_BOLTS bolts spaced evenly, 30 degrees apart for 12, on a circle
     * RING_RADIUS blocks from its position.
     */
    public static final int RING_BOLTS = 12;
    public static final double RING_RADIUS = 6.0;
    /** Color of the arcs drawn to freshly summoned spirits. */
    public static final int ARC_COLOR = 0xC9A2FF;

    // ---- Synced data (animation + HUD state) ---------------------------------------
    private static final class_2940<Integer> PHASE =
            class_2945.method_12791(StormLordEntity.class, class_2943.field_13327);
    /**
     * TRANSITIONING and PULLING carry server state to the client, whose method_5773 reads them for
     * denser sparks and the inward particle swirl.
     */
    private static final class_2940<Boolean> TRANSITIONING =
            class_2945.method_12791(StormLordEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> PULLING =
            class_2945.method_12791(StormLordEntity.class, class_2943.field_13323);

    // ---- State ---------------------------------------------------------------------
    private final class_3213 bossBar = (class_3213) new class_3213(
            this.method_5476(), class_1259.class_1260.field_5780,
            class_1259.class_1261.field_5796).method_5406(true).method_5411(true);

    /**
     * Server-side countdown of the transition. While it is positive, method_5958 skips all
     * movement and attacks except tickTransition, and method_5679 rejects every source outside one
     * tag.
     */
    private int transitionTicks;
    /**
     * Anchor for the leash and the idle drift. It is set from the block position on first
     * initialisation, by setHome, or from saved data; with null and no target the boss hovers
     * where it is.
     */
    @Nullable private class_2338 home;

    /**
     * Initial cooldowns in ticks. Each counts down only inside the tick method that uses it, so
     * the first barrage comes on the 60th tick that has a target.
     */
    private int barrageCooldown = 60;
    private int orbCooldown = 40;
    /**
     * Starts at 0, and startPhase zeroes it again when phase 2 begins, so the first tickSpirits
     * call summons at once.
     */
    private int spiritCooldown;
    private int dashCooldown = 60;
    /**
     * Dash state machine: dashTelegraph counts the wind-up and dashTicks the sweep. While either
     * is positive, tickDash replaces steer and tickDashCooldown does nothing.
     */
    private int dashTelegraph, dashTicks;
    private class_243 dashDir = class_243.field_1353;
    /**
     * UUIDs already struck during the current sweep, so an entity that stays in the hitbox across
     * ticks is damaged once per dash; cleared when the sweep starts.
     */
    private final Set<UUID> dashHit = new HashSet<>();
    private int pullCooldown = 80;
    private int pullTicks;
    private int ringCooldown = 40;
    /**
     * Impact points of the current barrage. While it is non-empty tickBarrage queues no other, and
     * startPhase clears it so a telegraphed barrage does not land in the new phase.
     */
    private final List<class_243> pendingStrikes = new ArrayList<>();
    /**
     * Ticks left before pendingStrikes land; only tickStrikes decrements it.
     */
    private int strikeWarning;
    /**
     * Orbit bearing in radians around the target or home, advanced by steer each tick.
     */
    private float orbitAngle;
    private int idleTicks;

    public StormLordEntity(class_1299<? extends StormLordEntity> type, class_1937 level) {
        super(type, level);
        this.field_6194 = XP;
        // method_5875(true) is applied here and again after every inherited tick in method_5773.
        this.method_5875(true);
        // Random start angle so several Storm Lords don't circle in lockstep.
        this.orbitAngle = level.field_9229.method_43057() * (float)(Math.PI * 2);
    }

    /**
     * Attribute set used for registration. applyCurrentStats restores the same bases on load,
     * except follow range and field_23718, which it leaves alone.
     */
    public static class_5132.class_5133 createStormLordAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23724, ARMOR)
                .method_26868(class_5134.field_23725, 3.0)
                .method_26868(class_5134.field_23721, DASH_DAMAGE)
                .method_26868(class_5134.field_23719, 0.20)
                .method_26868(class_5134.field_23720, 0.20)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, TARGET_RANGE);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Synced defaults are phase 1, not transitioning, not pulling. startPhase, tickTransition,
        // tickPull, stopPull and method_5749 are the writers in this class.
        builder.method_56912(PHASE, 1);
        builder.method_56912(TRANSITIONING, false);
        builder.method_56912(PULLING, false);
    }

    @Override
    protected void method_5959() {
        // Retaliate when hurt, and go after any player it is allowed to attack.
        this.field_6185.method_6277(1, new class_1399(this));
        // Player targeting at priority 2 is filtered through isAttackable, so players who fail it
        // are never picked here.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, false, false,
                this::isAttackable));
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType,
                                            @Nullable class_1315 data) {
        this.method_5971();
        // Home is assigned only when unset, so a home given through setHome before this call is
        // kept.
        if (this.home == null) this.home = this.method_24515();
        return super.method_5943(level, difficulty, spawnType, data);
    }

    @Override
    public boolean method_17326() {
        return true;
    }

    // ---- Sync accessors ------------------------------------------------------------
    public int getPhase() {
        return this.field_6011.method_12789(PHASE);
    }

    public boolean isTransitioning() {
        // On the client the synced TRANSITIONING flag also counts, because tickTransition, which
        // counts transitionTicks down, runs only from the server AI tick.
        return this.transitionTicks > 0 || (this.method_37908().field_9236
                && this.field_6011.method_12789(TRANSITIONING));
    }

    public boolean isPulling() {
        return this.field_6011.method_12789(PULLING);
    }

    public class_3213 getBossBar() {
        return this.bossBar;
    }

    @Nullable
    public class_2338 getHome() {
        return this.home;
    }

    /**
     * Outside code can re-anchor the leash here. Passing null removes the leash: steer stops
     * clamping and the boss hovers in place when it has no target.
     */
    public void setHome(@Nullable class_2338 home) {
        this.home = home;
    }

    // ---- Flight --------------------------------------------------------------------
    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    protected void method_6087(class_1297 entity) {
        // Other entities don't push it.
    }

    @Override
    public boolean method_5974(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public void method_5982() {
        this.field_6278 = 0;
    }

    /** Lightning strikes leave it unaffected. */
    @Override
    public void method_5800(class_3218 world, class_1538 lightning) {}

    @Override
    public boolean method_5747(float distance, float damageMultiplier,
                                class_1282 damageSource) {
        return false;
    }

    /** No fall handling: it flies. */
    @Override
    protected void method_5623(double heightDifference, boolean onGround,
                                class_2680 state, class_2338 landedPosition) {}

    /** Only beneficial status effects can be applied to it. */
    @Override
    public boolean method_6049(class_1293 effect) {
        return effect.method_5579().comp_349().method_5573() && super.method_6049(effect);
    }

    @Override
    public boolean method_6101() {
        return false;
    }

    // ---- Sound ---------------------------------------------------------------------
    @Override
    protected class_3414 method_5994() { return class_3417.field_14991; }

    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return class_3417.field_14842;
    }

    @Override
    protected class_3414 method_6002() { return class_3417.field_15136; }

    @Override
    public float method_6017() { return 0.55f; }

    @Override
    protected float method_6107() { return 3.0f; }

    // ---- Tick ----------------------------------------------------------------------
    @Override
    public void method_5773() {
        // Pass through blocks during the vanilla tick only, then keep gravity switched off.
        this.field_5960 = true;
        super.method_5773();
        this.field_5960 = false;
        this.method_5875(true);

        class_1937 world = this.method_37908();
        // Everything after this runs only where field_9236 is true, so the sparks, the phase-3
        // particles and the pull swirl are drawn from synced state alone.
        if (!world.field_9236) return;
        // Sparks crackle around it, denser while transitioning.
        int bursts = this.isTransitioning() ? 6 : 2;
        for (int i = 0; i < bursts; i++) {
            world.method_8406(class_2398.field_29644,
                    this.method_23322(0.9), this.method_23319(), this.method_23325(0.9),
                    0.0, 0.0, 0.0);
        }
        if (this.getPhase() >= 3) {
            world.method_8406(class_2398.field_11249,
                    this.method_23322(0.8), this.method_23319(), this.method_23325(0.8),
                    0.0, 0.0, 0.0);
        }
        if (this.isPulling()) {
            for (int i = 0; i < 6; i++) {
                double angle = this.field_5974.method_43058() * (float)(Math.PI * 2);
                // Swirl particles start PULL_CORE_RADIUS plus a random share of 6 blocks out and
                // get an inward horizontal velocity of 0.5 toward the body.
                double r = PULL_CORE_RADIUS + this.field_5974.method_43058() * 6.0;
                world.method_8406(class_2398.field_23190,
                        this.method_23317() + Math.cos(angle) * r,
                        this.method_23323(0.5) + (this.field_5974.method_43058() - 0.5) * 4.0,
                        this.method_23321() + Math.sin(angle) * r,
                        -Math.cos(angle) * 0.5, 0.0, -Math.sin(angle) * 0.5);
            }
        }
    }

    @Override
    public void method_6091(class_243 travelVector) {
        // When method_5787 is false the travel step moves nothing and only calls
        // method_29242(false).
        if (!this.method_5787()) {
            this.method_29242(false);
            return;
        }
        // Airborne. steer() sets the *direction* of movement by velocity; this applies the
        // actual motion and bleeds it off, less so mid-dash so sweeps stay punchy.
        this.method_5784(class_1313.field_6308, this.method_18798());
        // Drag is applied after the move: velocity keeps 90% per tick normally and 98% during a
        // sweep, and tickDash reassigns full dash speed on every sweep tick anyway.
        this.method_18799(this.method_18798().method_1021(this.dashTicks > 0 ? 0.98 : 0.9));
        this.method_29242(false);
    }

    /** Cruise speed for the current phase. */
    private double cruiseSpeed() {
        // Phase 1 cruises at 0.25 and phase 2 at 0.29; any other value, phase 3 included, gets
        // 0.39 before steer's approach scaling.
        return switch (this.getPhase()) {
            case 1 -> 0.25;
            case 2 -> 0.29;
            default -> 0.39;     // the last phase earns real speed
        };
    }

    private void steer() {
        class_1309 target = this.method_5968();
        class_243 want;
        class_2338 h = this.home;
        // tooFar compares only horizontal distance to home with LEASH_RADIUS squared (1600), so
        // height never trips the leash. Once it trips, the target is ignored and the boss drifts
        // back over home.
        boolean tooFar = h != null && horizontalDistSq(this.method_19538(),
                class_243.method_24955(h)) > LEASH_RADIUS * LEASH_RADIUS;

        if (target != null && !tooFar) {
            // Circle above the target; tighter and livelier in the last phase.
            this.orbitAngle += this.getPhase() >= 3 ? 0.023f : 0.014f;
            double r = this.getPhase() >= 3 ? 5.5 : 7.0;
            // The desired spot is r blocks out at orbitAngle and 2.5 blocks above the target, plus
            // a slow bob of ±0.8 driven by field_6012.
            want = target.method_19538().method_1031(
                    Math.cos(this.orbitAngle) * r,
                    2.5 + Math.sin(this.field_6012 * 0.05) * 0.8,
                    Math.sin(this.orbitAngle) * r);
            // Don't orbit a target out past the leash either; clamp this spot in too.
            if (h != null && horizontalDistSq(want, class_243.method_24955(h))
                    > LEASH_RADIUS * LEASH_RADIUS) {
                // Example: with home at the origin and the wanted spot 50 blocks east, the spot
                // moves onto the same bearing 38 blocks (LEASH_RADIUS - 2) from home and keeps its
                // height, so it sits inside the leash.
                class_243 center = class_243.method_24955(h);
                class_243 off = new class_243(want.field_1352 - center.field_1352, 0,
                        want.field_1350 - center.field_1350)
                        .method_1029().method_1021(LEASH_RADIUS - 2.0);
                want = new class_243(center.field_1352 + off.field_1352, want.field_1351,
                        center.field_1350 + off.field_1350);
            }
        } else if (h != null) {
            // No target (or too far from home): drift lazily around home.
            this.orbitAngle += 0.010f;
            // Idle drift: a 4-block circle 2 blocks above home, bobbing ±0.5, turning more slowly
            // than the combat orbit.
            want = class_243.method_24955(h).method_1031(
                    Math.cos(this.orbitAngle) * 4.0,
                    2.0 + Math.sin(this.field_6012 * 0.04) * 0.5,
                    Math.sin(this.orbitAngle) * 4.0);
        } else {
            // With no target and no home the wanted spot is its own position, so delta is zero,
            // the dead zone skips steering and only drag acts.
            want = this.method_19538();
        }

        class_243 delta = want.method_1020(this.method_19538());
        double dist = delta.method_1033();
        // The 0.05 dead zone keeps dist well above zero for the division below, and stops
        // jitter once the spot is reached.
        if (dist > 0.05) {
            // Slow down on the approach, capped at the phase cruise speed.
            double t = Math.min(1.0, dist / 4.0);
            // Example in phase 1 with the spot 2 blocks away: t = 0.5 and speed = 0.125, and
            // scaling delta by 0.125 / 2 gives a desired velocity of length 0.125 toward the spot.
            // From 4 blocks out, speed stays at the full 0.25.
            double speed = this.cruiseSpeed() * t;
            class_243 desired = delta.method_1021(speed / dist);
            // The current velocity moves only part of the way to the desired one each tick (factor
            // 0.20), which smooths turns.
            this.method_18799(this.method_18798().method_35590(desired, 0.20));
        }
        this.faceTarget(target);
    }

    private void faceTarget(@Nullable class_1309 target) {
        // Without a target the facing is left unchanged.
        if (target == null) return;
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        // The yaw from the horizontal offset is written through method_36456 and into both
        // field_6283 and field_6241, so all three stay equal.
        float yaw = (float)(class_3532.method_15349(dz, dx) * (180.0 / Math.PI)) - 90f;
        this.method_36456(yaw);
        this.field_6283 = yaw;
        this.field_6241 = yaw;
    }

    /**
     * Horizontal-only squared distance, used for the leash and the strike circles; comparing
     * squares avoids a square root.
     */
    private static double horizontalDistSq(class_243 a, class_243 b) {
        double dx = a.field_1352 - b.field_1352;
        double dz = a.field_1350 - b.field_1350;
        return dx * dx + dz * dz;
    }

    // ---- AI ticks ------------------------------------------------------------------
    @Override
    protected void method_5958() {
        super.method_5958();
        // Boss bar progress updates before any early return, so it follows health even on ticks
        // where the rest is skipped.
        this.bossBar.method_5408(this.method_6032() / this.method_6063());

        // The rest of the tick runs only in a class_3218 world while method_29504 is false.
        if (!(this.method_37908() instanceof class_3218 serverWorld) || this.method_29504()) return;

        class_1309 target = this.method_5968();
        // At difficulty class_1267.field_5801 the target is dropped every tick, so the boss only
        // drifts around home.
        if (serverWorld.method_8407() == class_1267.field_5801) {
            target = null;
            this.method_5980(null);
        }
        // A target is also dropped when method_5805 fails, when a player fails isAttackable, or
        // when the squared distance from method_5858 exceeds 3456.
        if (target != null && (!target.method_5805()
                || (target instanceof class_1657 p && !this.isAttackable(p))
                || this.method_5858(target) > 3456.0)) {
            this.method_5980(null);
            target = null;
        }

        // Thresholds are checked every tick as well as after a hit, so a health drop by any path
        // still starts the next phase.
        this.checkPhaseThresholds(serverWorld);

        // A running transition skips steering, strikes and every attack; startPhase has already
        // cleared the queued strikes.
        if (this.transitionTicks > 0) {
            this.tickTransition(serverWorld);
            return;
        }

        // Flight steering runs for every airborne behaviour except the dash, which owns
        // the charge vector for its telegraph and the sweep.
        if (this.dashTicks > 0 || this.dashTelegraph > 0) this.tickDash(serverWorld);
        else this.steer();

        // Strikes advance with or without a target, so a telegraphed barrage still lands after the
        // target is lost.
        this.tickStrikes(serverWorld);

        // No target: stand down, and stop any pull in progress.
        if (target == null) {
            // idleTicks counts consecutive ticks without a target and resets as soon as one
            // exists; losing the target also ends a pull at once.
            this.idleTicks++;
            this.stopPull();
            return;
        }
        this.idleTicks = 0;

        int phase = this.getPhase();

        // Orbs — only in phases 1 and 3; phase 2 has no orbs.
        if (phase == 1 || phase == 3) this.tickOrbs(serverWorld, target);
        // Barrages run in every phase, dashes from phase 2 on, spirits only in phase 2, and pull
        // and ring only in phase 3.
        this.tickBarrage(serverWorld, target);
        if (phase >= 2) this.tickDashCooldown(serverWorld, target);
        if (phase == 2) this.tickSpirits(serverWorld, target);
        if (phase == 3) {
            this.tickPull(serverWorld);
            this.tickRing(serverWorld);
        }
    }

    // ---- Damage & phases -----------------------------------------------------------
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Sources of type class_8111.field_42340 are refused before the inherited handling runs;
        // method_5679 lists this type as well.
        if (source.method_49708(class_8111.field_42340)) return false;
        boolean hurt = super.method_5643(source, amount);
        // Only a hit that lands while the boss is still alive on the server starts a transition
        // here; the AI tick catches any other drop below a threshold.
        if (hurt && this.method_5805() && this.method_37908() instanceof class_3218 serverWorld) {
            this.checkPhaseThresholds(serverWorld);
        }
        return hurt;
    }

    private void checkPhaseThresholds(class_3218 world) {
        int phase = this.getPhase();
        float max = this.method_6063();
        // Example at 350 max health: phase 2 starts at 233.33 or less and phase 3 at 116.67 or
        // less. The phase is read once and the branches are else-if, so a single call moves at
        // most one step.
        if (phase == 1 && this.method_6032() <= max * PHASE2_FRACTION) {
            this.startPhase(world, 2);
        } else if (phase == 2 && this.method_6032() <= max * PHASE3_FRACTION) {
            this.startPhase(world, 3);
        }
    }

    /** Resets the attribute bases to their defaults, keeping the current health fraction. */
    private void applyCurrentStats() {
        class_1324 maxHealth = this.method_5996(class_5134.field_23716);
        if (maxHealth != null && maxHealth.method_6201() != MAX_HEALTH) {
            // Example: a saved max of 500 with 250 health gives fraction 0.5, so health becomes
            // 175 under the 350 max. Math.max(1.0, ...) avoids dividing by a zero base, and the
            // result is clamped to [1, 350].
            float fraction = this.method_6032() / (float) Math.max(1.0, maxHealth.method_6201());
            maxHealth.method_6192(MAX_HEALTH);
            this.method_6033(Math.max(1f, Math.min(MAX_HEALTH, fraction * MAX_HEALTH)));
        }
        this.setBase(class_5134.field_23724, ARMOR);
        this.setBase(class_5134.field_23725, 3.0);
        this.setBase(class_5134.field_23721, DASH_DAMAGE);
        this.setBase(class_5134.field_23719, 0.20);
        this.setBase(class_5134.field_23720, 0.20);
    }

    /**
     * Attributes for which method_5996 returns null are skipped.
     */
    private void setBase(class_6880<class_1320> att, double value) {
        class_1324 inst = this.method_5996(att);
        if (inst != null) inst.method_6192(value);
    }

    /**
     * A single hit can never carry it past the next phase threshold — it always walks
     * into the invulnerable transition first.
     */
    @Override
    protected void method_6074(class_1282 source, float amount) {
        super.method_6074(source, amount);
        // Sources tagged class_8103.field_42242 are not floored, so they can carry health past a
        // threshold.
        if (source.method_48789(class_8103.field_42242)) return;
        int phase = this.getPhase();
        float max = this.method_6063();
        // Example at 350 max in phase 1 with 250 health, hit for 50: health would fall to 200, so
        // it is raised to 233.32. That is still under 233.33, so checkPhaseThresholds starts phase
        // 2 and the extra damage is lost. Phase 3 has floor 0, so nothing is clamped.
        float floor = phase == 1 ? max * PHASE2_FRACTION - 0.01f
                : phase == 2 ? max * PHASE3_FRACTION - 0.01f : 0f;
        if (floor > 0 && this.method_6032() < floor) this.method_6033(floor);
    }

    /** Begin transitioning to a phase: storm burst, briefly invulnerable animation. */
    public void startPhase(class_3218 world, int phase) {
        // The synced phase is written first, so applyPhaseVisuals and all later ticks already see
        // the new phase.
        this.field_6011.method_12778(PHASE, class_3532.method_15340(phase, 1, 3));
        this.transitionTicks = TRANSITION_TICKS;
        this.field_6011.method_12778(TRANSITIONING, true);

        // Reset transient abilities so each phase starts into the transition cleanly.
        this.pendingStrikes.clear();
        // Any dash, pull or queued barrage is cancelled and velocity zeroed, so nothing from the
        // old phase carries into the transition.
        this.dashTelegraph = this.dashTicks = 0;
        this.stopPull();
        this.method_18799(class_243.field_1353);

        this.applyPhaseVisuals();

        // Storm detonation around the body.
        world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14792, class_3419.field_15251, 2.0f, phase >= 3 ? 0.6f : 0.9f);
        world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14896.comp_349(), class_3419.field_15251, 3.0f, 0.7f);
        // Six visual bolts at 60-degree steps, 4 blocks out, each placed at the height
        // StormEffects.findGround returns for its column.
        class_243 c = this.method_19538();
        for (int i = 0; i < 6; i++) {
            double a = (float)(Math.PI * 2) * i / 6.0;
            class_243 p = new class_243(
                    c.field_1352 + Math.cos(a) * 4.0, c.field_1351, c.field_1350 + Math.sin(a) * 4.0);
            StormEffects.visualBolt(world, new class_243(
                    p.field_1352, StormEffects.findGround(
                            world, p.field_1352, p.field_1351, p.field_1350), p.field_1350));
        }

        // Set up the first moves of the new phase.
        if (phase == 2) this.spiritCooldown = 0;
        // Phase 3 opens with a ring 20 ticks and a pull 60 ticks after the transition ends, since
        // neither cooldown is decremented during it.
        if (phase == 3) {
            this.ringCooldown = 20;
            this.pullCooldown = 60;
        }
    }

    private void tickTransition(class_3218 serverWorld) {
        // Velocity halves on every transition tick, so it almost stops; when the countdown reaches
        // 0 the synced flag is cleared.
        this.method_18799(this.method_18798().method_1021(0.5));
        this.faceTarget(this.method_5968());
        Fx.particles(serverWorld, class_2398.field_29644, this.method_23317(), this.method_23323(0.5),
                this.method_23321(), 10, 1.0, 1.6, 1.0, 0.25);
        if (--this.transitionTicks <= 0) {
            this.transitionTicks = 0;
            this.field_6011.method_12778(TRANSITIONING, false);
        }
    }

    private void applyPhaseVisuals() {
        int phase = this.getPhase();
        // Phase 1 uses field_5780, the colour the bar was created with.
        this.bossBar.method_5416(phase == 1 ? class_1259.class_1260.field_5780
                : phase == 2 ? class_1259.class_1260.field_5783 : class_1259.class_1260.field_5784);
        this.updateBossBarName();
    }

    private void updateBossBarName() {
        int phase = this.getPhase();
        // Phase 1 shows the plain name; later phases show a phase-specific title around it.
        this.bossBar.method_5413(phase <= 1 ? this.method_5476()
                : class_2561.method_43469(
                        "boss.syrotia.storm_lord.phase" + phase, this.method_5476()));
    }

    // ---- Immunity ------------------------------------------------------------------
    @Override
    public boolean method_5679(class_1282 source) {
        // A source tagged class_8103.field_42242 skips the transition check and the type list
        // below and goes straight to the inherited check.
        if (source.method_48789(class_8103.field_42242)) return super.method_5679(source);
        // Untouchable mid-transition.
        if (this.transitionTicks > 0) return true;
        // Besides ModDamageTypes.STORM_WRATH, which its own strikes, pulls and rings use, this
        // covers the IS_LIGHTNING tag and four vanilla damage types.
        if (source.method_49708(class_8111.field_42336)
            || source.method_48789(ModDamageTypes.IS_LIGHTNING)
            || source.method_49708(ModDamageTypes.STORM_WRATH)
            || source.method_49708(class_8111.field_42340)
            || source.method_49708(class_8111.field_42345)
            || source.method_49708(class_8111.field_42342)) {
            // Lightning-based attacks are blocked
            return true;
        }
        // Its own spirits can't hurt it.
        if (source.method_5529() instanceof StormSpiritEntity spirit
                && this.method_5667().equals(spirit.getSummoner())) return true;
        return super.method_5679(source);
    }

    public boolean isAttackable(class_1309 e) {
        // Anything for which method_5805 is false or method_7325 is true fails. Players then pass
        // unless the field_7477 flag of their method_31549 is set, and any other entity passes
        // only as a class_1321 whose method_6181 returns true. All area attacks and the
        // player-targeting goal use this filter.
        if (!e.method_5805() || e.method_7325()) return false;
        if (e instanceof class_1657 p) return !p.method_31549().field_7477;
        return e instanceof class_1321 t && t.method_6181();
    }

    // ---- Ground lightning barrage --------------------------------------------------
    private void tickBarrage(class_3218 world, class_1309 target) {
        // The cooldown is decremented before the pending check. While strikes are still queued it
        // keeps counting below zero, so the next barrage launches as soon as the queue empties.
        if (--this.barrageCooldown > 0 || !this.pendingStrikes.isEmpty()) return;
        int phase = this.getPhase();
        this.barrageCooldown = phase == 1 ? BARRAGE_INTERVAL
                : phase == 2 ? BARRAGE_INTERVAL_P2 : BARRAGE_INTERVAL_P3;
        // Phase 3 drops five strikes per barrage, earlier phases three.
        int count = phase >= 3 ? 5 : 3;

        class_243 base = target.method_19538();
        for (int i = 0; i < count; i++) {
            // The first strike lands on the target's own position; the others are scattered up to
            // 4 blocks on x and z, since each offset is (random - 0.5) * 8.
            class_243 p = i == 0 ? base
                    : base.method_1031((this.field_5974.method_43058() - 0.5) * 8.0, 0.0,
                            (this.field_5974.method_43058() - 0.5) * 8.0);
            // Ground is searched from 2 blocks above each point, and both the telegraph markers
            // and the impact use that height.
            double y = StormEffects.findGround(world, p.field_1352, p.field_1351 + 2.0, p.field_1350);
            this.pendingStrikes.add(new class_243(p.field_1352, y, p.field_1350));
        }
        this.strikeWarning = STRIKE_WARNING;
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                class_3417.field_14908, class_3419.field_15251, 1.5f, 0.6f);
    }

    private void tickStrikes(class_3218 world) {
        if (this.pendingStrikes.isEmpty()) return;
        // tickStrikes runs before tickBarrage within a tick, so with STRIKE_WARNING at 28 the
        // strikes land on the 28th tick after queuing; every earlier tick only draws markers.
        if (--this.strikeWarning > 0) {
            // Telegraph: particles mark each spot about to be struck.
            for (class_243 p : this.pendingStrikes) {
                Fx.particles(world, class_2398.field_29644, p.field_1352, p.field_1351 + 0.2, p.field_1350,
                        5, 0.9, 0.05, 0.9, 0.02);
                Fx.particles(world, class_2398.field_11249, p.field_1352, p.field_1351 + 0.2, p.field_1350,
                        2, 0.7, 0.05, 0.7, 0.0);
            }
            return;
        }
        // All spots fire in the same tick and each calls strike on its own, so an entity within
        // reach of two overlapping spots is struck by both.
        for (class_243 p : this.pendingStrikes) this.strike(world, p, STRIKE_RADIUS, STRIKE_DAMAGE);
        this.pendingStrikes.clear();
    }

    /** A ground impact: visual bolt and radius damage. Returns the number of entities hurt. */
    public int strike(class_3218 world, class_243 pos, double radius, float damage) {
        StormEffects.visualBolt(world, pos);
        int hits = 0;
        // The box reaches 5 blocks up and down. The loop then keeps only entities inside the
        // horizontal circle, so height within ±5 is ignored.
        class_238 box = new class_238(pos, pos).method_1009(radius, 5.0, radius);
        // Every strike uses ModDamageTypes.STORM_WRATH with the boss as source entity, and
        // method_5679 ignores that type, so a strike cannot hurt the boss itself.
        class_1282 source = ModDamageTypes.source(world, ModDamageTypes.STORM_WRATH, this);
        for (class_1309 e : world.method_8390(class_1309.class,
                box, this::isAttackable)) {
            if (horizontalDistSq(e.method_19538(), pos) <= radius * radius) {
                // hits counts only method_5643 calls that returned true, and that count is the
                // return value.
                if (e.method_5643(source, damage)) hits++;
            }
        }
        return hits;
    }

    // ---- Charged orbs --------------------------------------------------------------
    private void tickOrbs(class_3218 world, class_1309 target) {
        if (--this.orbCooldown > 0) return;
        int phase = this.getPhase();
        // The cooldown resets before the method_6057 check, so a shot that check rejects still
        // waits a full interval.
        this.orbCooldown = phase >= 3 ? ORB_INTERVAL_P3 : ORB_INTERVAL;
        if (!this.method_6057(target)) return;

        // Counts live orbs within TARGET_RANGE of its bounding box whose method_24921 is this
        // boss.
        int alive = world.method_8390(StormOrbEntity.class,
                this.method_5829().method_1014(TARGET_RANGE), o -> o.method_24921() == this).size();
        // Example: in phase 3 with 3 orbs alive it fires min(2, 1) = 1. With 4 or more alive the
        // count is 0 or negative and the loop does nothing.
        int count = Math.min(phase >= 3 ? 2 : 1, MAX_ORBS - alive);
        for (int i = 0; i < count; i++) this.shootOrb(world, target, i);
    }

    /** Fire one drifting orb; {@code stagger} widens a small volley. */
    public StormOrbEntity shootOrb(class_3218 world, class_1309 target, int stagger) {
        StormOrbEntity orb = new StormOrbEntity(world, this, target);
        // The aim runs from 70% of its height to the target's method_33571 point.
        class_243 dir = target.method_33571()
                .method_1020(this.method_19538().method_1031(0.0, this.method_17682() * 0.7, 0.0))
                .method_1029();
        // Perpendicular offset so a volley fans out instead of flying in one line.
        class_243 side = new class_243(-dir.field_1350, 0, dir.field_1352)
                .method_1021(stagger == 0 ? 0 : (stagger % 2 == 0 ? 1 : -1) * 0.25);
        // Stagger 0 flies straight, 1 is pushed 0.25 to one side and 2 by 0.25 to the other. The
        // final velocity is 0.25 along the aim plus that offset plus 0.10 upward.
        double speed = 0.25;
        orb.method_18799(dir.method_1021(speed).method_1019(side).method_1031(0.0, 0.10, 0.0));
        world.method_8649(orb);
        world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14970, class_3419.field_15251, 1.2f, 0.7f);
        return orb;
    }

    // ---- Storm Spirit swarms (phase 2) --------------------------------------------
    private void tickSpirits(class_3218 world, class_1309 target) {
        // SPIRIT_INTERVAL restarts whether or not any spirit actually spawns.
        if (--this.spiritCooldown > 0) return;
        this.spiritCooldown = SPIRIT_INTERVAL;
        this.summonSpirits(world, target);
    }

    public int countMinions(class_3218 world) {
        // Only living spirits within 64 blocks whose summoner matches this boss's UUID count
        // toward MAX_MINIONS.
        return world.method_8390(StormSpiritEntity.class,
                this.method_5829().method_1014(64.0),
                s -> s.method_5805() && this.method_5667().equals(s.getSummoner())).size();
    }

    /** Summon up to {@link #SPIRITS_PER_WAVE} spirits, capped to {@link #MAX_MINIONS}. */
    public int summonSpirits(class_3218 world, @Nullable class_1309 target) {
        // If more than MAX_MINIONS are already nearby the result is negative and the loop is
        // skipped.
        int toSpawn = Math.min(SPIRITS_PER_WAVE, MAX_MINIONS - this.countMinions(world));
        int spawned = 0;
        for (int i = 0; i < toSpawn; i++) {
            StormSpiritEntity spirit =
                    ModEntities.STORM_SPIRIT.method_5883(world);
            // A null from method_5883 ends the wave early.
            if (spirit == null) break;
            // Spirits sit at even angles 3 blocks out and 1 block above its feet, each angle
            // shifted by its own random offset.
            double angle = (float)(Math.PI * 2) * i / Math.max(1, toSpawn) + this.field_5974.method_43058();
            double x = this.method_23317() + Math.cos(angle) * 3.0;
            double z = this.method_23321() + Math.sin(angle) * 3.0;
            double y = this.method_23318() + 1.0;
            spirit.method_5808(x, y, z, this.field_5974.method_43057() * 360f, 0f);
            // If the spot is obstructed, fall back to the Lord's own position.
            if (!world.method_17892(spirit)) {
                spirit.method_5808(this.method_23317(), this.method_23323(0.5), this.method_23321(),
                        0f, 0f);
            }
            spirit.method_5943(world, world.method_8404(spirit.method_24515()),
                    class_3730.field_16471, null);
            // The summoner UUID is set before spawning, so countMinions, the self-damage check in
            // method_5679 and the death cleanup all recognise the spirit.
            spirit.setSummoner(this.method_5667());
            spirit.method_5971();
            if (target != null) spirit.method_5980(target);
            // Only spirits that method_8649 accepts are counted and get the arc and particles, and
            // the summon sound plays only if at least one was accepted.
            if (world.method_8649(spirit)) {
                spawned++;
                StormEffects.arc(world,
                        this.method_19538().method_1031(0.0, this.method_17682() * 0.6, 0.0),
                        spirit.method_19538(), ARC_COLOR);
                Fx.particles(world, class_2398.field_29644, x, y, z, 15, 0.3, 0.3, 0.3, 0.2);
            }
        }
        if (spawned > 0) {
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_15193, class_3419.field_15251, 1.5f, 0.8f);
        }
        return spawned;
    }

    // ---- Dashing sweeps (phase 2+) -------------------------------------------------
    private void tickDashCooldown(class_3218 world, class_1309 target) {
        // No new dash is armed during a wind-up or sweep, and the cooldown stays frozen meanwhile.
        if (this.dashTicks > 0 || this.dashTelegraph > 0) return;
        if (--this.dashCooldown > 0) return;
        this.dashCooldown = this.getPhase() >= 3 ? DASH_INTERVAL_P3 : DASH_INTERVAL;
        // Arming only sets the telegraph; from the next AI tick on, tickDash takes over movement.
        this.dashTelegraph = DASH_TELEGRAPH;
        world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14733, class_3419.field_15251, 1.5f, 1.4f);
    }

    private void tickDash(class_3218 world) {
        class_1309 target = this.method_5968();
        if (this.dashTelegraph > 0) {
            // During the wind-up velocity drops to 60% each tick and the boss keeps facing the
            // target.
            this.method_18799(this.method_18798().method_1021(0.6));
            this.faceTarget(target);
            // Charge-up: it gathers the storm to itself before it strikes.
            Fx.particles(world, class_2398.field_29644, this.method_23317(), this.method_23323(0.5),
                    this.method_23321(), 8, 0.7, 1.2, 0.7, 0.1);
            // Direction is locked once, when the wind-up ends: from 40% of its height to the
            // target's middle. A near-zero offset gives a zero direction, and with no target the
            // dash is dropped with its cooldown already spent.
            if (--this.dashTelegraph == 0) {
                if (target == null) return;
                class_243 to = target.method_19538().method_1031(0.0, target.method_17682() * 0.5, 0.0)
                        .method_1020(this.method_19538().method_1031(0.0, this.method_17682() * 0.4, 0.0));
                this.dashDir = to.method_1027() < 1.0E-4 ? class_243.field_1353 : to.method_1029();
                this.dashTicks = DASH_TICKS;
                this.dashHit.clear();
                world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_49049.comp_349(), class_3419.field_15251, 1.5f, 0.6f);
            }
            return;
        }

        this.dashTicks--;
        // Velocity is overwritten on every sweep tick, so steering and drag do not bend the path.
        this.method_18799(this.dashDir.method_1021(DASH_SPEED));

        // Dash trail.
        Fx.particles(world, class_2398.field_11204, this.method_23317(), this.method_23323(0.5),
                this.method_23321(), 3, 0.4, 0.8, 0.4, 0.02);
        class_1282 source = this.method_48923().method_48812(this);
        for (class_1309 e : world.method_8390(class_1309.class,
                this.method_5829().method_1014(0.6), this::isAttackable)) {
            // dashHit.add returns false for an entity already struck in this dash, so each takes
            // DASH_DAMAGE at most once per sweep. The method_6005 call with the negated direction
            // runs only when the hit landed.
            if (this.dashHit.add(e.method_5667()) && e.method_5643(source, DASH_DAMAGE)) {
                e.method_6005(1.2, -this.dashDir.field_1352, -this.dashDir.field_1350);
                e.field_6037 = true;
            }
        }

        // On the last sweep tick velocity is cut to 30%, and steer resumes on the next tick.
        if (this.dashTicks <= 0) {
            this.method_18799(this.method_18798().method_1021(0.3));
        }
    }

    // ---- Vacuum pull (phase 3) -----------------------------------------------------
    private void tickPull(class_3218 world) {
        // The cooldown is not decremented while a pull runs, so one cycle takes PULL_TICKS plus
        // PULL_INTERVAL, 390 ticks.
        if (this.pullTicks > 0) {
            this.pullTicks--;
            class_243 core = this.method_19538().method_1031(0.0, this.method_17682() * 0.5, 0.0);
            class_1282 source = ModDamageTypes.source(world, ModDamageTypes.STORM_WRATH, this);
            for (class_1309 e : world.method_8390(class_1309.class,
                    this.method_5829().method_1014(PULL_RADIUS),
                    this::isAttackable)) {
                // to points from the middle of each entity to the middle of the boss.
                class_243 to = core.method_1020(
                        e.method_19538().method_1031(0.0, e.method_17682() * 0.5, 0.0));
                double d = to.method_1033();
                // The lower bound keeps d away from zero for the division below.
                if (d > PULL_RADIUS || d < 1.0E-3) continue;
                // Knockback resistance weakens the pull by up to half.
                double resistance = class_3532.method_15350(
                        e.method_45325(class_5134.field_23718), 0.0, 1.0);
                // Dividing by d gives the added velocity a fixed length at any distance within
                // PULL_RADIUS: 0.070 with no resistance, 0.035 at resistance 1.
                class_243 pull = to.method_1021(PULL_STRENGTH * (1.0 - resistance * 0.5) / d);
                class_243 v = e.method_18798().method_1019(pull);
                // The combined speed is capped at 0.9, so the pull added to existing motion stays
                // bounded.
                if (v.method_1033() > 0.9) v = v.method_1029().method_1021(0.9);
                e.method_18799(v);
                e.field_6037 = true;
                e.field_6017 = 0.0F; // the pull is not a fall
                // The core crushes.
                if (d <= PULL_CORE_RADIUS && this.pullTicks % 10 == 0) {
                    e.method_5643(source, PULL_CORE_DAMAGE);
                }
            }
            // When the countdown reaches 0 the synced flag is cleared, so the client swirl stops.
            if (this.pullTicks == 0) this.stopPull();
            return;
        }
        if (--this.pullCooldown <= 0) {
            this.pullCooldown = PULL_INTERVAL;
            this.pullTicks = PULL_TICKS;
            this.field_6011.method_12778(PULLING, true);
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14669, class_3419.field_15251, 1.0f, 1.6f);
        }
    }

    private void stopPull() {
        this.pullTicks = 0;
        // The flag is written only while it is set. stopPull is called on every tick without a
        // target, on phase start and on death.
        if (this.field_6011.method_12789(PULLING)) this.field_6011.method_12778(PULLING, false);
    }

    // ---- Ring of lightning (phase 3) -----------------------------------------------
    private void tickRing(class_3218 world) {
        if (--this.ringCooldown > 0) return;
        this.ringCooldown = RING_INTERVAL;
        this.lightningRing(world);
    }

    public int lightningRing(class_3218 world) {
        // hit is per ring, so an entity inside the boxes of several bolts takes the 5 damage only
        // once per ring.
        Set<UUID> hit = new HashSet<>();
        int hits = 0;
        class_1282 source = ModDamageTypes.source(world, ModDamageTypes.STORM_WRATH, this);
        for (int i = 0; i < RING_BOLTS; i++) {
            // Bolts are 30 degrees apart for 12, and the whole ring rotates with field_6012 * 0.1.
            double a = (float)(Math.PI * 2) * i / RING_BOLTS + this.field_6012 * 0.1;
            double x = this.method_23317() + Math.cos(a) * RING_RADIUS;
            double z = this.method_23321() + Math.sin(a) * RING_RADIUS;
            // Ground is searched from one block above its feet in each column.
            double y = StormEffects.findGround(world, x, this.method_23318() + 1.0, z);
            class_243 p = new class_243(x, y, z);
            StormEffects.visualBolt(world, p);
            // Unlike strike, there is no horizontal circle test: the whole 4-by-10-by-4 box around
            // each bolt counts.
            for (class_1309 e : world.method_8390(class_1309.class,
                    new class_238(p, p).method_1009(2.0, 5.0, 2.0), this::isAttackable)) {
                if (!hit.add(e.method_5667())) continue;
                if (e.method_5643(source, 5.0f)) hits++;
            }
        }
        return hits;
    }

    // ---- Lifecycle / net / NBT -----------------------------------------------------
    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // stopPull runs on both sides; the cleanup below runs only on the server.
        this.stopPull();
        if (!(this.method_37908() instanceof class_3218 world)) return;

        // The minions it raised fade with it.
        for (StormSpiritEntity s : world.method_8390(
                StormSpiritEntity.class,
                this.method_5829().method_1014(64.0),
                s -> this.method_5667().equals(s.getSummoner()))) {
            s.dissipate(world);
        }
        // Its own orbs within 64 blocks are removed through method_31472.
        for (StormOrbEntity o : world.method_8390(StormOrbEntity.class,
                this.method_5829().method_1014(64.0), o -> o.method_24921() == this)) {
            o.method_31472();
        }
        class_243 c = this.method_19538();
        // Eight visual bolts at 45-degree steps, 3 blocks out, grounded the same way as the
        // transition burst.
        for (int i = 0; i < 8; i++) {
            double a = (float)(Math.PI * 2) * i / 8.0;
            class_243 p = new class_243(
                    c.field_1352 + Math.cos(a) * 3.0, c.field_1351, c.field_1350 + Math.sin(a) * 3.0);
            StormEffects.visualBolt(world, new class_243(
                    p.field_1352, StormEffects.findGround(
                            world, p.field_1352, p.field_1351, p.field_1350), p.field_1350));
        }

        SyroTia.LOGGER.debug("Storm Lord defeated at {}", this.method_24515());
    }

    @Override
    protected void method_6108() {
        if (this.method_37908() instanceof class_3218 world) {
            // Extra sparks are spawned each time method_6108 runs on the server, before the
            // inherited handling.
            Fx.particles(world, class_2398.field_29644, this.method_23317(), this.method_23323(0.5),
                    this.method_23321(), 6, 0.8, 1.5, 0.8, 0.3);
        }
        super.method_6108();
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // A player passed to method_5837 is handed to the boss bar's method_14088; method_5742
        // below mirrors this with method_14089.
        this.bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossBar.method_14089(player);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        // The boss bar's method_14094 is called on every removal, whatever the reason.
        this.bossBar.method_14094();
    }

    @Override
    public void method_5665(@Nullable class_2561 name) {
        super.method_5665(name);
        // A rename refreshes the bar title, so later phases keep their title around the new name.
        this.updateBossBarName();
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // Only the phase, the transition countdown, home, and the spirit and pull cooldowns are
        // saved; the other cooldowns and the orbit angle start from their initial values after a
        // load.
        tag.method_10569("Phase", this.getPhase());
        tag.method_10569("TransitionTicks", this.transitionTicks);
        if (this.home != null) tag.method_10566("Home", class_2512.method_10692(this.home));
        tag.method_10569("SpiritCooldown", this.spiritCooldown);
        tag.method_10569("PullCooldown", this.pullCooldown);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Stats are reset before the phase is read, so a saved max-health base other than 350 is
        // rescaled with the health fraction kept.
        this.applyCurrentStats();
        // A missing Phase means phase 1, and out-of-range values are clamped to 1..3.
        this.field_6011.method_12778(PHASE, class_3532.method_15340(
                tag.method_10545("Phase") ? tag.method_10550("Phase") : 1, 1, 3));
        // A saved countdown resumes the transition, and the synced flag is set to match so clients
        // see it.
        this.transitionTicks = Math.max(0, tag.method_10550("TransitionTicks"));
        this.field_6011.method_12778(TRANSITIONING, this.transitionTicks > 0);
        this.home = class_2512.method_10691(tag, "Home").orElse(null);
        this.spiritCooldown = tag.method_10550("SpiritCooldown");
        // PullCooldown falls back to 80, the field's initial value, when absent.
        this.pullCooldown = tag.method_10545("PullCooldown") ? tag.method_10550("PullCooldown") : 80;
        // Bar colour, title and progress are rebuilt from the loaded phase and health, since the
        // bar itself is not saved.
        this.applyPhaseVisuals();
        this.bossBar.method_5408(this.method_6032() / this.method_6063());
    }
}
