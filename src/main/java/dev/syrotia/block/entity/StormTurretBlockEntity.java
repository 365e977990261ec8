/*
 * Block entity that fires at one mob every INTERVAL_TICKS ticks while its block state is active on
 * a server world. serverTick counts charge up each tick and resets it whenever the turret is
 * inactive, so a turret that was switched on waits a full interval before its first shot.
 * findTarget gathers mobs around the muzzle that pass Targeting, a range sphere and the two-point
 * sight test in canSee, then keeps the closest. zap damages that target and sends an arc,
 * particles and a sound from the muzzle to the target's center.
 */
package dev.syrotia.block.entity;

import dev.syrotia.Fx;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.ability.Targeting;
import dev.syrotia.block.StormTurretBlock;
import dev.syrotia.registry.ModBlockEntities;
import dev.syrotia.registry.ModDamageTypes;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;

public class StormTurretBlockEntity extends class_2586 {

    public static final double RANGE = 12.0;
    public static final float DAMAGE = 6.0f;
    public static final int INTERVAL_TICKS = 20;
    public static final int ARC_COLOR = 0x9F7BFF;

    /**
     * Ticks counted toward the next shot; this class does not write it to NBT.
     */
    private int charge;

    public StormTurretBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.STORM_TURRET, pos, state);
    }

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, StormTurretBlockEntity turret) {
        // Client worlds and inactive states both reset charge, so counting restarts from zero when
        // the turret resumes.
        if (!(world instanceof class_3218 serverWorld) || !StormTurretBlock.isActive(state)) {
            turret.charge = 0;
            return;
        }
        // Pre-increment: with INTERVAL_TICKS at 20, active ticks 1 to 19 return early and the 20th
        // goes on to fire. Charge resets even when no target is found, so there is one attempt per
        // 20 active ticks.
        if (++turret.charge < INTERVAL_TICKS) return;
        turret.charge = 0;

        // Fire at the nearest valid target, if any is within range and visible.
        findTarget(serverWorld, pos).ifPresent(target -> zap(serverWorld, pos, target));
    }

    /** The point the turret fires from — just above its top face. */
    public static class_243 muzzle(class_2338 pos) {
        // For a turret at (10, 64, -3) the muzzle is (10.5, 65.15, -2.5).
        return class_243.method_24954(pos).method_1031(0.5, 1.15, 0.5);
    }

    /** Nearest valid mob in range with a clear line of sight, or empty. */
    public static Optional<class_1309> findTarget(class_3218 world, class_2338 pos) {
        class_243 from = muzzle(pos);
        // The block's cube grown by RANGE on every side is 25 blocks wide; the predicate below
        // trims it to a sphere of radius 12 around the muzzle.
        class_238 box = new class_238(pos).method_1014(RANGE);
        // Only class_1308 entities are queried, with null passed as the first argument to
        // Targeting.isValidTarget. The range check measures from the target's box center, while
        // the ordering uses e.method_5707(from). The final map only widens the type to class_1309.
        return world.method_8390(class_1308.class, box,
                        e -> Targeting.isValidTarget(null, e)
                                && e.method_5829().method_1005().method_1025(from) <= RANGE * RANGE
                                && canSee(world, from, e))
                .stream()
                .min(Comparator.comparingDouble(e -> e.method_5707(from)))
                .map(e -> e);
    }

    /**
     * Returns true as soon as the raycast to either sample point reports hit type field_1333; the
     * target itself is passed into the raycast context.
     */
    private static boolean canSee(class_3218 world, class_243 from, class_1309 e) {
        // Two sample points (eye + body center) so a partially-occluded target still counts.
        for (class_243 to : new class_243[]{e.method_33571(), e.method_5829().method_1005()}) {
            class_239 hit = world.method_17742(new class_3959(
                    from, to,
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    e));
            if (hit.method_17783() == class_239.class_240.field_1333) return true;
        }
        return false;
    }

    /**
     * zap checks neither range nor sight, so any caller must pick the target itself. Damage comes
     * first with a null third argument to the source. Effects run from the muzzle to the target's
     * box center, and the sound plays at the block position.
     */
    public static void zap(class_3218 world, class_2338 pos, class_1309 target) {
        class_243 from = muzzle(pos);
        class_243 to = target.method_5829().method_1005();
        target.method_5643(ModDamageTypes.source(world, ModDamageTypes.STORM_TURRET, null), DAMAGE);
        StormEffects.arc(world, from, to, ARC_COLOR);
        Fx.particles(world, class_2398.field_29644, to.field_1352, to.field_1351, to.field_1350, 10, 0.25, 0.35, 0.25, 0.25);
        Fx.particles(world, class_2398.field_29644, from.field_1352, from.field_1351, from.field_1350, 4, 0.1, 0.1, 0.1, 0.1);
        world.method_8396(null, pos, class_3417.field_14956, class_3419.field_15245, 0.35f, 1.8f);
    }
}
