/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A block position. Offsets return new immutable positions, also on the mutable subclass. */
public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** The block containing the given point. */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** The block containing the given point. */
    public static class_2338 method_49638(class_243 pos) {
        return method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10084() {
        return method_10086(1);
    }

    public class_2338 method_10086(int n) {
        return method_10069(0, n, 0);
    }

    public class_2338 method_10074() {
        return method_10087(1);
    }

    public class_2338 method_10087(int n) {
        return method_10069(0, -n, 0);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10079(direction, 1);
    }

    public class_2338 method_10079(class_2350 direction, int n) {
        return method_10069(direction.offsetX() * n, direction.offsetY() * n, direction.offsetZ() * n);
    }

    /** An immutable copy (this position itself when it is already immutable). */
    public class_2338 method_10062() {
        return this;
    }

    public class_2339 method_25503() {
        return new class_2339(x, y, z);
    }

    /** A block position whose coordinates can be changed in place. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            this(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        /** Moves this position one block in {@code direction}. */
        public class_2339 method_10098(class_2350 direction) {
            return method_10103(x + direction.offsetX(), y + direction.offsetY(), z + direction.offsetZ());
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(x, y, z);
        }
    }
}
