package dev.syrotia.ability;

import dev.syrotia.Fx;
import dev.syrotia.SyroTia;
import dev.syrotia.entity.boss.StormLordEntity;
import dev.syrotia.network.CameraShakePayload;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1528;
import net.minecraft.class_1550;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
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
import net.minecraft.class_3966;
import net.minecraft.class_5819;
import net.minecraft.class_7260;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * The Zeus Gauntlet's larger systems:
 *
 * <p><b>Telekinesis</b>: the held mob hovers in front of its owner, velocity-pinned every
 * tick so gravity never drops it; the bond self-breaks if it dies or despawns, the owner
 * leaves it or stops holding the Gauntlet, or it runs out of patience, gravity returns and
 * it falls where it hangs.
 *
 * <p><b>Throw</b>: the mob is launched with high velocity; once it hits something solid,
 * touches a valid target, or its flight window runs out, it explodes: the thrown mob takes
 * the impact, everyone nearby takes splash damage and knockback, and a visual bolt lands.
 *
 * <p><b>Storm Dome</b>: a sphere around the caster that destroys projectiles and shoves
 * enemies out.
 */
public final class ZeusManager {
    private ZeusManager() {
    }

    /** Lightning Bolt: a targeted strike, 14 damage + a small splash. */
    public static final double BOLT_RANGE = 30.0;
    public static final float BOLT_DAMAGE = 14.0F;
    public static final float BOLT_SPLASH_DAMAGE = 6.0F;
    public static final double BOLT_SPLASH_RADIUS = 3.0;
    public static final int GOLD_ARC = 0xFFD34D;

    /** Telekinesis: aim-to-grab a mob, mild hold-and-hover. */
    public static final double GRAB_RANGE = 20.0;
    public static final double HOLD_DISTANCE = 3.5;
    public static final int HOLD_MAX_TICKS = 200; // 10s, then it drops
    public static final float GRAB_MAX_HEALTH = 150.0F;

    /** Throw: one charge of speed into whoever shares the sky with the mob. */
    public static final double THROW_SPEED = 2.4;
    public static final int THROW_MAX_TICKS = 40; // give it 2 seconds to find a wall
    public static final float THROW_IMPACT_DAMAGE = 10.0F;
    public static final float THROW_SPLASH_DAMAGE = 6.0F;
    public static final double THROW_SPLASH_RADIUS = 3.0;

    /** Storm Dome: a 4s lightning sphere that shreds projectiles and shoves anything that lingers. */
    public static final int DOME_TICKS = 80;
    public static final double DOME_RADIUS = 4.0;
    /** Cap on simultaneous domes across all players (each ticks every game tick). */
    public static final int MAX_DOMES_TOTAL = 32;

    // ---- Lightning Bolt ------------------------------------------------------------------

    public static boolean bolt(class_3218 world, class_3222 player) {
        class_243 eye = player.method_33571();
        class_243 look = player.method_5720();
        class_243 end = eye.method_1019(look.method_1021(BOLT_RANGE));
        class_3965 block =
                world.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
        // Clamping the ray end keeps the entity search from reaching through walls.
        if (block.method_17783() != class_239.class_240.field_1333) end = block.method_17784();
        class_3966 hit = class_1675.method_18075(
                player, eye, end, player.method_5829().method_18804(end.method_1020(eye)).method_1014(1.0),
                e -> e instanceof class_1309 l && Targeting.isValidTarget(player, l), eye.method_1025(end));

        class_243 hand = handPos(player);
        class_1282 source = ModDamageTypes.source(world, ModDamageTypes.ZEUS_BOLT, player);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14956, class_3419.field_15248, 1.2F, 1.4F);

