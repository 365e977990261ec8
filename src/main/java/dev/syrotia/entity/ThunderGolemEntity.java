/*
 * Runs a boss mob with a melee hit, a warned lightning strike and a ground slam. Each ability has
 * its own tick counters. Each call to method_5958 updates the boss bar ratio and checks the fury
 * threshold. During the 40-tick transition it stops navigation and skips the abilities; otherwise
 * it runs tickLightning, tickSlam and, once in fury, tickHelpers. Fury can also start from the
 * damage override; the fury flag keeps enterFury to one entry. Helpers carry the golem's
 * method_5667 value as summoner, are counted by it up to MAX_HELPERS, and get method_31472 when
 * the golem runs method_6078.
 */
package dev.syrotia.entity;

import dev.syrotia.Fx;
import dev.syrotia.SyroTia;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.registry.ModEntities;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8103;

import org.jetbrains.annotations.Nullable;

/**
 * Constants are grouped by ability; the fury intervals take effect only when a cooldown is next
 * reset, or through the min clamp in enterFury.
 */
public class ThunderGolemEntity extends class_1588 {
    public static final double ATTACK_DAMAGE = 11.0;
    public static final double MOVEMENT_SPEED = 0.18;
    public static final int MELEE_COOLDOWN_TICKS = 27;

    /**
     * Lightning targets the position the player has at targeting time and lands
     * LIGHTNING_WARNING_TICKS later, hitting players within LIGHTNING_RADIUS horizontally.
     */
    public static final int LIGHTNING_INTERVAL = 210;
    public static final int LIGHTNING_WARNING_TICKS = 20;
    public static final float LIGHTNING_DAMAGE = 6.0f;
    public static final double LIGHTNING_RADIUS = 3.0;

    /**
     * A slam starts when the target is closer than SLAM_TRIGGER_RANGE (squared 25), then lands
     * SLAM_WINDUP_TICKS later, reaching players up to SLAM_RADIUS away.
     */
    public static final int SLAM_INTERVAL = 260;
    public static final int SLAM_WINDUP_TICKS = 12;
    public static final double SLAM_TRIGGER_RANGE = 5.0;
    public static final double SLAM_RADIUS = 6.0;
    public static final float SLAM_DAMAGE = 6.0f;

    /**
     * With 200 as method_6063, fury starts once method_6032 is 100 or less; the fury intervals are
     * roughly half the normal ones (210 to 105).
     */
    public static final float FURY_HEALTH_FRACTION = 0.5f;
    public static final int FURY_TRANSITION_TICKS = 40;
    public static final int LIGHTNING_INTERVAL_FURY = 105;
    public static final int SLAM_INTERVAL_FURY = 160;
    public static final double FURY_SPEED_BONUS = 0.30;

    /**
     * Each wave is also capped by live helpers: with 2 alive, min(3, 4 - 2) = 2 spawn; with 4 or
     * more alive, none spawn.
     */
    public static final int HELPER_INTERVAL = 600;
    public static final int HELPERS_PER_WAVE = 3;
    public static final int MAX_HELPERS = 4;
    public static final double HELPER_SEARCH_RADIUS = 48.0;

    private static final class_2960 FURY_SPEED_ID = SyroTia.id("fury_speed");

    /**
     * Built with the entity's method_5476 name; the colour switches to field_5784 in fury and back
     * to field_5783 when a non-fury golem is loaded.
     */
    private final class_3213 bossBar = (class_3213) new class_3213(this.method_5476(),
            class_1259.class_1260.field_5783, class_1259.class_1261.field_5791).method_5406(true);

    private int attackTicksLeft;
    /**
     * These starting delays (100 and 60 ticks) are not written to NBT, so a reloaded golem starts
     * again from these values.
     */
    private int lightningCooldown = 100;
    private int slamCooldown = 60;
    private int slamWindup;
    /**
     * While non-null, tickLightning only counts strikeWarning down and shows warning particles at
     * this spot.
     */
    private @Nullable class_243 pendingStrike;
    private int strikeWarning;

    private boolean fury;
    private int furyTransition;
    /**
     * Counts down only in fury and only while the target is a class_1657.
     */
    private int helperCooldown;

