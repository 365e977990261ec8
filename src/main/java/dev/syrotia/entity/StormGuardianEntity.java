/*
 * Runs a boss mob whose server-side work happens each time method_5958 is called. That work sets
 * the boss bar's progress to the health ratio, rechecks which players see the bar every tenth
 * tick, switches into rage once at half health, and advances the bolt cycle. The bolt cycle uses
 * boltCooldown, pendingBolt and boltWarning: once the cooldown is spent and a visible attackable
 * player is within 20 blocks, that spot is stored and marked with particles, and strike then
 * damages attackable players in a circle there. Rage and the remaining cooldown go into nbt, and
 * the bar is rebuilt from them on load.
 */
package dev.syrotia.entity;

import dev.syrotia.Fx;
import dev.syrotia.SyroTia;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;

import net.minecraft.class_1259;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1315;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_8103;

import org.jetbrains.annotations.Nullable;

/**
 * Boss mob with a boss bar shown to nearby players. It throws a telegraphed lightning bolt at its target and,
 * at half health, enters a rage phase: faster movement, a shorter bolt interval and two summoned Storm Spirits.
 */
public class StormGuardianEntity extends class_1588 {

    public static final float MAX_HEALTH = 120.0f;
    public static final double ATTACK_DAMAGE = 1.0;
    public static final double MOVEMENT_SPEED = 0.24;

    /**
     * All timings count calls of tickBolt. The cooldown is set when a bolt is queued but frozen
     * while it is pending, so throws are BOLT_WARNING plus the interval apart: 25 + 140 = 165
     * normally, 25 + 110 = 135 in rage.
     */
    public static final int BOLT_INTERVAL = 140;
    public static final int BOLT_INTERVAL_RAGE = 110;
    public static final int BOLT_WARNING = 25;
    public static final float BOLT_DAMAGE = 5.0f;
    /**
     * Horizontal radius only; strike checks it against x and z, while the vertical reach comes
     * from the fixed 3.0 of the search box.
     */
    public static final double BOLT_RADIUS = 2.0;

    public static final int MELEE_COOLDOWN = 25;
    /**
     * Compared against squared distance, so the real threshold is 24 * 24 = 576.
     */
    public static final double BAR_RANGE = 24.0;

    /**
     * A fixed id lets enterRage see whether the speed bonus is already present, so a second call
     * cannot stack it.
     */
    private static final class_2960 RAGE_SPEED_ID = SyroTia.id("guardian_rage");

    /**
     * Titled with the entity's display name; method_5665 and method_5749 refresh the title when
     * that name can change.
     */
    private final class_3213 bossBar = (class_3213) new class_3213(method_5476(),
            class_1259.class_1260.field_5782, class_1259.class_1261.field_5796).method_5406(false);

    /**
     * The first bolt cannot come sooner than 60 calls of tickBolt after creation, unless loading
     * replaces this value.
     */
    private int boltCooldown = 60;
    private int boltWarning;
    @Nullable
    private class_243 pendingBolt;
    /**
     * Set to true only by enterRage; method_5749 is the only place that can set it back.
     */
    private boolean rage;

    public StormGuardianEntity(class_1299<? extends StormGuardianEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 40;
        method_5971();
    }