        // A miss still plays the cast sound above but returns false.
        if (hit == null && block.method_17783() == class_239.class_240.field_1333) {
            StormEffects.arc(world, hand, end, GOLD_ARC); // finger of Zeus, pointed at the sky
            return false;
        }
        class_1309 direct = null;
        class_243 impact;
        if (hit != null) {
            // The predicate only accepts class_1309, so this cast cannot fail.
            direct = (class_1309) hit.method_17782();
            impact = direct.method_19538();
            // The direct-hit tank always eats the full bolt
            direct.field_6008 = 0;
            direct.method_5643(source, BOLT_DAMAGE);
        } else {
            impact = block.method_17784();
        }
        // The arc aims at the body's center, not its feet.
        StormEffects.arc(world, hand, direct != null ? direct.method_5829().method_1005() : impact, GOLD_ARC);
        StormEffects.visualBolt(world, impact);
        Fx.particles(world, class_2398.field_29644, impact.field_1352, impact.field_1351 + 0.8, impact.field_1350, 30, 0.5, 0.7, 0.5, 0.4);
        Fx.particles(world, class_2398.field_17909, impact.field_1352, impact.field_1351 + 0.5, impact.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
        world.method_43128(null, impact.field_1352, impact.field_1351, impact.field_1350, class_3417.field_14865,
                class_3419.field_15248, 0.8F, 1.5F);
        // A copy of direct for the lambda, since direct is reassigned. Leaving the direct hit out
        // of the splash keeps it at 14 damage instead of 20.
        class_1309 skip = direct;
        for (class_1309 e : world.method_8390(class_1309.class,
                new class_238(impact, impact).method_1014(BOLT_SPLASH_RADIUS),
                e -> e != skip && Targeting.isValidTarget(player, e)
                        && e.method_5707(impact) <= BOLT_SPLASH_RADIUS * BOLT_SPLASH_RADIUS)) {
            // The splash reaches 3 blocks (squared 9) from the impact, which is the direct
            // target's feet when there is one.
            e.method_5643(source, BOLT_SPLASH_DAMAGE);
        }
        return true;
    }

    /**
     * Effect origin only: 0.35 to the right of the yaw, 0.35 below the eyes and 0.5 forward along
     * the look.
     */
    private static class_243 handPos(class_1657 player) {
        double yaw = Math.toRadians(player.method_36454());
        class_243 right = new class_243(-Math.cos(yaw), 0.0, -Math.sin(yaw)).method_1021(0.35);
        return player.method_33571().method_1031(0.0, -0.35, 0.0).method_1019(right).method_1019(player.method_5720().method_1021(0.5));
    }

    // ---- Telekinesis ---------------------------------------------------------------------

    private static final class Held {
        final class_3218 world;
        final class_1308 mob;
        int age;

        Held(class_3218 world, class_1308 mob) {
            this.world = world;
            this.mob = mob;
        }
    }

    private static final class Thrown {
        final class_3218 world;
        final class_1308 mob;
        final UUID owner;
        int age;

        Thrown(class_3218 world, class_1308 mob, UUID owner) {
            this.world = world;
            this.mob = mob;
            this.owner = owner;
        }
    }

    /** One active hold per player. */
    private static final Map<UUID, Held> HELD = new HashMap<>();
    /** Airborne throws; cleared on impact/despawn. */
    private static final List<Thrown> THROWN = new ArrayList<>();
    /** Active Storm Domes, one per player. */
    private static final Map<UUID, Dome> DOMES = new HashMap<>();

    public static boolean isHolding(class_1657 player) {
        return HELD.containsKey(player.method_5667());
    }

    @Nullable
    public static class_1308 heldMob(class_1657 player) {
        Held h = HELD.get(player.method_5667());
        return h == null ? null : h.mob;
    }

    /** True while any player is holding or throwing this mob. */
    public static boolean isControlled(class_1297 e) {
        for (Held h : HELD.values()) {
            if (h.mob == e) return true;
        }
        for (Thrown t : THROWN) {
            if (t.mob == e) return true;
        }
        return false;
    }

    public static boolean canGrab(class_1657 player, class_1309 e) {
        // isControlled keeps two players from sharing one mob and stops a mob from being grabbed
        // mid-throw.
        return e instanceof class_1308
                && Targeting.isValidTarget(player, e)
                && !(e instanceof StormLordEntity)
                && !(e instanceof class_1528)
                && !(e instanceof class_7260)
                && !(e instanceof class_1550)
                && e.method_6063() <= GRAB_MAX_HEALTH
                && !isControlled(e);
    }

