package dev.syrotia.ability;

/**
 * Every balance number in one place.
 */
public final class UltStats {
    /** Durability cost of an ult. */
    public static final int DURABILITY_COST = 10;

    // --- Gravitational Collapse ---
    public static final int COLLAPSE_PULL_TICKS = 10;
    public static final int COLLAPSE_LIFT_TICKS = 4;
    /**
     * The slam and the burst fall after the 10 pull ticks, at ticks 15 and 18.
     */
    public static final int COLLAPSE_SLAM_TICK = 15;

    public static final int COLLAPSE_BURST_TICK = 18;
    public static final float COLLAPSE_DAMAGE_PER_BLOCK_FALLEN = 1.5f;
    /**
     * At 1.5 per block fallen, this cap is reached after about 13.3 blocks.
     */
    public static final float COLLAPSE_MAX_FALL_BONUS = 20.0f;

    public static double collapsePullRadius(int level) {
        // Level 2 gives 11.0.
        return 8.0 + 1.5 * level;
    }

    public static double collapseBurstRadius(int level) {
        return 6.0 + 1.0 * level;
    }

    public static float collapseDamage(int level) {
        // Level 0 gives 9 and level 5 gives 24.
        return 9.0f + 3.0f * level;
    }

    public static float collapseSlamDamage(int level) {
        return 4.0f + 1.0f * level;
    }

    // --- Thunder Strike ----------------------------------
    public static final double STRIKE_LAUNCH_VELOCITY = 1.35;

    public static final int STRIKE_MAX_AIR_TICKS = 100;

    public static final int STRIKE_TAKEOFF_GRACE_TICKS = 20;

    /**
     * Every 2 ticks is 10 per second at 20 ticks per second.
     */
    public static final int STRIKE_BOLT_INTERVAL_TICKS = 2;
    public static final double STRIKE_BOLT_HIT_RADIUS = 2.5;
    public static final int STRIKE_SLOWNESS_TICKS = 60;
    public static final int STRIKE_SLOWNESS_AMPLIFIER = 1; // slowness II

    /** Outer radius of the third wave; each wave covers the next third of it. */
    public static double strikeRadius(int level) {
        // Level 0 gives 9.0, so the waves cover 0-3, 3-6 and 6-9.
        return 9.0 + 1.5 * level;
    }

    /** Damage of the one wave that hits a target. */
    public static float strikeDamage(int level) {
        return 12.0f + 3.0f * level;
    }

    /** Visual bolts around a wave's ring: the wider rings get more. */
    public static int strikeRingBolts(int level, int wave) {
        // Level 0 gives 4, 6 and 8 bolts for waves 0, 1 and 2.
        return 4 + 2 * wave + level;
    }

    // --- Black Hole ---
    public static final double HOLE_DISTANCE = 6.0;
    /**
     * 80 ticks is 4 seconds, which spans eight 10-tick damage intervals.
     */
    public static final int HOLE_DURATION_TICKS = 80;
    public static final int HOLE_DAMAGE_INTERVAL_TICKS = 10;

    public static double holePullRadius(int level) {
        return 13.0 + 1.5 * level;
    }

    public static double holeCoreRadius(int level) {
        return 3.5 + 0.5 * level;
    }

    public static float holeTickDamage(int level) {
        return 3.0f + 0.75f * level;
    }

    public static double holeBurstRadius(int level) {
        return 7.0 + 1.5 * level;
    }

    public static float holeBurstDamage(int level) {
        return 12.0f + 3.0f * level;
    }

    // --- Earthquake ---
    public static final int QUAKE_STEP_TICKS = 2;
    public static final int QUAKE_WEAKNESS_TICKS = 100;
    public static final int QUAKE_STUN_TICKS = 40;
    public static final double QUAKE_SPREAD_DEGREES = 15.0;

    public static int quakeLength(int level) {
        // Level 3 gives 20.
        return 14 + 2 * level;
    }

    public static double quakeWidth(int level) {
        return 1.75 + 0.25 * level;
    }

    public static float quakeDamage(int level) {
        return 10.0f + 3.0f * level;
    }

    private UltStats() {}
}
