/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An integer x/y/z triple; equal when the coordinates are equal (mutable positions included). */
public class class_2382 {
    protected int x;
    protected int y;
    protected int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    /** Squared distance between the two points. */
    public double method_10262(class_2382 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Manhattan distance between the two points. */
    public int method_19455(class_2382 other) {
        return Math.abs(x - other.x) + Math.abs(y - other.y) + Math.abs(z - other.z);
    }

    /** Whether the block centre lies strictly closer than {@code distance} to {@code pos}. */
    public boolean method_19769(class_243 pos, double distance) {
        double dx = x + 0.5 - pos.field_1352;
        double dy = y + 0.5 - pos.field_1351;
        double dz = z + 0.5 - pos.field_1350;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
