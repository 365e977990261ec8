/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Immutable axis-aligned box. */
public class class_238 {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    /** The box spanned by two corners, in any order. */
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    public class_238(class_243 a, class_243 b) {
        this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350);
    }

    /** The unit box of one block. */
    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(),
                pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    /** Grown by the given amounts on both sides of each axis. */
    public class_238 method_1009(double x, double y, double z) {
        return new class_238(field_1323 - x, field_1322 - y, field_1321 - z,
                field_1320 + x, field_1325 + y, field_1324 + z);
    }

    /** Grown by {@code value} on every side. */
    public class_238 method_1014(double value) {
        return method_1009(value, value, value);
    }

    public class_243 method_1005() {
        return new class_243((field_1323 + field_1320) / 2, (field_1322 + field_1325) / 2, (field_1321 + field_1324) / 2);
    }

    /** Moved by {@code offset}. */
    public class_238 method_997(class_243 offset) {
        return new class_238(field_1323 + offset.field_1352, field_1322 + offset.field_1351, field_1321 + offset.field_1350,
                field_1320 + offset.field_1352, field_1325 + offset.field_1351, field_1324 + offset.field_1350);
    }

    /** The smallest box holding both boxes. */
    public class_238 method_991(class_238 other) {
        return new class_238(Math.min(field_1323, other.field_1323), Math.min(field_1322, other.field_1322),
                Math.min(field_1321, other.field_1321), Math.max(field_1320, other.field_1320),
                Math.max(field_1325, other.field_1325), Math.max(field_1324, other.field_1324));
    }

    /** Extended on one side of each axis by the matching component of {@code v} (its sign picks the side). */
    public class_238 method_18804(class_243 v) {
        return new class_238(field_1323 + Math.min(v.field_1352, 0), field_1322 + Math.min(v.field_1351, 0),
                field_1321 + Math.min(v.field_1350, 0), field_1320 + Math.max(v.field_1352, 0),
                field_1325 + Math.max(v.field_1351, 0), field_1324 + Math.max(v.field_1350, 0));
    }

    /** Whether {@code v} lies inside (minimum faces included, maximum faces excluded). */
    public boolean method_1006(class_243 v) {
        return v.field_1352 >= field_1323 && v.field_1352 < field_1320
                && v.field_1351 >= field_1322 && v.field_1351 < field_1325
                && v.field_1350 >= field_1321 && v.field_1350 < field_1324;
    }
}