    /** Grab the mob under the aim; returns whether one was grabbed. */
    public static boolean grab(class_3218 world, class_3222 player) {
        // A second grab is refused, never swapped in, so a held mob cannot be silently dropped
        // from HELD.
        if (isHolding(player)) return false;
        class_243 eye = player.method_33571();
        class_243 end = eye.method_1019(player.method_5720().method_1021(GRAB_RANGE));
        class_3965 block =
                world.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
        // The entity search ends at the first block so mobs behind walls cannot be grabbed.
        if (block.method_17783() != class_239.class_240.field_1333) end = block.method_17784();
        class_3966 hit = class_1675.method_18075(
                player, eye, end, player.method_5829().method_18804(end.method_1020(eye)).method_1014(1.0),
                e -> e instanceof class_1309 l && canGrab(player, l), eye.method_1025(end));
        // The predicate only accepts canGrab, which already requires class_1308, so this check
        // never rejects a hit it let through.
        if (hit == null || !(hit.method_17782() instanceof class_1308 mob)) return false;
        // Detach it from its mount and any riders before it hovers
        mob.method_5848();
        mob.method_5772();
        HELD.put(player.method_5667(), new Held(world, mob));
        StormEffects.arc(world, handPos(player), mob.method_5829().method_1005(), GOLD_ARC);
        world.method_43128(null, mob.method_23317(), mob.method_23318(), mob.method_23321(),
                class_3417.field_14891, class_3419.field_15248, 1.0F, 1.6F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14858, class_3419.field_15248, 0.8F, 1.3F);
        // Snaps the mob into place on the grab tick instead of waiting for the next server tick.
        holdInFront(player, mob);
        return true;
    }

