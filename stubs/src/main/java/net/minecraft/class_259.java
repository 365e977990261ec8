/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Shape factories. */
public final class class_259 {
    static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = new class_265(List.of(new double[] {0, 0, 0, 1, 1, 1}));

    private class_259() {
    }

    public static class_265 method_1077() {
        return FULL;
    }

    /** All boxes of the given shapes together. */
    public static class_265 method_17786(class_265 first, class_265... others) {
        List<double[]> boxes = new ArrayList<>(first.boxes);
        for (class_265 s : others) {
            boxes.addAll(s.boxes);
        }
        return new class_265(boxes);
    }

    /** One box, in block units. */
    static class_265 cuboid(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(List.of(new double[] {minX, minY, minZ, maxX, maxY, maxZ}));
    }
}