    public static class_5132.class_5133 createStormGuardianAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23724, 6.0)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE)
                .method_26868(class_5134.field_23719, MOVEMENT_SPEED)
                .method_26868(class_5134.field_23718, 0.5)
                .method_26868(class_5134.field_23717, 24.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, true) {
            @Override
            protected int method_28349() {
                // Replaces the goal's own interval with MELEE_COOLDOWN (25), passed through
                // method_38847.
                return method_38847(MELEE_COOLDOWN);
            }
        });
        this.field_6201.method_6277(6, new class_1379(this, 0.7));
        this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 10.0f));
        this.field_6201.method_6277(8, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        // The predicate reuses isAttackable, so creative and spectator players are never picked as
        // targets.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true,
                e -> e instanceof class_1657 p && isAttackable(p)));
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason,
                                @Nullable class_1315 entityData) {
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        // The 0.0f chance on the next line is set for the same slot as this item. The empty
        // method_5964 below adds no gear, so this item is the only equipment set here.
        method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
        method_5946(class_1304.field_6173, 0.0f);
        method_5971();
        return data;
    }

    @Override
    protected void method_5964(class_5819 random, class_1266 localDifficulty) {
        // No gear.
    }

    /** A player the Guardian is willing to strike: alive, not a spectator and not in creative mode. */
    private static boolean isAttackable(class_1657 p) {
        return p.method_5805() && !p.method_7325() && !p.method_31549().field_7477;
    }

    public boolean isRage() {
        return rage;
    }

    public class_3213 getBossBar() {
        return bossBar;
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Everything after this needs a server world. On any other world, only the parent's work
        // runs.
        if (!(method_37908() instanceof class_3218 world)) {
            return;
        }

        // Health over max health, e.g. 60 of 120 gives 0.5.
        bossBar.method_5408(method_6032() / method_6063());
        // Viewers are only rechecked every 10th tick, so a player who steps into range can wait up
        // to 9 ticks to see the bar.
        if (field_6012 % 10 == 0) {
            updateBossBarPlayers(world);
        }

        // The !rage guard makes this fire once. With 120 max health it triggers at 60 or less, and
        // healing above 60 does not undo it.
        if (!rage && method_6032() <= method_6063() * 0.5f) {
            enterRage(world);
        }
        tickBolt(world);
    }

    private void updateBossBarPlayers(class_3218 world) {
        // Only players of this world are visited. The bar is changed only when a player's in-range
        // state differs from its current membership.
        for (class_3222 player : world.method_18456()) {
            boolean near = player.method_5858(this) < BAR_RANGE * BAR_RANGE;
            if (near && !bossBar.method_14092().contains(player)) {
                bossBar.method_14088(player);
            } else if (!near && bossBar.method_14092().contains(player)) {
                bossBar.method_14089(player);
            }
        }
    }

    /** Half health: recolors the bar, adds a speed bonus and summons two Storm Spirits. */
    public void enterRage(class_3218 world) {
        rage = true;
        bossBar.method_5416(class_1259.class_1260.field_5784);

        // The id check stops a repeated call from adding a second bonus. If speed is null, the
        // bonus is skipped but the sound, particles and summons still happen.
        class_1324 speed = method_5996(class_5134.field_23719);
        if (speed != null && !speed.method_6196(RAGE_SPEED_ID)) {
            speed.method_26837(new class_1322(RAGE_SPEED_ID, 0.15, class_1322.class_1323.field_6330));
        }

        world.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_15193, class_3419.field_15251, 1.5f, 0.8f);
        Fx.particles(world, class_2398.field_29644, method_23317(), method_23323(0.5), method_23321(),
                40, 0.6, 1.0, 0.6, 0.3);

        // Places two spirits on a 1.5-block circle at random angles, 1.5 above the Guardian's
        // feet. A null result from method_5883 skips that spirit, so fewer than two can appear.
        for (int i = 0; i < 2; i++) {
            StormSpiritEntity spirit = ModEntities.STORM_SPIRIT.method_5883(world);
            if (spirit != null) {
                double a = field_5974.method_43058() * Math.PI * 2.0;
                spirit.method_5808(method_23317() + Math.cos(a) * 1.5, method_23318() + 1.5,
                        method_23321() + Math.sin(a) * 1.5, 0.0f, 0.0f);
                // This reason is not field_16459, so StormSpiritEntity.method_5943 leaves
                // naturalSpawn false and these spirits never dissipate.
                spirit.method_5943(world, world.method_8404(method_24515()), class_3730.field_16471, null);
                world.method_8649(spirit);
            }
        }
    }

    /** Throws — and resolves — the telegraphed bolt. */
    private void tickBolt(class_3218 world) {
        // While a bolt is pending, this branch returns early, so the cooldown below does not count
        // down.
        if (pendingBolt != null) {
            class_243 pos = pendingBolt;
            // Pre-decrement with BOLT_WARNING 25: particles show on 24 calls and the strike lands
            // on the 25th.
            if (--boltWarning <= 0) {
                // Cleared before striking, so the next call goes back to counting down the
                // cooldown.
                pendingBolt = null;
                strike(world, pos);
            } else {
                Fx.particles(world, class_2398.field_29644, pos.field_1352, pos.field_1351 + 0.2, pos.field_1350,
                        6, 1.0, 0.1, 1.0, 0.05);
            }
            return;
        }

        if (boltCooldown > 0) {
            boltCooldown--;
            return;
        }

        // Needs an attackable player target within 20 blocks (squared, 400) that method_6057
        // accepts. Until then the cooldown stays at 0, so a bolt is queued on the first call that
        // all checks pass.
        if (method_5968() instanceof class_1657 player && isAttackable(player)
                && method_5858(player) < 20.0 * 20.0 && method_6057(player)) {
            pendingBolt = player.method_19538();
            boltWarning = BOLT_WARNING;
            // The interval is chosen at queue time, so entering rage does not shorten a wait
            // already running.
            boltCooldown = rage ? BOLT_INTERVAL_RAGE : BOLT_INTERVAL;
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14908, class_3419.field_15251, 1.2f, 1.2f);
        }
    }

    /** Detonates the bolt at {@code pos}. Returns how many players it struck. */
    public int strike(class_3218 world, class_243 pos) {
        StormEffects.visualBolt(world, pos);
        int hits = 0;
        // The box spans BOLT_RADIUS sideways and 3 up and down, and the loop trims its corners
        // into a circle. For example, a player at dx 1.5, dz 1.5 is inside the box, but 1.5² +
        // 1.5² = 4.5 is more than 4, so that player is skipped.
        class_238 box = new class_238(pos, pos).method_1009(BOLT_RADIUS, 3.0, BOLT_RADIUS);
        for (class_1657 player : world.method_8390(class_1657.class, box, StormGuardianEntity::isAttackable)) {
            double dx = player.method_23317() - pos.field_1352;
            double dz = player.method_23321() - pos.field_1350;
            if (dx * dx + dz * dz > BOLT_RADIUS * BOLT_RADIUS) {
                continue;
            }
            // Only counts hits for which the damage call returns true.
            if (player.method_5643(ModDamageTypes.source(world, ModDamageTypes.STORM_GUARDIAN, this), BOLT_DAMAGE)) {
                hits++;
            }
        }
        return hits;
    }

    @Override
    public boolean method_5679(class_1282 source) {
        // Returns true for sources with either of two tags or of the STORM_GUARDIAN type, which
        // strike uses. Any other source is decided by the parent.
        if (source.method_48789(class_8103.field_42253)
                || source.method_48789(class_8103.field_42250)
                || source.method_49708(ModDamageTypes.STORM_GUARDIAN)) {
            return true;
        }
        return super.method_5679(source);
    }

    @Override
    public void method_5800(class_3218 world, class_1538 lightning) {
        // Lightning strikes have no effect on it.
    }

    @Override
    public boolean method_17326() {
        return true;
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        bossBar.method_14094();
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        // This is the same call updateBossBarPlayers uses to take a player off the bar.
        bossBar.method_14089(player);
    }

    @Override
    public void method_5665(@Nullable class_2561 name) {
        super.method_5665(name);
        // Read after super, so the bar gets the name just set.
        bossBar.method_5413(method_5476());
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only rage and the cooldown are written. A pending bolt and its warning are not, so a
        // bolt being telegraphed at save time is gone after loading.
        nbt.method_10556("Rage", rage);
        nbt.method_10569("BoltCooldown", boltCooldown);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        rage = nbt.method_10577("Rage");
        boltCooldown = nbt.method_10550("BoltCooldown");
        // The bar is not written to nbt, so its color and title are rebuilt from the loaded rage
        // flag and name.
        bossBar.method_5416(rage ? class_1259.class_1260.field_5784 : class_1259.class_1260.field_5782);
        bossBar.method_5413(method_5476());
    }
}
