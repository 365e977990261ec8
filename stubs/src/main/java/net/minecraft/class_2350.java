/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The six block faces, each with its unit offset and axis. */
public enum class_2350 {
    field_11033(0, -1, 0),
    field_11036(0, 1, 0),
    field_11043(0, 0, -1),
    field_11035(0, 0, 1),
    field_11039(-1, 0, 0),
    field_11034(1, 0, 0);

    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    class_2350(int offsetX, int offsetY, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    int offsetX() {
        return offsetX;
    }

    int offsetY() {
        return offsetY;
    }

    int offsetZ() {
        return offsetZ;
    }

    public class_2351 method_10166() {
        return offsetX != 0 ? class_2351.field_11048 : offsetY != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public class_2350 method_10153() {
        for (class_2350 d : values()) {
            if (d.offsetX == -offsetX && d.offsetY == -offsetY && d.offsetZ == -offsetZ) return d;
        }
        throw new IllegalStateException();
    }

    /** The face whose offset points most closely along {@code vec}. */
    public static class_2350 method_58251(class_243 vec) {
        class_2350 best = field_11043;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (class_2350 d : values()) {
            double dot = vec.field_1352 * d.offsetX + vec.field_1351 * d.offsetY + vec.field_1350 * d.offsetZ;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    /** The face along {@code axis}, on its positive or negative side. */
    static class_2350 of(class_2351 axis, boolean positive) {
        for (class_2350 d : values()) {
            if (d.method_10166() == axis && (d.offsetX + d.offsetY + d.offsetZ > 0) == positive) return d;
        }
        throw new IllegalStateException();
    }

    public static enum class_2351 {
        field_11048,
        field_11052,
        field_11051;

        /** Whether this is one of the two horizontal axes. */
        public boolean method_10179() {
            return this != field_11052;
        }

        /** The component of (x, y, z) along this axis. */
        double choose(double x, double y, double z) {
            return switch (this) {
                case field_11048 -> x;
                case field_11052 -> y;
                case field_11051 -> z;
            };
        }
    }
}