    /** Fire the held mob in the look direction; true if something was released. */
    public static boolean throwHeld(class_3218 world, class_3222 player) {
        // Removed first, so a dead or removed mob still ends the hold even though nothing is
        // thrown.
        Held h = HELD.remove(player.method_5667());
        if (h == null || !h.mob.method_5805() || h.mob.method_31481()) return false;
        // Looking level this gives 2.4 horizontal and 0.15 upward.
        class_243 v = player.method_5720().method_1021(THROW_SPEED).method_1031(0.0, 0.15, 0.0);
        h.mob.method_18799(v);
        h.mob.field_6037 = true;
        // The owner is kept as a UUID and looked up each tick; it may be offline by impact time.
        THROWN.add(new Thrown(world, h.mob, player.method_5667())); // the thrower is credited for the impact
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_49049.comp_349(), class_3419.field_15248, 1.2F, 0.8F);
        CameraShakePayload.send(player, 0.8F, 5);
        return true;
    }

    /** Drop a specific player's held mob; no-op if they weren't holding. */
    public static void release(UUID owner) {
        Held h = HELD.remove(owner);
        // A dead mob is only forgotten; a live one loses its velocity and falls from where it
        // hangs.
        if (h != null && h.mob.method_5805()) {
            h.mob.method_18799(class_243.field_1353);
            h.mob.field_6037 = true;
            h.mob.field_6017 = 0.0F; // the fall starts here
        }
    }

    private static void holdInFront(class_3222 player, class_1308 mob) {
        class_243 eye = player.method_33571();
        class_243 look = player.method_5720();
        // For a mob 0.6 wide the target is 3.8 blocks ahead of the eyes.
        class_243 target = eye.method_1019(look.method_1021(HOLD_DISTANCE + mob.method_17681() * 0.5)); // farther out for big ones
        // Don't telekinesis a mob through a wall: clamp to just short of the first block
        class_3965 block =
                player.method_37908().method_17742(new class_3959(eye, target, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
        if (block.method_17783() != class_239.class_240.field_1333) {
            // Pulled back half the width plus 0.3 along the look so the body stays on the caster's
            // side of the wall.
            target = block.method_17784().method_1020(look.method_1021(mob.method_17681() * 0.5 + 0.3));
        }
        // The position is the feet, so half the height is taken off to put the body's middle on
        // the aim line.
        double y = target.field_1351 - mob.method_17682() * 0.5;
        mob.method_5808(target.field_1352, y, target.field_1350, mob.method_36454(), mob.method_36455());
        // Velocity, path and target are cleared every tick so the mob neither falls, walks nor
        // attacks while held.
        mob.method_18799(class_243.field_1353);
        mob.field_6037 = true;
        mob.field_6017 = 0.0F;
        mob.method_5942().method_6340();
        mob.method_5980(null);
    }

    /**
     * The Gauntlet counts in either hand.
     */
    private static boolean holdsGauntlet(class_1657 p) {
        return p.method_6047().method_31574(ModItems.ZEUS_GAUNTLET)
                || p.method_6079().method_31574(ModItems.ZEUS_GAUNTLET);
    }

    // ---- Storm Dome ----------------------------------------------------------------------

    private static final class Dome {
        final class_3218 world;
        int age;

        Dome(class_3218 world) {
            this.world = world;
        }
    }

    public static boolean hasDome(class_1657 player) {
        return DOMES.containsKey(player.method_5667());
    }

    /** Put up a dome centered on the caster (returns false if one is already up or at the cap). */
    public static boolean startDome(class_3218 world, class_3222 player) {
        // The cap counts domes of all players together.
        if (hasDome(player) || DOMES.size() >= MAX_DOMES_TOTAL) return false;
        DOMES.put(player.method_5667(), new Dome(world));
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14703, class_3419.field_15248, 1.5F, 1.4F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14896.comp_349(), class_3419.field_15248, 0.8F, 1.6F);
        CameraShakePayload.send(player, 0.8F, 6);
        return true;
    }

    /** Active dome count. */
    public static int domeCount() {
        return DOMES.size();
    }

    /**
     * One dome tick: destroy nearby projectiles, shove nearby non-allies, sputter sparks.
     * Returns true when the dome should end.
     */
    private static boolean tickDome(MinecraftServer server, UUID ownerId, Dome d) {
        class_3222 p = server.method_3760().method_14602(ownerId);
        // The age only advances when the owner is online, alive and in the dome's world. It reads
        // 1 on the first tick and the dome ends at 81, giving 80 active ticks (4 s).
        if (p == null || !p.method_5805() || p.method_37908() != d.world || ++d.age > DOME_TICKS) {
            // The closing sound needs a position, so an offline owner's dome ends silently.
            if (p != null) {
                d.world.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                        class_3417.field_19344, class_3419.field_15248, 1.0F, 1.4F);
            }
            return true;
        }
        class_3218 world = d.world;
        class_243 c = p.method_19538().method_1031(0.0, 1.0, 0.0); // chest-height heart of the dome
        // With r = 4, projectiles are caught within 5 blocks of c (squared 25); the 6-block box
        // only narrows the search. Projectiles owned by any player, the caster included, pass
        // through.
        double r = DOME_RADIUS;

        // Arrows and their cousins perish on the shell
        for (class_1676 proj : world.method_8390(
                class_1676.class,
                new class_238(c, c).method_1014(r + 2.0),
                e -> !(e.method_24921() instanceof class_1657) && e.method_5707(c) <= (r + 1.0) * (r + 1.0))) {
            Fx.particles(world, class_2398.field_29644, proj.method_23317(), proj.method_23318(), proj.method_23321(),
                    12, 0.2, 0.2, 0.2, 0.3);
            Fx.particles(world, class_2398.field_17909, proj.method_23317(), proj.method_23318(), proj.method_23321(), 1, 0, 0, 0, 0);
            world.method_43128(null, proj.method_23317(), proj.method_23318(), proj.method_23321(),
                    class_3417.field_15150, class_3419.field_15248, 1.0F, 1.5F);
            proj.method_31472();
        }

        // Shove whoever's inside, enemy-only
        if (d.age % 4 == 1) {
            // Shoves land on ages 1, 5, 9 and so on, so the first tick already shoves. The reach
            // is 4.5 blocks (squared 20.25). Held or thrown mobs are skipped so the dome does not
            // fight the hold or the throw.
            for (class_1309 e : world.method_8390(class_1309.class,
                    new class_238(c, c).method_1014(r + 0.5),
                    e -> Targeting.isValidTarget(p, e) && !isControlled(e)
                            && e.method_5707(c) <= (r + 0.5) * (r + 0.5))) {
                // The push points away from the owner's feet and is flattened so it never lifts or
                // sinks the target.
                class_243 away = e.method_19538().method_1020(p.method_19538()).method_18805(1.0, 0.0, 1.0);
                // Below a squared length of 1.0E-4 (about 0.01 blocks) there is no usable
                // direction, so it falls back to +x instead of normalizing a near-zero vector.
                away = away.method_1027() < 1.0E-4 ? new class_243(1.0, 0.0, 0.0) : away.method_1029();
                double k = UltTask.knockbackFactor(e);
                // This replaces the velocity instead of adding to it, so repeated shoves never
                // stack: horizontal speed 1.0 * k, lift 0.3 * k.
                e.method_18800(away.field_1352 * 1.0 * k, 0.3 * k, away.field_1350 * 1.0 * k);
                e.field_6037 = true;
                Fx.particles(world, class_2398.field_29644, e.method_23317(), e.method_23323(0.5), e.method_23321(),
                        6, 0.3, 0.3, 0.3, 0.2);
            }
        }

        // The shell itself: sparse electric points on a sphere
        class_5819 rnd = world.field_9229;
        for (int i = 0; i < 18; i++) {
            // A uniform cos(phi) with a uniform angle spreads points evenly over the sphere's
            // surface instead of bunching them at the poles.
            double u = rnd.method_43058() * 2.0 - 1.0; // cos(phi)
            double a = rnd.method_43058() * Math.PI * 2.0; // theta
            double s = Math.sqrt(1.0 - u * u);
            double x = c.field_1352 + Math.cos(a) * s * r;
            double y = c.field_1351 + u * r;
            double z = c.field_1350 + Math.sin(a) * s * r;
            // c sits 1 block above the feet, so with r = 4 every point with u below -0.3 is
            // skipped. That is about 35%, leaving roughly 12 of the 18 points.
            if (y < p.method_23318() - 0.2) continue; // dome floor
            Fx.particles(world, (i & 1) == 0 ? class_2398.field_11207 : class_2398.field_29644,
                    x, y, z, 1, 0, 0, 0, 0);
        }
        // Hums on ages 20, 40, 60 and 80.
        if (d.age % 20 == 0) {
            world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_15045,
                    class_3419.field_15248, 1.0F, 1.6F);
        }
        return false;
    }

    // ---- Server tick ---------------------------------------------------------------------

    public static void tick(MinecraftServer server) {
        // Holds
        if (!HELD.isEmpty()) {
            // Iterate a copy, because release() and remove() change HELD inside the loop and would
            // break iteration over the live map.
            for (Map.Entry<UUID, Held> entry : new ArrayList<>(HELD.entrySet())) {
                try {
                    UUID ownerId = entry.getKey();
                    Held h = entry.getValue();
                    class_3222 p = server.method_3760().method_14602(ownerId);
                    // A mob that died, despawned or left the hold's world is only forgotten, with
                    // no velocity or fall reset.
                    boolean mobGone = !h.mob.method_5805() || h.mob.method_31481() || h.mob.method_37908() != h.world;
                    if (mobGone) {
                        HELD.remove(ownerId);
                        continue;
                    }
                    // The age only advances when the owner checks pass, so the hold covers ages 1
                    // to 200 and the 201st tick releases it, 10 s at 20 ticks per second.
                    if (p == null || !p.method_5805() || p.method_37908() != h.world
                            || !holdsGauntlet(p) || ++h.age > HOLD_MAX_TICKS) {
                        release(ownerId); // gravity takes over
                        continue;
                    }
                    if (h.mob.method_5765()) h.mob.method_5848(); // a held steed gets off and hovers
                    holdInFront(p, h.mob);
                    if ((h.age & 1) == 0) {
                        class_243 m = h.mob.method_5829().method_1005();
                        Fx.particles(h.world, class_2398.field_29644, m.field_1352, m.field_1351, m.field_1350,
                                4, h.mob.method_17681() * 0.5, h.mob.method_17682() * 0.4,
                                h.mob.method_17681() * 0.5, 0.05);
                        Fx.particles(h.world, class_2398.field_11207, m.field_1352, m.field_1351, m.field_1350, 1,
                                h.mob.method_17681() * 0.5, h.mob.method_17682() * 0.4,
                                h.mob.method_17681() * 0.5, 0.01);
                    }
                } catch (RuntimeException e) {
                    // A failing hold is logged and dropped so the other holds keep ticking; the
                    // mob is not released and stays where it was last placed.
                    SyroTia.LOGGER.error("Zeus Gauntlet telekinesis failed; releasing", e);
                    HELD.remove(entry.getKey());
                }
            }
        }
        // Throws
        if (!THROWN.isEmpty()) {
            // Thrown does not override equals, so remove(t) takes out this exact record even if
            // two records share a mob.
            for (Thrown t : new ArrayList<>(THROWN)) {
                try {
                    if (tickThrown(server, t)) THROWN.remove(t);
                } catch (RuntimeException e) {
                    SyroTia.LOGGER.error("Zeus Gauntlet throw failed", e);
                    THROWN.remove(t);
                }
            }
        }
        // Storm domes
        if (!DOMES.isEmpty()) {
            // An exception ends only that dome; the rest still tick.
            for (Map.Entry<UUID, Dome> entry : new ArrayList<>(DOMES.entrySet())) {
                boolean done;
                try {
                    done = tickDome(server, entry.getKey(), entry.getValue());
                } catch (RuntimeException e) {
                    SyroTia.LOGGER.error("Zeus Gauntlet dome failed", e);
                    done = true;
                }
                if (done) DOMES.remove(entry.getKey());
            }
        }
    }

    /** Returns true when the throw resolved and should be forgotten. */
    private static boolean tickThrown(MinecraftServer server, Thrown t) {
        class_1308 mob = t.mob;
        if (!mob.method_5805() || mob.method_31481() || mob.method_37908() != t.world) return true; // died, despawned or changed dimension
        t.age++;
        class_3222 owner = server.method_3760().method_14602(t.owner);
        class_243 m = mob.method_5829().method_1005();
        Fx.particles(t.world, class_2398.field_29644,
                m.field_1352, m.field_1351, m.field_1350, 3, 0.2, 0.2, 0.2, 0.05);
        // Detonate once it hits something solid after a few ticks of flight, touches a valid
        // target, or runs out of flight time.
        boolean collided = t.age > 2 && (mob.field_5976 || mob.field_5992 || mob.method_24828());
        // Touching a valid target counts from the first tick, within 0.4 of the mob's box.
        boolean hitMob = !t.world.method_8390(class_1309.class,
                mob.method_5829().method_1014(0.4),
                e -> e != mob && Targeting.isValidTarget(owner, e)).isEmpty();
        // Age increments before this check, so an untouched throw detonates on age 40.
        if (!collided && !hitMob && t.age < THROW_MAX_TICKS) return false;

        // Impact
        class_1282 source = ModDamageTypes.source(t.world, ModDamageTypes.ZEUS_BOLT, owner);
        // The body hits first, for full damage no matter what the swing did on the way
        mob.field_6008 = 0;
        // Fall distance is cleared so the landing adds no fall damage on top of the impact.
        mob.field_6017 = 0.0F;
        mob.method_5643(source, THROW_IMPACT_DAMAGE);
        // The splash centers on the box center sampled this tick, reaches 3 blocks (squared 9) and
        // leaves out the thrown mob, which already took the impact.
        for (class_1309 e : t.world.method_8390(class_1309.class,
                new class_238(m, m).method_1014(THROW_SPLASH_RADIUS),
                e -> e != mob && Targeting.isValidTarget(owner, e)
                        && e.method_5707(m) <= THROW_SPLASH_RADIUS * THROW_SPLASH_RADIUS)) {
            // Cleared per bystander so each one takes the splash even if it was hit moments ago.
            e.field_6008 = 0;
            e.method_5643(source, THROW_SPLASH_DAMAGE);
            class_243 away = e.method_19538().method_1020(m).method_18805(1.0, 0.0, 1.0);
            // Anything straight above or below the impact takes damage but no knockback.
            if (away.method_1027() > 1.0E-4) {
                // This knockback adds to existing velocity, unlike the dome's shove: 0.6 * factor
                // horizontally plus 0.3 up.
                away = away.method_1029().method_1021(0.6 * UltTask.knockbackFactor(e));
                e.method_5762(away.field_1352, 0.3, away.field_1350);
                e.field_6037 = true;
            }
        }
        StormEffects.visualBolt(t.world, mob.method_19538());
        Fx.particles(t.world, class_2398.field_11236, m.field_1352, m.field_1351, m.field_1350, 3, 0.4, 0.4, 0.4, 0.0);
        Fx.particles(t.world, class_2398.field_29644, m.field_1352, m.field_1351, m.field_1350, 30, 0.8, 0.6, 0.8, 0.4);
        t.world.method_43128(null, m.field_1352, m.field_1351, m.field_1350, class_3417.field_49785,
                class_3419.field_15248, 1.5F, 0.9F);
        return true;
    }

    public static void clear() {
        // Only the bookkeeping is dropped; held mobs are neither released nor moved.
        HELD.clear();
        THROWN.clear();
        DOMES.clear();
    }
}
