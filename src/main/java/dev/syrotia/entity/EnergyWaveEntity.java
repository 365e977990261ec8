package dev.syrotia.entity;

import dev.syrotia.Fx;
import dev.syrotia.ability.Targeting;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.joml.Vector3f;

/**
 * A purple energy wave.
 *
 * <p>Flies in a straight line at a constant speed (no gravity), damaging every valid living entity
 * it passes through once for {@link #DAMAGE} (4 hearts). It disappears when it hits a block, has
 * covered {@link #MAX_DISTANCE} blocks or has lived longer than {@link #MAX_LIFETIME_TICKS}.
 */
public class EnergyWaveEntity extends class_1676 {
    public static final float DAMAGE = 8.0F;
    public static final double MAX_DISTANCE = 20.0;
    /**
     * At 1.6 per tick the wave covers MAX_DISTANCE 20 within 13 ticks, well before
     * MAX_LIFETIME_TICKS.
     */
    public static final double SPEED = 1.6; // blocks per tick
    /** Radius by which the hit sweep is grown around the path. */
    public static final double HALF_WIDTH = 0.75;

    private static final class_2390 PURPLE = new class_2390(new Vector3f(0.62F, 0.3F, 1.0F), 1.6F);

    private final Set<UUID> hit = new HashSet<>();
    private double travelled;
    private long spawnTime;

    /** Maximum lifetime in ticks. */
    public static final int MAX_LIFETIME_TICKS = 40;

    public EnergyWaveEntity(class_1299<? extends EnergyWaveEntity> type, class_1937 world) {
        super(type, world);
        // flies straight, unaffected by gravity
        method_5875(true);
    }

    public EnergyWaveEntity(class_1937 world, class_1309 owner) {
        this(ModEntities.ENERGY_WAVE, world);
        method_7432(owner);
        class_243 dir = owner.method_5720();
        method_5808(owner.method_23317(), owner.method_23320() - 0.35, owner.method_23321(),
                owner.method_36454(), owner.method_36455());
        method_18799(dir.method_1021(SPEED));
        this.spawnTime = world.method_8510();
    }

    /** False once it has been removed or has outlived its lifetime. */
    public boolean isFresh() {
        // The check is inclusive: a wave spawned at world time 100 is still fresh at 140 and stale
        // from 141.
        return !method_31481() && method_37908().method_8510() - spawnTime <= MAX_LIFETIME_TICKS;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public boolean method_31746() {
        return false;
    }

    /** How many living targets it has hit. */
    public int getHitCount() {
        return hit.size();
    }

    // -------------------------------------------------------------------------
    // Flight + sweep hit
    // -------------------------------------------------------------------------

    @Override
    public void method_5773() {
        super.method_5773();
        // Movement, hits and removal run only on the server.
        if (!(this.method_37908() instanceof class_3218 world)) return;

        class_243 from = this.method_19538();
        class_243 velocity = this.method_18798();
        class_243 to = from.method_1019(velocity);

        boolean blocked = false;
        // This tick's step is cut at the first block hit, so the wave stops at the wall face.
        class_3965 blockHit = world.method_17742(new class_3959(from, to,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            to = blockHit.method_17784();
            blocked = true;
        }

        // The sweep uses the cut end point, so nothing behind the hit block is damaged.
        damageAlong(world, from, to);
        trail(world, from, to);

        // Counts the distance actually moved, and the end checks below already see the new total.
        travelled += from.method_1022(to);
        this.method_33574(to);

        if (blocked || travelled >= MAX_DISTANCE || !isFresh()) {
            // fizzled.
            Fx.particles(world, class_2398.field_23190, to.field_1352, to.field_1351, to.field_1350,
                    16, 0.3, 0.3, 0.3, 0.05);
            this.method_31472();
        }
    }

    /** Hits every living entity inside the sweep volume along this tick's path. */
    private void damageAlong(class_3218 world, class_243 from, class_243 to) {
        class_1297 owner = this.method_24921();
        // The box spans both end points grown 0.75 on every side: a 1.6 step along x gives a box
        // 3.1 long and 1.5 wide and high.
        class_238 sweep = new class_238(from, to).method_1014(HALF_WIDTH);
        List<class_1309> targets = world.method_8390(class_1309.class, sweep,
                e -> !hit.contains(e.method_5667()) && e != owner && Targeting.isValidTarget(owner, e));

        class_1282 source = ModDamageTypes.source(world, ModDamageTypes.ENERGY_WAVE, this, owner);
        for (class_1309 target : targets) {
            // The UUID is recorded before damage, so a target that blocks or ignores the hit is
            // never tried again by this wave.
            hit.add(target.method_5667());
            if (target.method_5643(source, DAMAGE)) {
                // Knockback follows the wave's direction, 0.4 sideways and a fixed 0.1 up, only
                // when the damage went through.
                class_243 push = this.method_18798().method_1029().method_1021(0.4);
                target.method_5762(push.field_1352, 0.1, push.field_1350);
                target.field_6037 = true;
                class_243 c = target.method_5829().method_1005();
                Fx.particles(world, class_2398.field_11249, c.field_1352, c.field_1351, c.field_1350,
                        8, 0.3, 0.4, 0.3, 0.05);
                world.method_60511(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_49049,
                        class_3419.field_15248, 0.6F, 1.5F);
            }
        }
    }

    /** Purple particle line from the previous position to the current one. */
    private static void trail(class_3218 world, class_243 from, class_243 to) {
        class_243 step = to.method_1020(from);
        // One point every 0.4 blocks and at least one: a 1.6 step gives points at 0, 0.4, 0.8 and
        // 1.2, and the end point starts the next tick's trail.
        int n = Math.max(1, (int) Math.ceil(step.method_1033() / 0.4));
        for (int i = 0; i < n; i++) {
            class_243 p = from.method_1019(step.method_1021((double) i / n));
            Fx.particles(world, PURPLE, p.field_1352, p.field_1351, p.field_1350,
                    2, 0.25, 0.25, 0.25, 0.0);
            // The second particle is spawned only on even points, halving its count.
            if (i % 2 == 0)
                Fx.particles(world, class_2398.field_11214, p.field_1352, p.field_1351, p.field_1350,
                        1, 0.3, 0.2, 0.3, 0.1);
        }
    }
}