    public ThunderGolemEntity(class_1299<? extends ThunderGolemEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 100;
    }

    /**
     * ATTACK_DAMAGE and MOVEMENT_SPEED also serve as the base values restored in method_5749, so
     * changing them here affects loaded golems too.
     */
    public static class_5132.class_5133 createThunderGolemAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 200.0)
                .method_26868(class_5134.field_23724, 10.0)
                .method_26868(class_5134.field_23725, 4.0)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE)
                .method_26868(class_5134.field_23719, MOVEMENT_SPEED)
                .method_26868(class_5134.field_23718, 0.9)
                .method_26868(class_5134.field_23717, 40.0)
                .method_26868(class_5134.field_47761, 1.0);
    }

    /**
     * The numbers are priorities within each selector; the anonymous goal at 2 overrides
     * method_28349 so its cooldown comes from MELEE_COOLDOWN_TICKS via method_38847.
     */
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, true) {
            protected int method_28349() {
                return this.method_38847(MELEE_COOLDOWN_TICKS);
            }
        });
        this.field_6201.method_6277(6, new class_1394(this, 0.8));
        this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 16.0f));
        this.field_6201.method_6277(8, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // During the fury transition the melee deals nothing and reports a miss.
        if (this.furyTransition > 0) return false;
        // attackTicksLeft drives the attack animation read through getAttackTicksLeft and drops by
        // one per method_6007 call.
        this.attackTicksLeft = 10;
        // Status 4 plays the attack animation on the client
        this.method_37908().method_8421(this, (byte) 4);
        float damage = (float) this.method_45325(class_5134.field_23721);
        boolean hit = target.method_5643(this.method_48923().method_48812(this), damage);
        if (hit) {
            // Upward push is scaled by the target's field_23718 value: 0.4 gives 0.5 × 0.6 = 0.3;
            // 1.0 or more clamps to 0; non-living targets get the full 0.5.
            double resistance = target instanceof class_1309 living
                    ? living.method_45325(class_5134.field_23718) : 0.0;
            double factor = Math.max(0.0, 1.0 - resistance);
            target.method_18799(target.method_18798().method_1031(0.0, 0.5 * factor, 0.0));
            target.field_6037 = true;
        }
        // The sound plays whether or not the hit landed.
        this.method_5783(class_3417.field_14649, 1.0f, 0.8f);
        return hit;
    }

    @Override
    public void method_5711(byte status) {
        // Any other status byte goes to super unchanged.
        if (status == 4) {
            this.attackTicksLeft = 10;
            this.method_5783(class_3417.field_14649, 1.0f, 0.8f);
        } else {
            super.method_5711(status);
        }
    }

    public int getAttackTicksLeft() {
        return this.attackTicksLeft;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (this.attackTicksLeft > 0) {
            this.attackTicksLeft--;
        }
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Set before the world and method_29504 checks, so the bar ratio updates on every call.
        this.bossBar.method_5408(this.method_6032() / this.method_6063());
        if (!(this.method_37908() instanceof class_3218 world) || this.method_29504()) return;

        // Checked every tick as well as in method_5643; the fury flag keeps a second check from
        // running enterFury again.
        if (!this.fury && this.method_6032() <= this.method_6063() * FURY_HEALTH_FRACTION) {
            this.enterFury(world);
        }

        // For FURY_TRANSITION_TICKS calls navigation is stopped and all abilities are skipped;
        // method_5679 and method_6121 use the same counter to block damage and melee.
        if (this.furyTransition > 0) {
            this.furyTransition--;
            this.method_5942().method_6340();
            Fx.particles(world, class_2398.field_29644,
                    this.method_23317(), this.method_23323(0.6), this.method_23321(), 12, 0.9, 1.2, 0.9, 0.2);
            Fx.particles(world, class_2398.field_11231,
                    this.method_23317(), this.method_23323(1.0), this.method_23321(), 1, 0.5, 0.2, 0.5, 0.0);
            return;
        }

        this.tickLightning(world);
        this.tickSlam(world);
        if (this.fury) {
            this.tickHelpers(world);
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Fury starts on the same hit that crosses the threshold, but only if method_5805 is still
        // true afterwards.
        boolean hurt = super.method_5643(source, amount);
        if (hurt && !this.fury && this.method_5805() && this.method_37908() instanceof class_3218 serverWorld
                && this.method_6032() <= this.method_6063() * FURY_HEALTH_FRACTION) {
            this.enterFury(serverWorld);
        }
        return hurt;
    }

    @Override
    public boolean method_5679(class_1282 source) {
        // While transitioning, every damage source is ignored except those in the field_42242 tag.
        if (this.furyTransition > 0 && !source.method_48789(class_8103.field_42242)) return true;
        return super.method_5679(source);
    }

    public boolean isFury() {
        return this.fury;
    }

    public boolean isTransitioning() {
        return this.furyTransition > 0;
    }

    public class_3213 getBossBar() {
        return this.bossBar;
    }

    /**
     * Clears any pending strike and windup so an ability queued before fury cannot fire after it.
     */
    private void enterFury(class_3218 world) {
        this.fury = true;
        this.furyTransition = FURY_TRANSITION_TICKS;
        this.applyFuryState();
        this.pendingStrike = null;
        this.slamWindup = 0;
        // Cooldowns only shrink: lightning at 180 becomes 105, while 40 stays 40.
        this.lightningCooldown = Math.min(this.lightningCooldown, LIGHTNING_INTERVAL_FURY);
        this.slamCooldown = Math.min(this.slamCooldown, SLAM_INTERVAL_FURY);

        class_243 c = this.method_19538();
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_38075,
                class_3419.field_15251, 3.0f, 0.7f);
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_14733,
                class_3419.field_15251, 2.0f, 0.5f);
        // Eight cosmetic bolts sit on a circle of radius 5 at 45-degree steps.
        int bolts = 8;
        for (int i = 0; i < bolts; i++) {
            double a = Math.PI * 2.0 * i / bolts;
            spawnCosmeticBolt(world, new class_243(c.field_1352 + Math.cos(a) * 5.0, c.field_1351,
                    c.field_1350 + Math.sin(a) * 5.0));
        }
        // Players within 6 horizontally and 3 vertically of the bounding box are pushed out at 1.2
        // and lifted 0.6; a player at the exact centre is pushed along +x.
        for (class_1657 player : world.method_8390(class_1657.class,
                this.method_5829().method_1009(6.0, 3.0, 6.0), this::isAttackablePlayer)) {
            class_243 away = new class_243(player.method_23317() - c.field_1352, 0.0,
                    player.method_23321() - c.field_1350);
            class_243 dir = away.method_1027() < 0.0001 ? new class_243(1.0, 0.0, 0.0) : away.method_1029();
            player.method_18800(dir.field_1352 * 1.2, 0.6, dir.field_1350 * 1.2);
            player.field_6037 = true;
        }

        // The first wave comes at once, and the next one HELPER_INTERVAL ticks later through
        // tickHelpers.
        this.spawnHelpers(world);
        this.helperCooldown = HELPER_INTERVAL;
    }

    private void applyFuryState() {
        class_1324 speed = this.method_5996(class_5134.field_23719);
        // The id check stops a second copy of the modifier when applyFuryState runs again, for
        // example after NBT load.
        if (speed != null && !speed.method_6196(FURY_SPEED_ID)) {
            speed.method_26837(new class_1322(
                    FURY_SPEED_ID, FURY_SPEED_BONUS, class_1322.class_1323.field_6330));
        }
        this.bossBar.method_5416(class_1259.class_1260.field_5784);
        this.updateBossBarName();
    }

    private void updateBossBarName() {
        // In fury the title is a translatable text that takes the current name as its argument.
        this.bossBar.method_5413(this.fury
                ? class_2561.method_43469("boss.syrotia.thunder_golem.fury", this.method_5476())
                : this.method_5476());
    }

    private void tickHelpers(class_3218 world) {
        // The cooldown pauses rather than counts down while the target is not a class_1657.
        if (!(this.method_5968() instanceof class_1657)) return;
        // Pre-decrement: starting from 600, the wave spawns on the 600th counted call.
        if (--this.helperCooldown <= 0) {
            this.helperCooldown = HELPER_INTERVAL;
            this.spawnHelpers(world);
        }
    }

    public int countHelpers(class_3218 world) {
        // Counts only zombies within 48 of the bounding box that pass method_5805 and have this
        // golem as summoner.
        return world.method_8390(StormZombieEntity.class,
                this.method_5829().method_1014(HELPER_SEARCH_RADIUS),
                z -> z.method_5805() && this.method_5667().equals(z.getSummoner())).size();
    }

    public int spawnHelpers(class_3218 world) {
        // If the count already meets MAX_HELPERS, toSpawn is zero or negative and the loop is
        // skipped, so 0 is returned.
        int toSpawn = Math.min(HELPERS_PER_WAVE, MAX_HELPERS - this.countHelpers(world));
        int spawned = 0;
        for (var slot = 0; slot < toSpawn; slot++) {
            StormZombieEntity zombie = ModEntities.STORM_ZOMBIE.method_5883(world);
            // A null from the factory ends the whole wave early.
            if (zombie == null) break;
            class_243 pos = this.findHelperPos(world, zombie, slot, toSpawn);
            zombie.method_5808(pos.field_1352, pos.field_1351, pos.field_1350,
                    this.field_5974.method_43057() * 360.0f, 0.0f);
            zombie.equipStormGear();
            zombie.setSummoner(this.method_5667());
            // The helper gets a target only when the golem's own target passes isAttackablePlayer.
            if (this.method_5968() instanceof class_1657 player && this.isAttackablePlayer(player)) {
                zombie.method_5980(player);
            }
            // Only zombies that method_8649 accepts are counted and get the bolt and particles.
            if (world.method_8649(zombie)) {
                spawned++;
                spawnCosmeticBolt(world, pos);
                Fx.particles(world, class_2398.field_29644,
                        pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 20, 0.4, 0.8, 0.4, 0.2);
            }
        }
        return spawned;
    }

    private class_243 findHelperPos(class_3218 world, StormZombieEntity zombie, int index, int count) {
        // Angle is this call's random base, plus the slot's share of a full turn, plus 0.7 radians
        // for each retry; the radius is random between 3 and 5.
        double base = this.field_5974.method_43058() * Math.PI * 2.0;
        for (var attempt = 0; attempt < 10; attempt++) {
            double a = base + Math.PI * 2.0 * index / Math.max(1, count) + attempt * 0.7;
            double r = 3.0 + this.field_5974.method_43058() * 2.0;
            double x = this.method_23317() + Math.cos(a) * r;
            double z = this.method_23321() + Math.sin(a) * r;
            // Tries feet heights from 1 above to 2 below the golem. The block under the feet must
            // pass method_26206 for its top face, and the zombie's dimension box at that spot must
            // pass method_8587.
            for (var dy = 1; dy >= -2; dy--) {
                class_2338 feet = class_2338.method_49637(x, this.method_23318() + dy, z);
                if (!world.method_8320(feet.method_10074()).method_26206(world, feet.method_10074(),
                        class_2350.field_11036)) {
                    continue;
                }
                if (!world.method_8587(zombie,
                        zombie.method_5864().method_18386().method_30231(x, feet.method_10264(), z))) {
                    continue;
                }
                return new class_243(x, feet.method_10264(), z);
            }
        }
        // If all 40 candidates (10 angles × 4 heights) fail, the helper spawns at the golem's own
        // position.
        return this.method_19538();
    }

    private static void spawnCosmeticBolt(class_3218 world, class_243 pos) {
        StormEffects.visualBolt(world, pos);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        if (this.method_37908() instanceof class_3218 world) {
            // Unlike countHelpers there is no method_5805 filter, so every zombie within 48 that
            // carries this summoner gets particles and method_31472.
            for (StormZombieEntity z : world.method_8390(StormZombieEntity.class,
                    this.method_5829().method_1014(HELPER_SEARCH_RADIUS),
                    z -> this.method_5667().equals(z.getSummoner()))) {
                Fx.particles(world, class_2398.field_29644,
                        z.method_23317(), z.method_23323(0.5), z.method_23321(), 15, 0.3, 0.6, 0.3, 0.1);
                z.method_31472();
            }
        }
    }

    private void tickLightning(class_3218 world) {
        // The cooldown keeps counting down even while a warning is pending.
        if (this.lightningCooldown > 0) this.lightningCooldown--;
        if (this.pendingStrike != null) {
            class_243 pos = this.pendingStrike;
            // strikeWarning is set to 20, so the strike lands on the 20th call after targeting.
            if (--this.strikeWarning <= 0) {
                this.pendingStrike = null;
                this.strike(world, pos);
            } else {
                Fx.particles(world, class_2398.field_29644,
                        pos.field_1352, pos.field_1351 + 0.2, pos.field_1350, 8, 0.8, 0.1, 0.8, 0.05);
                Fx.particles(world, class_2398.field_11249,
                        pos.field_1352, pos.field_1351 + 0.2, pos.field_1350, 3, 0.6, 0.1, 0.6, 0.0);
            }
            return;
        }
        // Targeting also needs the player within 32 blocks (squared 1024).
        if (this.lightningCooldown <= 0
                && this.method_5968() instanceof class_1657 player
                && this.isAttackablePlayer(player)
                && this.method_5858(player) < 32.0 * 32.0) {
            this.pendingStrike = player.method_19538();
            this.strikeWarning = LIGHTNING_WARNING_TICKS;
            this.lightningCooldown = this.fury ? LIGHTNING_INTERVAL_FURY : LIGHTNING_INTERVAL;
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14908, class_3419.field_15251, 1.5f, 0.6f);
        }
    }

    private void strike(class_3218 world, class_243 pos) {
        spawnCosmeticBolt(world, pos);
        // The box spans ±3 horizontally and ±4 vertically; the circle test then trims the corners:
        // dx = dz = 2.5 gives 12.5 > 9, so that player is skipped.
        class_238 box = new class_238(pos, pos).method_1009(LIGHTNING_RADIUS, 4.0, LIGHTNING_RADIUS);
        for (class_1657 player : world.method_8390(class_1657.class, box, this::isAttackablePlayer)) {
            double dx = player.method_23317() - pos.field_1352;
            double dz = player.method_23321() - pos.field_1350;
            if (dx * dx + dz * dz > LIGHTNING_RADIUS * LIGHTNING_RADIUS) continue;
            // Only a player whose damage call succeeds gets method_5639(3.0f).
            if (player.method_5643(this.method_48923().method_48809(), LIGHTNING_DAMAGE)) {
                player.method_5639(3.0f);
            }
        }
    }

    private void tickSlam(class_3218 world) {
        if (this.slamCooldown > 0) this.slamCooldown--;
        if (this.slamWindup > 0) {
            // The slam lands on the call that brings the windup to zero, 12 calls after it starts;
            // until then no new slam can start.
            if (--this.slamWindup == 0) this.slam(world);
            return;
        }
        class_1309 target = this.method_5968();
        if (this.slamCooldown <= 0
                && this.method_24828()
                && target instanceof class_1657 player
                && this.isAttackablePlayer(player)
                && this.method_5858(target) < SLAM_TRIGGER_RANGE * SLAM_TRIGGER_RANGE) {
            this.slamWindup = SLAM_WINDUP_TICKS;
            this.slamCooldown = this.fury ? SLAM_INTERVAL_FURY : SLAM_INTERVAL;
            // Shares status 4 with the melee, so clients play the same attack animation as a
            // windup cue.
            this.attackTicksLeft = 10;
            world.method_8421(this, (byte) 4);
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14733, class_3419.field_15251, 1.5f, 0.6f);
        }
    }

    private void slam(class_3218 world) {
        class_243 c = this.method_19538();
        Fx.particles(world, class_2398.field_11236,
                c.field_1352, c.field_1351 + 0.3, c.field_1350, 10, 2.5, 0.2, 2.5, 0.0);
        Fx.particles(world, class_2398.field_11204,
                c.field_1352, c.field_1351 + 0.2, c.field_1350, 60, 3.0, 0.1, 3.0, 0.15);
        Fx.particles(world, class_2398.field_29644,
                c.field_1352, c.field_1351 + 0.5, c.field_1350, 40, 3.0, 0.5, 3.0, 0.3);
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_49924,
                class_3419.field_15251, 2.0f, 0.6f);
        world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_15152.comp_349(),
                class_3419.field_15251, 1.0f, 0.7f);

        // A box around the bounding box picks candidates, then the squared distance to the golem
        // filters them to SLAM_RADIUS.
        class_238 box = this.method_5829().method_1009(SLAM_RADIUS, 2.0, SLAM_RADIUS);
        List<class_1657> players = world.method_8390(class_1657.class, box, this::isAttackablePlayer);
        for (class_1657 player : players) {
            if (player.method_5858(this) > SLAM_RADIUS * SLAM_RADIUS) continue;
            // Unlike strike, the knockback below is applied whether or not the damage call
            // succeeds.
            player.method_5643(this.method_48923().method_48812(this), SLAM_DAMAGE);
            class_243 away = new class_243(player.method_23317() - c.field_1352, 0.0,
                    player.method_23321() - c.field_1350);
            class_243 dir = away.method_1027() < 0.0001 ? class_243.field_1353 : away.method_1029();
            // Resistance is clamped to 0–1 and only halves the push: 0.6 gives factor 0.7, so 0.63
            // horizontal and 0.77 up; a zero-length offset uses class_243.field_1353 as the
            // direction.
            double resistance = class_3532.method_15350(player.method_45325(class_5134.field_23718), 0.0, 1.0);
            double factor = 1.0 - resistance * 0.5;
            player.method_18800(dir.field_1352 * 0.9 * factor, 1.1 * factor, dir.field_1350 * 0.9 * factor);
            player.field_6037 = true;
        }
    }

    private boolean isAttackablePlayer(class_1657 player) {
        // Every ability uses this filter, which excludes players that fail method_5805 or pass
        // method_7325 or method_7337.
        return player.method_5805() && !player.method_7325() && !player.method_7337();
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Players are added to bossBar in method_5837 and removed in method_5742, so the bar
        // follows these two callbacks.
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
        // After removal, method_14094 runs on the bar as well.
        this.bossBar.method_14094();
    }

    @Override
    public void method_5665(@Nullable class_2561 name) {
        super.method_5665(name);
        // Keeps the bar title in step with the name, including the fury form.
        this.updateBossBarName();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // Only these three values are saved; cooldowns, the pending strike and the windup start
        // fresh on load.
        super.method_5652(nbt);
        nbt.method_10556("Fury", this.fury);
        nbt.method_10569("FuryTransition", this.furyTransition);
        nbt.method_10569("HelperCooldown", this.helperCooldown);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Base values are reset to the constants after super reads NBT; applyFuryState then adds
        // the fury speed modifier again if it is missing.
        class_1324 attack = this.method_5996(class_5134.field_23721);
        if (attack != null) attack.method_6192(ATTACK_DAMAGE);
        class_1324 speed = this.method_5996(class_5134.field_23719);
        if (speed != null) speed.method_6192(MOVEMENT_SPEED);
        this.fury = nbt.method_10577("Fury");
        this.furyTransition = nbt.method_10550("FuryTransition");
        // A missing key gives HELPER_INTERVAL instead of 0, so loading does not cause an instant
        // wave.
        this.helperCooldown = nbt.method_10545("HelperCooldown") ? nbt.method_10550("HelperCooldown") : HELPER_INTERVAL;
        if (this.fury) {
            this.applyFuryState();
        } else {
            this.bossBar.method_5416(class_1259.class_1260.field_5783);
            this.updateBossBarName();
        }
        // Sets the bar ratio right away instead of waiting for the next method_5958 call.
        this.bossBar.method_5408(this.method_6032() / this.method_6063());
    }

    public boolean method_17326() {
        return true;
    }

    public boolean method_5974(double distanceSquared) {
        return false;
    }

    public void method_5800(class_3218 world, class_1538 lightning) {
        // Lightning strikes have no effect on the golem.
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14959;
    }

    protected class_3414 method_6002() {
        return class_3417.field_15055;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(class_3417.field_15233, 1.0f, 0.8f);
    }

    public float method_6017() {
        return 0.75f;
    }
}
