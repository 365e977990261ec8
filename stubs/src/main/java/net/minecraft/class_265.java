/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;

/** A block-local shape: a list of boxes in block units (0..1 is one full block). */
public class class_265 {
    /** Each box is {minX, minY, minZ, maxX, maxY, maxZ}. */
    final List<double[]> boxes;

    class_265(List<double[]> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }

    /** The highest coordinate of the shape along {@code axis}; negative infinity when empty. */
    public double method_1105(class_2350.class_2351 axis) {
        double max = Double.NEGATIVE_INFINITY;
        for (double[] b : boxes) {
            max = Math.max(max, axis.choose(b[3], b[4], b[5]));
        }
        return max;
    }

    /**
     * Traces the segment {@code start}..{@code end} against this shape placed at {@code pos};
     * the nearest hit, or null when the segment misses every box.
     */
    public class_3965 method_1092(class_243 start, class_243 end, class_2338 pos) {
        double[] s = {start.field_1352, start.field_1351, start.field_1350};
        double[] d = {end.field_1352 - s[0], end.field_1351 - s[1], end.field_1350 - s[2]};
        class_2350.class_2351[] axes = class_2350.class_2351.values();
        int[] base = {pos.method_10263(), pos.method_10264(), pos.method_10260()};
        double best = Double.POSITIVE_INFINITY;
        class_2350 bestSide = null;
        for (double[] b : boxes) {
            double near = 0.0;
            double far = 1.0;
            class_2350 side = null;
            boolean miss = false;
            for (int i = 0; i < 3 && !miss; i++) {
                double lo = base[i] + b[i];
                double hi = base[i] + b[i + 3];
                if (d[i] == 0.0) {
                    miss = s[i] < lo || s[i] > hi;
                    continue;
                }
                double enter = ((d[i] > 0 ? lo : hi) - s[i]) / d[i];
                double exit = ((d[i] > 0 ? hi : lo) - s[i]) / d[i];
                if (enter > near) {
                    near = enter;
                    side = class_2350.of(axes[i], d[i] < 0);
                }
                far = Math.min(far, exit);
                miss = near > far;
            }
            if (miss || near >= best) continue;
            best = near;
            bestSide = side != null ? side : class_2350.method_58251(new class_243(d[0], d[1], d[2])).method_10153();
        }
        if (bestSide == null) return null;
        class_243 at = new class_243(s[0] + d[0] * best, s[1] + d[1] * best, s[2] + d[2] * best);
        return new class_3965(at, bestSide, pos.method_10062(), false);
    }
}
