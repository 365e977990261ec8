/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The size of an entity's box. */
public record class_4048(float comp_2185, float comp_2186) {
    /** The box of this size standing with its bottom centre at the point. */
    public class_238 method_30757(class_243 pos) {
        return method_30231(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    /** The box of this size standing with its bottom centre at the given point. */
    public class_238 method_30231(double x, double y, double z) {
        double half = comp_2185 / 2.0;
        return new class_238(new class_243(x - half, y, z - half), new class_243(x + half, y + comp_2186, z + half));
    }
}
