/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.Predicate;

/** Projectile helpers. */
public final class class_1675 {
    private class_1675() {
    }

    /**
     * The nearest entity (other than {@code entity}, inside {@code box}, passing {@code predicate}) whose
     * box the segment from min to max meets within {@code maxDistanceSquared}; one whose box holds the
     * start wins outright. Null when none.
     */
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box,
                                          Predicate<class_1297> predicate, double maxDistanceSquared) {
        class_3966 best = null;
        double bestDistance = maxDistanceSquared;
        for (class_1297 other : entity.method_37908().method_8390(class_1297.class, box, predicate)) {
            if (other == entity) continue;
            class_238 target = other.method_5829();
            if (target.method_1006(min)) return new class_3966(other, min);
            double t = enter(target, min, max);
            if (t < 0) continue;
            class_243 at = min.method_1019(max.method_1020(min).method_1021(t));
            double distance = min.method_1025(at);
            if (distance < bestDistance) {
                best = new class_3966(other, at);
                bestDistance = distance;
            }
        }
        return best;
    }

    /**
     * What the projectile meets on its next move by its velocity: the nearest entity passing
     * {@code predicate} (boxes grown by half the projectile's width) before the first block, else
     * that block, else a miss at the move's end.
     */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_1937 world = entity.method_37908();
        class_243 from = entity.method_19538();
        class_243 to = from.method_1019(entity.method_18798());
        class_3965 block = world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, entity));
        if (block.method_17783() != class_239.class_240.field_1333) to = block.method_17784();
        class_238 own = entity.method_5829();
        double margin = (own.field_1320 - own.field_1323) / 2;
        class_3966 best = null;
        double bestT = Double.POSITIVE_INFINITY;
        class_238 path = own.method_18804(to.method_1020(from)).method_1014(1.0);
        for (class_1297 other : world.method_8390(class_1297.class, path, predicate)) {
            if (other == entity) continue;
            double t = enter(other.method_5829().method_1014(margin), from, to);
            if (t >= 0 && t < bestT) {
                best = new class_3966(other, from.method_1019(to.method_1020(from).method_1021(t)));
                bestT = t;
            }
        }
        return best != null ? best : block;
    }

    /** Where (0..1 along from-to) the segment enters the box; 0 when it starts inside, -1 when it misses. */
    private static double enter(class_238 box, class_243 from, class_243 to) {
        double[] lo = {box.field_1323, box.field_1322, box.field_1321};
        double[] hi = {box.field_1320, box.field_1325, box.field_1324};
        double[] s = {from.field_1352, from.field_1351, from.field_1350};
        double[] d = {to.field_1352 - s[0], to.field_1351 - s[1], to.field_1350 - s[2]};
        double near = 0.0;
        double far = 1.0;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0.0) {
                if (s[i] < lo[i] || s[i] > hi[i]) return -1;
                continue;
            }
            double a = (lo[i] - s[i]) / d[i];
            double b = (hi[i] - s[i]) / d[i];
            near = Math.max(near, Math.min(a, b));
            far = Math.min(far, Math.max(a, b));
            if (near > far) return -1;
        }
        return near;
    }

    /** Turns the entity toward its velocity, by the given fraction. */
    public static void method_7484(class_1297 entity, float delta) {
    }
}
